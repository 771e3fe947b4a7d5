package com.tech.guka.views.sticker

/**
 * Gson models of a note body. Every constructor argument has a default, so Gson builds them
 * through the no-arg constructor and missing fields keep their defaults.
 */
data class AttributesText(
    var font: String = "", // "" is the system font, otherwise a font resource name
    var size: Float = 14f, // sp
    var color: String = "#000000",
    var alpha: Float = 100f, // percent
)

data class StickerSize(var width: Float = 0f, var height: Float = 0f)

data class StickerCenter(var x: Float = 0f, var y: Float = 0f)

/**
 * One sticker in view pixels. A plain class: the canvas tells stickers apart by identity.
 */
class StickerData(
    var type: String = StickerConst.TYPE_IMAGE,
    var value: String? = "", // image URL or text
    var attributes: AttributesText? = null,
    var size: StickerSize = StickerSize(),
    var center: StickerCenter = StickerCenter(),
    var rotation: Float = 0f, // degrees
    var flip: Boolean = false,
) {
    fun copy(dx: Float = 0f, dy: Float = 0f) = StickerData(
        type, value, attributes?.copy(), size.copy(), StickerCenter(center.x + dx, center.y + dy), rotation, flip
    )
}

class StickerDatas(
    var stickers: MutableList<StickerData>? = mutableListOf(),
    var ratio: Float = 0f,
    var currentFlattenBG: String = "", // background image URL
    var noteShearImg: String? = null, // screenshot URL
)

/** A template sticker: size is [width, height] and center is [x, y]. */
class StickerTemplateData(
    var type: String = StickerConst.TYPE_IMAGE,
    var value: String? = "",
    var attributes: AttributesText? = null,
    var size: MutableList<Float>? = null,
    var center: MutableList<Float>? = null,
    var rotation: Float = 0f,
    var flip: Boolean = false,
)

class StickerTemplateDatas(
    var stickers: MutableList<StickerTemplateData>? = mutableListOf(),
    var ratio: Float = 0f,
)
