/*
 * Shows or hides the soft keyboard for an EditText through its context's InputMethodManager.
 */
package com.tech.guka.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyBoardUtils {

    fun showKeyboard(editText: EditText) {
        editText.isFocusableInTouchMode = true
        // The view is made focusable and focused first, because the input method is shown only for
        // a focused view.
        editText.requestFocus()
        imm(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(editText: EditText) {
        imm(editText).hideSoftInputFromWindow(editText.windowToken, 0)
    }

    private fun imm(editText: EditText) =
        editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
