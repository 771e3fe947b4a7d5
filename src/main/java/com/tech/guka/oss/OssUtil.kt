/*
 * Uploads bytes to OSS. Each call launches its own IO coroutine, fetches temporary STS credentials
 * from the server, builds a client with them, puts the object under folder/name and hands the
 * outcome back on the main thread. The two syncData forms differ only in where the bytes come
 * from.
 */
package com.tech.guka.oss

import android.graphics.Bitmap
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.tech.guka.MyApp
import com.tech.guka.di.HttpModule
import com.tech.guka.net.CustomException
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Uploads to the app's OSS bucket with the temporary credentials the server issues.
 */
object OssUtil {
    private const val ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com"
    private const val STS_URL = HttpModule.BASE_URL + "v1/oss/sts"

    /**
     * Built on the first upload from HttpModule's providers, then reused.
     */
    private val apiService by lazy {
        val logging = HttpModule.provideHttpLoggingInterceptor()
        HttpModule.provideTokenApiService(
            HttpModule.provideRetrofit(HttpModule.provideOkHttpClient(logging)),
            HttpModule.provideTokenInterceptor(),
            logging
        )
    }

    /**
     * Uploads the file at path as folder/name; onResult gets (true, the object's URL) or (false, the reason), on the
     * main thread.
     */
    fun syncData(path: String, folder: String, name: String, onResult: (Boolean, String?) -> Unit) =
        upload(folder, name, onResult) { File(path).readBytes() }

    /**
     * Uploads bitmap as a JPEG.
     */
    fun syncData(bitmap: Bitmap, folder: String, name: String, onResult: (Boolean, String?) -> Unit) =
        upload(folder, name, onResult) {
            // Compressed in memory at quality 90, so nothing is written to disk.
            ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        }

    private fun upload(folder: String, name: String, onResult: (Boolean, String?) -> Unit, bytes: () -> ByteArray) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = try {
                // Credentials are fetched for every upload; a null data field becomes an error
                // reported as (false, "no OSS credentials").
                val auth = apiService.getOssConfig(STS_URL).data ?: throw CustomException(-1, "no OSS credentials")
                val oss = OSSClient(
                    MyApp.mContext,
                    HttpModule.serverUrl(ENDPOINT).trimEnd('/'),
                    OSSStsTokenCredentialProvider(auth.AccessKeyId, auth.AccessKeySecret, auth.SecurityToken)
                )
                // Example: folder "users/abc/assets" and name "x.jpg" give the key
                // "users/abc/assets/x.jpg".
                val key = "$folder/$name"
                // bytes() runs only here, inside the try, so a missing file or a failed read also
                // ends as (false, its message).
                oss.putObject(PutObjectRequest(auth.BucketName, key, bytes()))
                true to oss.presignPublicObjectURL(auth.BucketName, key)
            } catch (e: Exception) {
                // A null message falls back to the exception's toString, so on failure the reason
                // is never null.
                false to (e.message ?: e.toString())
            }
            withContext(Dispatchers.Main) { onResult(result.first, result.second) }
        }
    }
}
