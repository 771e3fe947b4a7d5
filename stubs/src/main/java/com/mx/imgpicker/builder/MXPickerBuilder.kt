// Stand-in for the MXImagePicker library (com.mx.imgpicker), which no registry serves: builds the picker intent and reads its result.
package com.mx.imgpicker.builder

import android.content.Context
import android.content.Intent
import com.mx.imgpicker.MXPickerActivity

class MXPickerBuilder {
    private var maxSize = 1

    /** The most images that can be picked at once. */
    fun setMaxSize(size: Int) = apply { maxSize = size.coerceAtLeast(1) }

    /** Accepted and ignored: this picker has no camera entry. */
    @Suppress("UNUSED_PARAMETER")
    fun setCameraEnable(enable: Boolean) = this

    fun createIntent(context: Context): Intent =
        Intent(context, MXPickerActivity::class.java).putExtra(MXPickerActivity.EXTRA_MAX_SIZE, maxSize)

    companion object {
        /** The picked file paths, or an empty list when [data] is null or holds none. */
        @JvmStatic
        fun getPickerResult(data: Intent?): List<String> =
            data?.getStringArrayListExtra(MXPickerActivity.EXTRA_RESULT) ?: emptyList()
    }
}
