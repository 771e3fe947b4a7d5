/*
 * Dismisses the dialog held in the shared reference, which must be set by click time, then
 * finishes the activity.
 */
package com.tech.guka.feature.main

import android.app.Dialog
import android.view.View

import kotlin.jvm.internal.Ref

class FinishDialogConfirm(
    private val dialog: Ref.ObjectRef<Dialog?>,
    private val activity: StickerEditActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.element!!.dismiss()
        activity.finish()
    }
}
