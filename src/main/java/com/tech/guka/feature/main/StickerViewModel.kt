/*
 * Sticker categories, templates, likes, books, created stickers, notes and version info are loaded
 * from UserRepository. Each call runs in viewModelScope and returns a CallBackData, which is
 * checked for error before data is used. Results are posted either to the nullable LiveData fields
 * below or handed to a per-call callback. The upload methods turn a View or Bitmap into an image
 * and send it through OssUtil or assetsManager. onCleared cancels assetsManager, while
 * viewModelScope ends the repository coroutines.
 */
package com.tech.guka.feature.main

import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tech.guka.MyApp
import com.tech.guka.assets.AssetsManager
import com.tech.guka.base.BaseActivity
import com.tech.guka.ktx.getAndroidId
import com.tech.guka.ktx.launchIO
import com.tech.guka.ktx.launchUI
import com.tech.guka.model.AppUpgrade
import com.tech.guka.model.CreateBooks
import com.tech.guka.model.CreateSticker
import com.tech.guka.model.LikeList
import com.tech.guka.model.StickerCategory
import com.tech.guka.model.StickerCategoryList
import com.tech.guka.model.StickerList
import com.tech.guka.model.TemplateList
import com.tech.guka.net.CallBackData
import com.tech.guka.net.repository.UserRepository
import com.tech.guka.oss.OssUtil
import com.tech.guka.utils.BitmapUtil
import com.tech.guka.utils.ToastUtil

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

