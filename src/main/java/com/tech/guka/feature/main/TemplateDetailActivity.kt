/*
 * Shows one template passed in the intent, lets the user like or unlike it, and starts a flow
 * where the user picks or shoots one photo, uploads it to OSS and opens the sticker editor with
 * the uploaded URL and the template body. initData reads the template and fetches the like list,
 * and each emission of that list marks the template liked if a matching id is found, then redraws.
 * A like toggle and its callback also redraw through setTemplateData, so mTemplateData is the
 * state that all of these read and change. Pressing use opens the picker with request code 34, and
 * onActivityResult takes the first picked path, records its folder in Constants and uploads it. An
 * EventBus event with code "stickerChose" closes the screen.
 */
package com.tech.guka.feature.main

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.basic.core.ktx.dp2px
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.mx.imgpicker.MXImagePicker
import com.mx.imgpicker.builder.MXPickerBuilder
import com.tech.guka.MyApp
import com.tech.guka.R
import com.tech.guka.base.BaseActivity
import com.tech.guka.base.Constants
import com.tech.guka.databinding.ActivityTemplateDetailBinding
import com.tech.guka.event.EventBusModel
import com.tech.guka.ktx.clickInterval
import com.tech.guka.ktx.click
import com.tech.guka.ktx.getAndroidId
import com.tech.guka.ktx.launchUI
import com.tech.guka.ktx.load
import com.tech.guka.model.StickerCategory
import com.tech.guka.model.TemplateList
import com.tech.guka.oss.OssUtil
import com.tech.guka.utils.BitmapUtil
import com.tech.guka.utils.DownloadPhotoUtil
import com.tech.guka.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(BaseActivity::class)
class TemplateDetailActivity : Hilt_TemplateDetailActivity<ActivityTemplateDetailBinding>() {

    /**
     * Returning true marks this screen for BaseActivity's event-bus handling, which finishEventBus
     * below is written for.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    private val mainViewModel: StickerViewModel by viewModels()
    var mTemplateData: TemplateList? = null

    override fun initView() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.statusBarView(binding.statusBarView)
        immersionBar.init()

        binding.headerTitle.flBack.click {
            finish()
        }

        // When the permission check fails, this tap opens nothing.
        binding.tvUse.clickInterval {
            //需要检测权限是否开启
            if (DownloadPhotoUtil.checkPermissionSuccess(this)) {
                // 34 is the request code that onActivityResult matches to handle the picked image.
                onChoisePickerData(34)
            }
        }

        binding.llLike.clickInterval {
            showLoading()
            // Sends the negation of the current like state; the callback flips the local flag
            // itself, takes the new count from the response and redraws.
            mainViewModel.setTemplateLike(mTemplateData!!.id,!mTemplateData!!.isLike){ like ->
                disLoading()
                mTemplateData?.apply {
                    isLike = !isLike
                }
                mTemplateData?.like = like.like
                setTemplateData()
            }
        }

    }

    override fun initData() {
        val data = intent.getParcelableExtra<TemplateList>("data")
        data?.let {
            mTemplateData = it
            getTemplateLikeList(it)
        }
    }

    /**
     * Fills the screen on every emission, even a null or empty list; a list item whose sourceId
     * equals the template id sets isLike to true, and no item ever sets it back to false.
     */
    private fun getTemplateLikeList(data: TemplateList) {
        mainViewModel.getTemplateLikeList()
        mainViewModel.templateLikeListObserver.observe(this) {
            it?.let {
                if(it.isNotEmpty()){
                    for (item in it) {
                        if (data.id == item.sourceId) {
                            data.isLike = true
                            mTemplateData?.isLike = true
                        }
                    }
                }
            }
            setTemplateData()
        }
    }

    /**
     * Runs on the UI through launchUI so it can be called from the like callback as well as from
     * the list observer.
     */
    fun setTemplateData() {
        lifecycleScope.launchUI {
            binding.ivTemplate.apply {
                load(mTemplateData?.imageUrl, radius = MyApp.mContext.dp2px( 16f))
            }
            binding.tvName.text = mTemplateData?.name
            if(mTemplateData?.isLike == true){
                binding.ivLike.setImageResource(R.drawable.ic_like_on)
            }else{
                binding.ivLike.setImageResource(R.drawable.ic_like_off)
            }
            binding.tvLike.text = mTemplateData?.like.toString()
        }
    }

