/*
 * Handles the cover image string for an edited note: if it is non-empty, updateNoteCover saves it
 * for the sticker's id, then opens the completion screen; loading is always hidden.
 */
package com.tech.guka.feature.main

import com.tech.guka.model.CreateSticker

class EditNotesCoverCallback(
    private val activity: StickerEditActivity,
    private val sticker: CreateSticker
) : (String) -> Unit {
    override fun invoke(img: String) {
        if (img.isNotEmpty()) {
            activity.mainViewModel.updateNoteCover(
                sticker.id,
                img,
                EditNotesCompleteCallback(img)
            )
        }
        activity.disLoading()
    }
}
