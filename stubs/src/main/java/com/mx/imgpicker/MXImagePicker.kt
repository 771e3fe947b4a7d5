// Stand-in for the MXImagePicker library (com.mx.imgpicker), which no registry serves: holds the image loader and activity callback the picker uses.
package com.mx.imgpicker

import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.mx.imgpicker.models.MXItem

object MXImagePicker {
    internal var imageLoader: ((MXItem, ImageView) -> Unit)? = null
    internal var activityCallback: ((AppCompatActivity) -> Unit)? = null
    private var logging = false

    /** Switches the picker's logging. */
    fun setDebug(debug: Boolean) {
        logging = debug
    }

    /** Loads each thumbnail of the picker grid. */
    fun registerImageLoader(loader: (MXItem, ImageView) -> Unit) {
        imageLoader = loader
    }

    /** Called with the picker activity once its views are set, e.g. to style the status bar. */
    fun registerActivityCallback(callback: (AppCompatActivity) -> Unit) {
        activityCallback = callback
    }

    internal fun log(message: String) {
        if (logging) Log.d("MXImagePicker", message)
    }
}