@HiltViewModel
class StickerViewModel @Inject constructor(private val userRepository: UserRepository) :
    ViewModel() {
    //首页数据列表状态
    var stickerObserver: MutableLiveData<List<StickerCategory>?> = MutableLiveData(null)
    var templateListObserver: MutableLiveData<List<TemplateList>?> = MutableLiveData(null)
    var templateLikeListObserver: MutableLiveData<List<LikeList>?> = MutableLiveData(null)
    var myStickerCategoryObserver: MutableLiveData<List<StickerCategory>?> = MutableLiveData(null)
    var myStickerListObserver: MutableLiveData<List<StickerList>?> = MutableLiveData(null)

    var myBookListObserver: MutableLiveData<List<CreateBooks>?> = MutableLiveData(null)
    var myCreateStickerListObserver: MutableLiveData<List<CreateSticker>?> =
        MutableLiveData(null)

    /**
     * Used only by the private view-upload path, and cancelled in onCleared.
     */
    private var assetsManager: AssetsManager = AssetsManager()

    /**
     * Log tag shared by every method here.
     */
    val TAG = "wwl"

    /**
     * Posts the home sticker categories to stickerObserver. On error the coroutine returns after
     * logging, so observers keep their previous value.
     */
    fun getStickerCategory() {
        viewModelScope.launchIO {
            val data: CallBackData<List<StickerCategory>?> =
                userRepository.getHomeStickerCategory()

            if (data.error != null) {
                Log.d(TAG, "data error = ${data.error?.message}")
                return@launchIO
            }

            // postValue can be called from any thread and delivers on the main thread. A
            // successful response with null data resets observers to null.
            stickerObserver.postValue(data.data)

            Log.d(TAG, "data data = ${data.data}")

        }
    }

    /**
     * Unlike the LiveData loaders, the result goes straight to the caller. The callback is never
     * invoked on error or when the response has null data, so a caller waiting on it gets no
     * signal in those cases.
     */
    fun getStickerCategoryList(id: Int, callback: (List<StickerCategoryList>) -> Unit) {
        viewModelScope.launchUI {
            val data: CallBackData<List<StickerCategoryList>?> =
                userRepository.getHomeStickerCategoryList(id)

            if (data.error != null) {
                Log.d(TAG, "data error = ${data.error?.message}")
                return@launchUI
            }

            data.data?.let { callback.invoke(it) }

        }
    }

    fun getTemplateList() {
        viewModelScope.launchIO {
            val data: CallBackData<List<TemplateList>?> =
                userRepository.getTemplateList()

            if (data.error != null) {
                Log.d(TAG, "data error = ${data.error?.message}")
                return@launchIO
            }
            Log.d(TAG, "data success = ${data.data}")

            templateListObserver.postValue(data.data)


        }
    }

    /**
     * Loads the user's liked templates into templateLikeListObserver.
     */
    fun getTemplateLikeList() {
        viewModelScope.launchIO {
            val data: CallBackData<List<LikeList>?> =
                userRepository.getMyLikeList()

            if (data.error != null) {
                Log.d(TAG, "data error = ${data.error?.message}")
                return@launchIO
            }
            Log.d(TAG, "data success = ${data.data}")

            templateLikeListObserver.postValue(data.data)


        }
    }

    /**
     * Sends the like or unlike for template id, then passes back the server's LikeList. The
     * default no-op callback lets callers fire and forget.
     */
    fun setTemplateLike(id: Int, isLike: Boolean, callback: (LikeList) -> Unit = {}) {
        viewModelScope.launchIO {
            val data: CallBackData<LikeList?> =
                userRepository.setLike(id, isLike = isLike)

            if (data.error != null) {
                Log.d(TAG, "data error = ${data.error?.message}")
                return@launchIO
            }
            Log.d(TAG, "data success = ${data.data}")

            data.data?.let { callback(it) }

        }
    }

    /**
     * Same error-then-post pattern as getStickerCategory, feeding myStickerCategoryObserver.
     */
    fun getMyStickerCategory() {
        viewModelScope.launchIO {
            val data: CallBackData<List<StickerCategory>?> =
                userRepository.getMyStickerCategory()

            if (data.error != null) {
                Log.d(TAG, "data error = ${data.error?.message}")
                return@launchIO
            }
            Log.d(TAG, "data success = ${data.data}")

            myStickerCategoryObserver.postValue(data.data)

        }
    }

    //获得自己的分类下贴纸列表
    fun getStickerList(id: Int) {
        // Launched with launchUI rather than launchIO. postValue still defers the delivery to the
        // main thread either way.
        viewModelScope.launchUI {
            val data: CallBackData<List<StickerList>?> =
                userRepository.getStickerList(id)

            if (data.error != null) {
                Log.d(TAG, "data error = ${data.error?.message}")
                return@launchUI
            }
            Log.d(TAG, "data success = ${data.data}")

            myStickerListObserver.postValue(data.data)

        }
    }

    //创建贴纸
    fun createSticker(
        name: String,
        parent_id: String,
        images: String,
        isVip: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // The callback reports only whether the request errored. true is passed even if the
        // response carries null data, and the created StickerList is not handed on.
        viewModelScope.launchIO {
            val data: CallBackData<StickerList?> =
                userRepository.createSticker(name, parent_id, images, isVip)

            if (data.error != null) {
                Log.d(TAG, "data error = ${data.error?.message}")
                callback.invoke(false)
                return@launchIO
            }
            Log.d(TAG, "data success = ${data.data}")

            callback.invoke(true)

        }
    }


    //获得我的图书列表
    fun getBookList() {
        // Fills myBookListObserver.
        viewModelScope.launchIO {
            val data: CallBackData<List<CreateBooks>?> =
                userRepository.getBookList()

            if (data.error != null) {
                Log.d(TAG, "data error = ${data.error?.message}")
                return@launchIO
            }
            Log.d(TAG, "data success = ${data.data}")

            myBookListObserver.postValue(data.data)
        }
    }


    //获得我创建的贴纸
    fun getMyCreateStickerList(bid: Int, page: Int, pageSize: Int) {
        // page and pageSize go to the repository unchanged. Each response replaces the observer's
        // whole list rather than appending to it.
        viewModelScope.launchIO {
            val data: CallBackData<List<CreateSticker>?> =
                userRepository.getMyCreateStickerList(bid, page, pageSize)

            if (data.error != null) {
                Log.d(TAG, "data error = ${data.error?.message}")
                return@launchIO
            }
            Log.d(TAG, "data success = ${data.data}")

            myCreateStickerListObserver.postValue(data.data)

        }
    }

    //删除我的贴纸
    fun deleteMySticker(nid: Int, callback: (String) -> Unit = {}) {
        // One String callback serves both outcomes. On error it receives the error message, and on
        // success the returned sticker's status. If both are null the callback is never called.
        viewModelScope.launchUI {
            val data: CallBackData<CreateSticker?> =
                userRepository.deleteMySticker(nid)

            if (data.error != null) {
                Log.d(TAG, "data error = ${data.error?.message}")
                data.error?.message?.let { callback.invoke(it) }
                return@launchUI
            }
            Log.d(TAG, "data success = ${data.data}")
            data.data?.status?.let { callback.invoke(it) }

        }

    }


    //create notes
    fun createNotes(
        activity: Activity,
        bid: Int,
        body: String,
        width: Int,
        height: Int,
        callback: (CreateSticker) -> Unit = {}
    ) {
        // On error, shows the message as a toast and, when activity is a BaseActivity, calls
        // disLoading so the loading state it shows is dismissed. On success only the callback
        // runs, so the caller handles any loading UI after that.
        viewModelScope.launchIO {
            val data: CallBackData<CreateSticker?> =
                userRepository.createNotes(bid, body, width, height)

            if (data.error != null) {
                Log.d(TAG, "data error = ${data.error?.message}")
                // The !! relies on the error != null check just above.
                ToastUtil.showToast(activity, data.error!!.message.toString())
                (activity as? BaseActivity<*>)?.disLoading()
                return@launchIO
            }
            Log.d(TAG, "data success = ${data.data}")

            data.data?.let { callback(it) }

        }
    }

    //edit notes
    fun editNotes(
        activity: Activity,
        nid: Int,
        bid: Int,
        body: String,
        width: Int,
        height: Int,
        callback: (CreateSticker) -> Unit = {}
    ) {
        // Mirrors createNotes, but identifies the existing note by nid. On error it shows the same
        // toast and calls disLoading.
        viewModelScope.launchIO {
            val data: CallBackData<CreateSticker?> =
                userRepository.editNotes(nid, bid, body, width, height)

            if (data.error != null) {
                Log.d(TAG, "data error = ${data.error?.message}")
                ToastUtil.showToast(activity, data.error!!.message.toString())
                (activity as? BaseActivity<*>)?.disLoading()
                return@launchIO
            }
            Log.d(TAG, "data success = ${data.data}")

            data.data?.let { callback(it) }

        }
    }

    //update note cover
    fun updateNoteCover(
        id: Int,
        image: String,
        callback: (CreateSticker) -> Unit = {}
    ) {
        // Sends the cover image string for note id. The callback runs only on success with
        // non-null data.
        viewModelScope.launchIO {
            val data: CallBackData<CreateSticker?> =
                userRepository.updateNoteCover(id, image)

            if (data.error != null) {
                Log.d(TAG, "data error = ${data.error?.message}")
                return@launchIO
            }
            Log.d(TAG, "data success = ${data.data}")

            data.data?.let { callback(it) }

        }
    }

    /**
     * A null view answers null at once, on the calling thread, before any coroutine starts.
     */
    fun uploadScreenshotSticker(
        view: View? = null,
        noteId: String? = null,
        callback: (String?) -> Unit
    ) {
        if (view == null) {
            callback(null)
            return
        }
        viewModelScope.launchUI {
            // A capture failure, whether thrown or returned as null, becomes a null result rather
            // than a crash.
            val bitmap = try {
                BitmapUtil.saveViewAsBitmap(view)
            } catch (e: Exception) {
                null
            }
            if (bitmap == null) {
                callback(null)
                return@launchUI
            }

            // Uploads under users/<android id>/notes. The file name is noteId plus ".jpg" (for
            // example "42.jpg"), or the current epoch milliseconds when noteId is null, so uploads
            // without an id get a new name each time. A failed upload reports null instead of a
            // URL.
            OssUtil.syncData(
                bitmap,
                "users/${getAndroidId(MyApp.mContext)}/notes",
                "${noteId ?: System.currentTimeMillis()}.jpg"
            ) { success, url ->
                callback(if (success) url else null)
            }

        }
    }

    /**
     * Same upload as uploadScreenshotSticker, but takes a ready Bitmap and skips the view capture.
     * The same path and naming rules apply.
     */
    fun uploadScreenshot(
        bitmap: Bitmap? = null,
        noteId: String? = null,
        callback: (String?) -> Unit
    ) {
        if (bitmap == null) {
            callback(null)
            return
        }
        viewModelScope.launchUI {


            OssUtil.syncData(
                bitmap,
                "users/${getAndroidId(MyApp.mContext)}/notes",
                "${noteId ?: System.currentTimeMillis()}.jpg"
            ) { success, url ->
                callback(if (success) url else null)
            }

        }
    }

    /**
     * Reports (true, url) on success and (false, "") on every failure: null view, failed capture,
     * failed crop or upload error.
     */
    private fun uploadScreenshot(
        view: View? = null,
        path: String,
        fileName: String,
        callback: (Boolean, String) -> Unit
    ) {
        if (view == null) {
            callback(false, "")
            return
        }
        viewModelScope.launchUI {
            val bitmap = try {
                BitmapUtil.saveViewAsBitmap(view)
            } catch (e: Exception) {
                null
            }
            if (bitmap == null) {
                callback(false, "")
                return@launchUI
            }

            // crop the top part of the capture to a 156:272 width-to-height ratio
            val width = bitmap.width
            // The crop height follows from the width. A 780 px wide capture gives 780 / 156 = 5,
            // and 5 × 272 = 1360 px tall. Float division keeps widths that are not multiples of
            // 156 accurate until the final toInt truncation.
            val height = (bitmap.width / 156f * 272).toInt()

            // The crop starts at 0, 0, so the kept region is the top of the capture.
            val croppedBitmap =
                BitmapUtil.extractFace(bitmap, 0, 0, width, height, width, height)

            if (croppedBitmap == null) {
                callback(false, "")
                return@launchUI
            }

            // The upload runs on Dispatchers.IO, while the callbacks run in the launchUI
            // coroutine. A JPEG quality of 50 is passed.
            val uploadResult = withContext(Dispatchers.IO) {
                assetsManager.uploadImage(bitmap = croppedBitmap, quality = 50)
            }

            // A non-null second element marks failure. first carries the uploaded image's URL on
            // success.
            if (uploadResult.second != null) {
                callback(false, "")
                return@launchUI
            }
            callback(true, uploadResult.first)

        }
    }


    /**
     * assetsManager is cancelled before super.onCleared(), so its work ends together with this
     * ViewModel.
     */
    override fun onCleared() {
        assetsManager.cancel()
        super.onCleared()
    }

    /**
     * Asks the repository for upgrade info. The callback runs only when the call succeeds with
     * non-null data, and errors are just logged.
     */
    fun checkVersion(
        callback: (AppUpgrade) -> Unit = {}
    ) {
        viewModelScope.launchUI {
            val data: CallBackData<AppUpgrade?> =
                userRepository.checkVersion()

            if (data.error != null) {
                Log.d(TAG, "data error = ${data.error?.message}")
                return@launchUI
            }
            Log.d(TAG, "data success = ${data.data}")

            data.data?.let { callback(it) }

        }
    }

}