    /**
     * 打开图片选择器，最多选一张，可拍照
     */
    private fun onChoisePickerData(selectRequest: Int) {
        MXImagePicker.setDebug(true)
        // Chooses a source per item: an existing local file is loaded as a File, a path starting
        // with "http" as a URL string, and anything else is parsed as a Uri, such as a
        // content-style string.
        MXImagePicker.registerImageLoader { item, imageView ->
            if (File(item.path).exists()) {
                Glide.with(imageView)
                    .load(File(item.path))
                    .placeholder(R.drawable.ic_default_img)
                    .into(imageView)
            } else {
                if (item.path.startsWith("http")) {
                    Glide.with(imageView).load(item.path).placeholder(R.drawable.ic_default_img)
                        .into(imageView)
                } else {
                    Glide.with(imageView).load(Uri.parse(item.path))
                        .placeholder(R.drawable.ic_default_img).into(imageView)
                }
            }
        }

        // Gives each picker activity a white status bar and navigation bar.
        MXImagePicker.registerActivityCallback { activity ->
            ImmersionBar.with(activity)
                .autoDarkModeEnable(true)
                .statusBarColorInt(activity.resources.getColor(R.color.white))
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .init()
        }
        // Limits the pick to one image and allows the camera, so only the first result is ever
        // used below.
        val intent = MXPickerBuilder()
            .setMaxSize(1)
            .setCameraEnable(true)
            .createIntent(this)
        startActivityForResult(intent, selectRequest)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick returns here and changes nothing.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            34 -> { //模版
                val mResults: List<String> =
                    MXPickerBuilder.getPickerResult(data)
                if (mResults.isNotEmpty()) {
                    // Keeps the folder part with its trailing slash, so "/a/b/c.jpg" becomes
                    // "/a/b/".
                    Constants.COVER_AFTER_SHEAR_DIR =
                        mResults[0].subSequence(0, mResults[0].lastIndexOf("/") + 1)
                            .toString()
                    if (mResults[0].isNotEmpty()) {
                        //打开贴纸编辑界面
                        showLoading()
                        //上传图片
                        uploadOSS(mResults[0])
                    }
                }
            }

        }
    }

    private fun uploadOSS(imagePath: String) {
        lifecycleScope.launchUI {
            lifecycleScope.launchUI {
                // Stores the image under "users/" plus the device id, named by the current
                // milliseconds plus ".jpg", so each upload gets its own name; the loading shown
                // before the upload is hidden first in the callback.
                OssUtil.syncData(
                    imagePath, "users/${getAndroidId()}", "${System.currentTimeMillis()}" + ".jpg",
                    onResult = { isSuccess, ossUrl ->
                        disLoading()
                        if (isSuccess) {
                            if (!ossUrl.isNullOrEmpty()) {
                                try {
                                    val file = File(imagePath)
                                    // The picked local file is deleted only after the upload
                                    // succeeds with a non-empty URL, and only when it is the app's
                                    // own cached copy, never the user's photo; a failed delete is
                                    // only logged.
                                    if (file.exists() && file.startsWith(cacheDir)) file.delete()
                                } catch (e: Exception) {
                                    Log.v("wwl", "e=" + e.message)
                                }
                                // Reads the uploaded image back from its URL so the editor gets
                                // its width and height.
                                val bitmapFromURL = BitmapUtil.getBitmapFromURL(ossUrl)
                                val bitmapDimensions = bitmapFromURL?.let {
                                    BitmapUtil.getBitmapDimensions(it)
                                }
                                // width and height stay null when the uploaded image can't be
                                // loaded as a bitmap, and are passed on as null.
                                val width = bitmapDimensions?.get(0)
                                val height = bitmapDimensions?.get(1)
                                // Opens the editor with the uploaded URL as the background, the
                                // template body as a string and a new empty StickerCategory.
                                StickerEditActivity.startBackground(null,
                                    ossUrl, mTemplateData?.body.toString(),
                                    StickerCategory(),width,height
                                )
                            }
                        } else {
                            // On failure the second callback value is shown as text, whatever it
                            // holds.
                            ToastUtil.showCustomCenterToast(
                                this@TemplateDetailActivity,
                                ossUrl.toString()
                            )
                        }
                    })
            }
        }
    }

    /**
     * Priority 1 and main-thread delivery; any event code other than "stickerChose" is ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun finishEventBus(event: EventBusModel) {
        if (event.code == "stickerChose") {
            finish()
        }
    }
}
