package com.tech.guka.assets

import android.graphics.Bitmap
import com.tech.guka.MyApp
import com.tech.guka.ktx.getAndroidId
import com.tech.guka.oss.OssUtil
import java.io.File
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Uploads the images a note uses; cancelling this scope drops uploads still waiting.
 */
class AssetsManager : CoroutineScope by MainScope() {

    /**
     * Uploads bitmap as a JPEG of the given quality; gives (its URL, null) or ("", the failure).
     */
    suspend fun uploadImage(bitmap: Bitmap, quality: Int = 100): Pair<String, Exception?> {
        val file = File(MyApp.mContext.cacheDir, "${UUID.randomUUID()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return suspendCancellableCoroutine { continuation ->
            OssUtil.syncData(file.path, "users/${MyApp.mContext.getAndroidId()}/assets", file.name) { success, url ->
                file.delete()
                if (continuation.isActive) {
                    continuation.resume(if (success && url != null) url to null else "" to Exception(url))
                }
            }
        }
    }
}
