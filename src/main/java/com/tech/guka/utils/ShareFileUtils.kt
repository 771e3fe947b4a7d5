/*
 * Opens the system share chooser, either for a bitmap saved as a PNG in the cache folder or for
 * plain text.
 */
package com.tech.guka.utils

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File

object ShareFileUtils {

    /**
     * Shares bitmap as a PNG through the share sheet.
     */
    fun shareUrl(activity: Activity, bitmap: Bitmap) {
        val file = File(activity.cacheDir, "share_${System.currentTimeMillis()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority "<package>.fileprovider" must match a FileProvider declared with a path
        // that covers cacheDir, or this call throws.
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * Shares text through the share sheet.
     */
    fun shareUrls(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
