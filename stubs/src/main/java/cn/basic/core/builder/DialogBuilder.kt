// Stand-in for the cn.basic.core dialog builder, which no registry serves: builds and shows a plain Dialog around a
// view, sized to a share of the screen width (or to a width in pixels) at the given gravity.
package cn.basic.core.builder

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

class DialogBuilder private constructor(private val context: Context) {
    private var cancelable = true
    private var canceledOnTouchOutside = true
    private var widthRatio = 0f
    private var widthPx = 0
    private var gravity = Gravity.CENTER

    fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

    fun setCanceledOnTouchOutside(cancel: Boolean) = apply { canceledOnTouchOutside = cancel }

    /** ratio is the share of the screen width, e.g. 0.8f. */
    fun setWidth(ratio: Float) = apply { widthRatio = ratio }

    fun setWidth(px: Int) = apply { widthPx = px }

    fun setGravity(gravity: Int) = apply { this.gravity = gravity }

    /** Shows the dialog and returns it. */
    fun build(view: View): Dialog {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        dialog.show()
        dialog.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val width = if (widthPx > 0) widthPx else (context.resources.displayMetrics.widthPixels * widthRatio).toInt()
            window.setLayout(if (width > 0) width else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setGravity(gravity)
        }
        return dialog
    }

    companion object {
        @JvmStatic
        fun get(context: Context) = DialogBuilder(context)
    }
}
