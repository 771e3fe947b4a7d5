/*
 * Click listener that dismisses its captured dialog, ignoring the clicked view.
 */
package com.tech.guka.feature.main

import android.app.Dialog
import android.view.View

class ColorChoseDialogDismiss(private val dialog: Dialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}
