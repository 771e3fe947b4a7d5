package com.tech.guka.feature.main

import android.app.AlertDialog
import com.tech.guka.model.CreateBooks

/**
 * Asks which book the work is saved in; the chosen book is handed on to StickerEditBooksCallback.
 */
fun showBookListDialog(books: List<CreateBooks>, activity: StickerEditActivity) {
    AlertDialog.Builder(activity)
        .setTitle("保存到手帐本")
        .setItems(books.map { it.title ?: "" }.toTypedArray()) { _, which ->
            StickerEditBooksCallback(activity).invoke(listOf(books[which]))
        }
        .show()
}
