/*
 * Uses only the first book in the loaded list: it edits the note when mNoteId > 0, otherwise it
 * creates one under that book id. A null or empty list, or a null first id, does nothing.
 */
package com.tech.guka.feature.main

import com.tech.guka.model.CreateBooks

class StickerEditBooksCallback(private val activity: StickerEditActivity) :
    (List<CreateBooks>?) -> Unit {
    override fun invoke(list: List<CreateBooks>?) {
        if (!list.isNullOrEmpty()) {
            val bookId = list[0].id
            if (bookId != null) {
                if (activity.mNoteId > 0) {
                    activity.editNotes(bookId)
                } else {
                    activity.createNotes(bookId)
                }
            }
        }
    }
}
