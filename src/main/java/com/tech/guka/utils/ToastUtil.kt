/*
 * Shows a short toast with the app's custom view. Both entry points go through show and differ
 * only in their default gravity.
 */
package com.tech.guka.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.tech.guka.databinding.DialogToastViewBinding

/**
 * Toasts drawn with the app's toast view; safe to call from any thread.
 */
object ToastUtil {

    fun showToast(context: Context, msg: String, gravity: Int = Gravity.BOTTOM) = show(context, msg, gravity)

    fun showCustomCenterToast(context: Context, msg: String, gravity: Int = Gravity.CENTER) = show(context, msg, gravity)

    @Suppress("DEPRECATION")
    private fun show(context: Context, msg: String, gravity: Int) {
        // Off the main thread, the call reposts itself to the main looper and returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { show(context, msg, gravity) }
            return
        }
        // The application context keeps the toast from holding on to the caller's activity.
        val binding = DialogToastViewBinding.inflate(LayoutInflater.from(context.applicationContext))
        binding.tvToastContent.text = msg
        Toast(context.applicationContext).apply {
            view = binding.root
            duration = Toast.LENGTH_SHORT
            // Example: the default BOTTOM gravity sits 150 px above the edge, while CENTER gets no
            // offset.
            setGravity(gravity, 0, if (gravity == Gravity.CENTER) 0 else 150)
            show()
        }
    }
}
