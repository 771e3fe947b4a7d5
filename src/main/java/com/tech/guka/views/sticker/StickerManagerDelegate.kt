package com.tech.guka.views.sticker

interface StickerManagerDelegate {
    /** A text sticker was tapped (or its edit icon touched). */
    fun stickerManagerTapEdit(data: StickerData)

    fun stickerManagerHistoriesChanged(hasUndo: Boolean, hasRedo: Boolean)

    fun noteTitle(title: String)

    fun showLoadingView()

    fun hideLoadingView()
}
