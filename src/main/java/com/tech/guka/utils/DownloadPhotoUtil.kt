/*
 * Gallery helpers: a permission check that asks for whatever is missing, and a downloader that
 * fetches an image on an IO coroutine. The downloader inserts the image into MediaStore under
 * Pictures and reports back on the main thread, or toasts on any failure.
 */
package com.tech.guka.utils

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object DownloadPhotoUtil {
    private const val REQUEST_CODE = 1001

    /**
     * A getter, so the running SDK picks the set on each use: READ_MEDIA_IMAGES from Android 13
     * on, and the two storage permissions before it.
     */
    private val permissions
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    /**
     * True when the gallery permissions are granted; otherwise asks for them and returns false.
     */
    fun checkPermissionSuccess(activity: Activity): Boolean {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) return true
        // Only the missing permissions are requested. The answer reaches the activity's
        // onRequestPermissionsResult with code 1001, so callers must act again after a grant.
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), REQUEST_CODE)
        return false
    }

    fun requestPermission(activity: Activity): Boolean = checkPermissionSuccess(activity)

    /**
     * Downloads url into the gallery (Pictures), then calls onDone on the main thread; a failure toasts instead.
     */
    fun downloadImage(url: String, activity: Activity, onDone: (() -> Unit)? = null) {
        val resolver = activity.applicationContext.contentResolver
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The whole image is read into memory before anything is inserted.
                val bytes = URL(url).openStream().use { it.readBytes() }
                val values = ContentValues().apply {
                    // Example: ".../b.png" saved at 123 ms is named "guka_123_b.png" and typed
                    // image/png. Any URL not ending in ".png", such as "x.png?v=1", is stored as
                    // image/jpeg.
                    put(MediaStore.Images.Media.DISPLAY_NAME, "guka_${System.currentTimeMillis()}_${url.substringAfterLast('/')}")
                    put(MediaStore.Images.Media.MIME_TYPE, if (url.endsWith(".png")) "image/png" else "image/jpeg")
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                // A null URI or a null stream throws here and lands in the catch, so onDone is
                // skipped and the failure toast shows.
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                resolver.openOutputStream(uri)!!.use { it.write(bytes) }
                withContext(Dispatchers.Main) { onDone?.invoke() }
            } catch (e: Exception) {
                Log.v("wwl", "download $url failed: ${e.message}")
                ToastUtil.showToast(activity, "保存失败")
            }
        }
    }
}
