/*
 * Handles the cover image string: if it is non-empty, updateNoteCover stores it under the
 * sticker's id and then opens the completion screen; loading is hidden either way.
 */
package com.tech.guka.feature.main

import com.tech.guka.model.CreateSticker

class CreateNotesCoverCallback(
    private val activity: StickerEditActivity,
    private val sticker: CreateSticker
) : (String) -> Unit {
    override fun invoke(img: String) {
        if (img.isNotEmpty()) {
            activity.mainViewModel.updateNoteCover(
                sticker.id,
                img,
                CreateNotesCompleteCallback(img)
            )
        }
        activity.disLoading()
    }
}
