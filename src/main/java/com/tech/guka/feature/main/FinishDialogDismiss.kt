/*
 * Dismisses the dialog held in the shared reference; throws if the reference is still null.
 */
package com.tech.guka.feature.main

import android.app.Dialog
import android.view.View

import kotlin.jvm.internal.Ref

class FinishDialogDismiss(private val dialog: Ref.ObjectRef<Dialog?>) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.element!!.dismiss()
    }
}
