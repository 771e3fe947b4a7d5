/*
 * Completion callback that opens StickerCompleteActivity with the captured image, ignoring the
 * returned sticker.
 */
package com.tech.guka.feature.main

import com.tech.guka.model.CreateSticker

class CreateNotesCompleteCallback(private val img: String) :
    (CreateSticker) -> Unit {
    override fun invoke(it: CreateSticker) {
        StickerCompleteActivity.start(img)
    }
}
