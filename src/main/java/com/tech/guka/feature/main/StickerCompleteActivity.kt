/*
 * Shows a finished sticker image that arrives as an intent extra, and lets the user close the
 * screen or save and share the sticker. The companion starter opens the screen from the latest
 * activity, and initData then loads the image into two views. The share button runs a chain of
 * steps: a permission check, an upload of the sticker view through StickerViewModel, a download of
 * the returned URL, and a share of the view's bitmap. EventBus messages are posted when the screen
 * opens and when the back icon is used.
 */
package com.tech.guka.feature.main

import android.content.Intent
import android.graphics.Bitmap
import android.view.Gravity
import androidx.activity.viewModels
import cn.basic.core.ktx.dp2px
import com.gyf.immersionbar.ImmersionBar
import com.tech.guka.base.BaseActivity
import com.tech.guka.databinding.ActivityStickerCompleteBinding
import com.tech.guka.event.EventBusModel
import com.tech.guka.feature.AppLifecycle
import com.tech.guka.ktx.click
import com.tech.guka.ktx.clickInterval
import com.tech.guka.ktx.load
import com.tech.guka.utils.BitmapUtil
import com.tech.guka.utils.DownloadPhotoUtil
import com.tech.guka.utils.ShareFileUtils
import com.tech.guka.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(BaseActivity::class)
class StickerCompleteActivity : Hilt_StickerCompleteActivity<ActivityStickerCompleteBinding>() {

    companion object {
        /**
         * Nothing happens when AppLifecycle has no latest activity. A negative request code means
         * no result comes back, so this acts like a plain start.
         */
        fun start(img: String) {
            AppLifecycle.latestActivity()?.let {
                val intent = Intent(it, StickerCompleteActivity::class.java)
                intent.putExtra("img", img)
                it.startActivityForResult(intent, -1)
            }
        }
    }

    private val mainViewModel by viewModels<StickerViewModel>()
    private var mImgUrl:String = ""

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }

        // This is posted each time initView runs, before any user action.
        EventBus.getDefault().post(EventBusModel("NoteCreateSuccess"))

        binding.flBack.click{
            finish()
        }

        // Unlike flBack and tvAgree, this back control also posts "stickerChose" before closing.
        binding.ivBack.click {
            EventBus.getDefault().post(EventBusModel("stickerChose"))
            finish()
        }

        binding.tvAgree.click {
            finish()
        }

        binding.ivShare.clickInterval {
            // When requestPermission returns false, nothing else happens and loading is never
            // shown.
            if (DownloadPhotoUtil.requestPermission(this)){
                showLoading()
                // Both branches below call disLoading, so the loading shown above is dismissed
                // whether or not the upload yields a URL.
                onScreenshotSticker{url:String  ->
                    if (url.isNotEmpty()){
                        DownloadPhotoUtil.downloadImage(url, this) {
                            ToastUtil.showCustomCenterToast(this, "已保存到本地相册", Gravity.TOP)
                            var noteImage: Bitmap? = null
                            try {
                                // The shared bitmap is drawn from the ivSticker view, not from the
                                // downloaded file.
                                noteImage = BitmapUtil.saveViewAsBitmap(binding.ivSticker)
                            } catch (ex: Exception){
                                // noteImage stays null and the failure toast is shown below
                            }
                            disLoading()
                            if (noteImage != null){
                                ShareFileUtils.shareUrl(this, noteImage)
                            }else{
                                ToastUtil.showCustomCenterToast(this, "加载失败，请重试")
                            }
                        }
                    } else {
                        disLoading()
                        ToastUtil.showCustomCenterToast(this, "加载失败，请重试")
                    }
                }
            }
        }
    }

    override fun initData() {
        // A missing or empty extra leaves mImgUrl as "" and both image views unloaded.
        intent.getStringExtra("img")?.let {
            if (it.isNotEmpty()){
                mImgUrl = it
                binding.ivSticker.load(it, radius = this.dp2px(16f), isGif = false)
                binding.ivShowPic.load(it, radius = this.dp2px(16f))
            }
        }
    }

    private fun onScreenshotSticker(block: (String) -> Unit = {}) {
        // Each call makes a fresh random id, so every share passes a new id to the upload.
        val uId = UUID.randomUUID().toString()
        mainViewModel.uploadScreenshotSticker(
            binding.ivSticker,
            uId
        ) {
            // A null result becomes "", so the caller's isNotEmpty check treats a failed upload
            // and an empty URL alike.
            block.invoke(it ?: "")
        }
    }
}
