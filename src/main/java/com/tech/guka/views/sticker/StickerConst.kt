package com.tech.guka.views.sticker

/**
 * Shared values of the sticker canvas.
 */
object StickerConst {
    /** Canvas width / height, set by the editor before it loads a note. */
    @JvmField
    var ratio = 1f

    const val TYPE_IMAGE = "image"
    const val TYPE_TEXT = "text"

    /** Sizes in dp. */
    const val MIN_SIZE_DP = 30f
    const val ICON_SIZE_DP = 24f
    const val COPY_OFFSET_DP = 16f
    const val TEXT_PADDING_DP = 6f
}
