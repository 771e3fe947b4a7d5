/*
 * Shows one sticker category received through the intent, lists its stickers in a four-column grid
 * and a horizontal strip, and offers saving them to the gallery, installing the category, or
 * picking a background photo to edit on. initData reads the "data" extra into mCategoryData and
 * asks StickerViewModel for both the sticker list and the user's own categories. The list observer
 * fills mStickerList, mImageUrls and both adapters, while the category observer marks the category
 * as gained by name and calls setStatus. After install, the download button opens the image
 * picker, and the picked file is uploaded to OSS and handed to StickerEditActivity. An EventBus
 * event with code "stickerChose" closes the screen.
 */
package com.tech.guka.feature.main

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.basic.core.builder.DialogBuilder
import cn.basic.core.ktx.dp2px
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.gyf.immersionbar.ImmersionBar
import com.mx.imgpicker.MXImagePicker
import com.mx.imgpicker.builder.MXPickerBuilder
import com.mx.imgpicker.models.MXItem
import com.tech.guka.MyApp
import com.tech.guka.R
import com.tech.guka.base.BaseActivity
import com.tech.guka.base.Constants
import com.tech.guka.cache.UserCache
import com.tech.guka.databinding.ActivityStickerDetailBinding
import com.tech.guka.databinding.DialogDownloadCompleteStickerBinding
import com.tech.guka.databinding.DialogDownloadStickerBinding
import com.tech.guka.event.EventBusModel
import com.tech.guka.ktx.androidId
import com.tech.guka.ktx.click
import com.tech.guka.ktx.clickInterval
import com.tech.guka.ktx.launchUI
import com.tech.guka.ktx.load
import com.tech.guka.model.StickerCategory
import com.tech.guka.model.StickerCategoryList
import com.tech.guka.model.StickerList
import com.tech.guka.oss.OssUtil
import com.tech.guka.utils.BitmapUtil
import com.tech.guka.utils.DownloadPhotoUtil
import com.tech.guka.utils.ToastUtil
import com.tech.guka.views.sticker.StickerData
import com.tech.guka.views.sticker.StickerManager
import com.tech.guka.views.sticker.StickerManagerDelegate
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * desc：贴纸名称标题
 */
@AndroidEntryPoint(BaseActivity::class)
class StickerDetailActivity :
    Hilt_StickerDetailActivity<ActivityStickerDetailBinding>(),StickerManagerDelegate {

    /**
     * Scoped to this activity by viewModels(), and its LiveData observers below are tied to this
     * activity's lifecycle.
     */
    private val mainViewModel: StickerViewModel by viewModels()

    /**
     * Rebuilt as a fresh list on every emission, so saving walks the latest data; it stays null
     * until the first emission, so saving does nothing before then.
     */
    private var mStickerList :MutableList<StickerList>? = null

    /**
     * Its isGain flag is set locally in two places, by a name match in getMyStickerList and after
     * a successful createSticker, and setStatus reads it to pick the button state.
     */
    internal var mCategoryData : StickerCategoryList? = null

    /**
     * Comma-prefixed join of every non-null imageUrl; URLs "a" and "b" give ",a,b", and
     * substring(1) at install sends "a,b".
     */
    private var mImageUrls : String? = null

    /**
     * The user's own category whose name equals mCategoryData's name; it is forwarded to
     * StickerEditActivity and stays null when nothing matches.
     */
    internal var mStickerCategory : StickerCategory? = null

    /**
     * Created on the first stickerEdit call and then reused for every later tap.
     */
    private val stickerManger by lazy { StickerManager() }

    /**
     * Opts this activity into EventBus so finishEventBus receives events.
     */
    override fun useEventBus() = true

    override fun initView() {
        Fresco.initialize(this)

        // Dark status bar icons with 0.2 alpha, with binding.statusBarView reserving the status
        // bar height.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)//状态栏字体深色
            statusBarView(binding.statusBarView)
        }.init()

        binding.layoutHead.flBack.click{
            finish()
        }

        //贴纸包列表
        setDetailListAdapter()
        //我的贴纸
        setUseListAdapter()

        initListener()
    }

    override fun initData() {
        // Without the "data" extra nothing is requested, so the lists stay empty and setStatus is
        // never called.
        intent.getParcelableExtra<StickerCategoryList>("data")?.let {  item ->
            mCategoryData = item
            mainViewModel.getStickerList(item.id)
            mainViewModel.myStickerListObserver.observe(this) {
                mStickerList = mutableListOf()
                it?.let { list ->
                    mStickerList?.addAll(list)
                }

                // Reset before rebuilding so a second emission does not append to URLs from the
                // first.
                mImageUrls = ""
                it?.forEach { item ->
                    item.imageUrl?.let { url ->
                        mImageUrls += ",$url"
                    }
                }

                // Both adapters receive the same list instance.
                mDetailAdapter.setNewInstance(it as MutableList<StickerList>?)
                mMeAdapter.setNewInstance(it)
            }
            // Both requests run asynchronously, so the status may be set before or after the
            // sticker list arrives.
            getMyStickerList()
        }
    }

    /**
     * Runs through lifecycleScope.launchUI so it can also be called from the createSticker
     * callback. Only the gained branch changes the button; otherwise the button keeps its layout
     * look. isVip=true with a monthly VIP user shows 免费.
     */
    internal  fun setStatus() {
        lifecycleScope.launchUI {
            if (mCategoryData?.isGain == true) {
                binding.tvDownLoad.setBackgroundResource(R.drawable.bg_sticker_download_on)
                binding.tvDownLoad.text = "立即使用"
                binding.tvStatusName.text = "已安装"
            } else {
                binding.tvStatusName.text = ""
            }

            if (mCategoryData?.isVip == true && !UserCache.isMonthVip) {
                binding.tvTypeName.text = "会员专享"
            } else {
                binding.tvTypeName.text = "免费"
            }
            binding.tvTitleName.text = mCategoryData?.name
        }
    }

    /**
     * 我正在使用贴纸分类
     */
    private fun getMyStickerList() {
        mainViewModel.getMyStickerCategory()
        mainViewModel.myStickerCategoryObserver.observe(this) {
            // Categories are matched by name, not id; if several share the name, the last one
            // becomes mStickerCategory.
            if (it.isNullOrEmpty().not()) {
                it?.forEach { item ->
                    if (mCategoryData?.name == item.name) {
                        mCategoryData?.isGain = true
                        mStickerCategory = item
                    }
                }
            }
            // Runs on every emission, including an empty one, so the title and type labels are
            // always filled.
            setStatus()
        }
    }

    private fun initListener() {

        binding.llSaveLocal.clickInterval {
            // Downloads start only when requestPermission returns true; each non-null URL is
            // passed to downloadImage, and the completion dialog appears as soon as the loop
            // returns.
            if (DownloadPhotoUtil.requestPermission(this)) {
                if (mStickerList.isNullOrEmpty().not()) {
                    mStickerList?.forEach { item ->
                        item.imageUrl?.let { url ->
                            DownloadPhotoUtil.downloadImage(url, this)
                        }

                    }
                    showDownLoadCompletedDialog()
                }
            }
        }

        binding.tvDownLoad.clickInterval {
            // Order of checks: VIP-only for a non-monthly-VIP user goes to the VIP center, an
            // installed category opens the picker, and otherwise the category is created on the
            // server.
            if (mCategoryData?.isVip == true && !UserCache.isMonthVip) {
                // Request code -1 has no branch in onActivityResult, so whatever the VIP screen
                // returns is ignored here.
                startActivityForResult(Intent(this, VipCenterActivity::class.java), -1)
            } else {
                if (mCategoryData?.isGain == true) {
                    if (DownloadPhotoUtil.checkPermissionSuccess(this)) {
                        // 34 is the request code onActivityResult handles for the picked
                        // background.
                        onChoisePickerData(34) //立即使用
                    }
                } else if (!mImageUrls.isNullOrEmpty()) { // no install before a URL is listed
                    showDownLoadDialog()
                    // mImageUrls is only non-empty after the list observer ran, which only happens
                    // once mCategoryData is set, so the !! holds. On failure the dialog stays open
                    // and the status is unchanged.
                    mainViewModel.createSticker(mCategoryData!!.name, mCategoryData?.parentId.toString(), mImageUrls!!.substring(1), mCategoryData?.isVip == true){ success ->
                        if (success) {
                            installDialog?.dismiss()
                            mCategoryData?.isGain = true
                            setStatus()
                        }

                    }
                }
            }

        }
    }

    /**
     * Kept as a field so the createSticker callback can close it; each showDownLoadDialog call
     * replaces the reference.
     */
    internal var installDialog: Dialog? = null
    private fun showDownLoadDialog() {
        DialogDownloadStickerBinding.inflate(LayoutInflater.from(this)).let {
            installDialog = DialogBuilder.get(this)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setWidth(MyApp.mContext.dp2px(291f))
                .setGravity(Gravity.CENTER)
                .build(it.root)

            it.ivDown.click {
                installDialog?.dismiss()
            }

        }
    }

    /**
     * The dialog is local because only its own close button dismisses it.
     */
    private fun showDownLoadCompletedDialog() {
        val dialogBinding = DialogDownloadCompleteStickerBinding.inflate(LayoutInflater.from(this))
        val dialog = DialogBuilder.get(this)
            .setCanceledOnTouchOutside(true)
            .setCancelable(true)
            .setWidth(MyApp.mContext.dp2px(291f))
            .setGravity(Gravity.CENTER)
            .build(dialogBinding.root)

        dialogBinding.ivDown.click {
            dialog.dismiss()
        }
    }

    /**
     * Built at construction time, before initView attaches it; its items only display images and
     * have no click handling.
     */
    private val mDetailAdapter =
        object : BaseQuickAdapter<StickerList,BaseViewHolder>(R.layout.item_sticker_detail) {
            override fun convert(holder: BaseViewHolder, item: StickerList) {
                holder.getView<ImageView>(R.id.ivSticker).load(item.imageUrl, isCenterInside = true)
            }
        }

    /**
     * 贴纸包列表
     */
    private fun setDetailListAdapter() {
        binding.rvSticker.adapter = mDetailAdapter
        binding.rvSticker.layoutManager = GridLayoutManager(this, 4)
    }

    /**
     * Tapping an item places that sticker onto the editing view; items whose imageUrl is null are
     * ignored.
     */
    private val mMeAdapter =
        object : BaseQuickAdapter<StickerList,BaseViewHolder>(R.layout.item_sticker_detail_me) {
            override fun convert(holder: BaseViewHolder, item: StickerList) {
                holder.getView<ImageView>(R.id.ivSticker).load(item.imageUrl, isCenterInside = true)

                holder.itemView.clickInterval {
                    item.imageUrl.let { url ->
                        if (url != null) {
                            stickerEdit(url)
                        }
                    }
                }
            }
        }

    /**
     * 我的贴纸
     */
    private fun setUseListAdapter() {
        binding.rvMe.adapter = mMeAdapter
        binding.rvMe.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)

    }

    internal fun stickerEdit(image: String) {
        // Queued on the view's message queue so the sticker view is set up outside the click.
        // setContentView is repeated on every tap with the screen's pixel size; an empty image
        // adds nothing.
        binding.stickerView.post {
            stickerManger.setContentView(
                stickerView = binding.stickerView,
                scrollView = binding.scrollView,
                stickerManagerDelegate = this@StickerDetailActivity,
                screenWidth = this@StickerDetailActivity.resources.displayMetrics.widthPixels,
                screenHeight = this@StickerDetailActivity.resources.displayMetrics.heightPixels
            )
            if (image.isNotEmpty()) {
                stickerManger.addImage(image)
            }
            stickerManger.context = this@StickerDetailActivity
        }
    }

    /**
     * 底图选择图片
     */
    private fun onChoisePickerData(requestCode: Int) {
        // The loader and the activity callback are registered again each time the picker opens.
        MXImagePicker.setDebug(true)
        // 图片加载器，这里使用Glide 加载
        MXImagePicker.registerImageLoader { item: MXItem, imageView: ImageView ->
            if (File(item.path).exists()) {
                Glide.with(imageView)
                    .load(File(item.path))
                    .placeholder(R.drawable.ic_default_img)
                    .into(imageView)
            } else {
                if (item.path.startsWith("http")) {
                    Glide.with(imageView)
                        .load(item.path)
                        .placeholder(R.drawable.ic_default_img)
                        .into(imageView)
                } else {
                    Glide.with(imageView)
                        .load(Uri.parse(item.path))
                        .placeholder(R.drawable.ic_default_img)
                        .into(imageView)
                }
            }

        }
        // 选择器页面的状态栏样式
        MXImagePicker.registerActivityCallback { activity: AppCompatActivity ->
            ImmersionBar.with(activity)
                .autoDarkModeEnable(true)
                .statusBarColorInt(activity.resources.getColor(R.color.white))
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white)
                .init()
        }
        // At most one image, with the camera allowed; the result arrives in onActivityResult under
        // the same request code.
        startActivityForResult(
            MXPickerBuilder()
                .setMaxSize(1)
                .setCameraEnable(true)
                .createIntent(this),
            requestCode
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                34 -> {
                    val result = MXPickerBuilder.getPickerResult(data)
                    if (result.isNotEmpty()) {
                        // Keeps the directory including its trailing slash: "/a/b/c.jpg" gives
                        // "/a/b/". With no slash, lastIndexOf is -1 and the prefix is empty.
                        Constants.COVER_AFTER_SHEAR_DIR = result[0]
                            .subSequence(0, result[0].lastIndexOf("/") + 1)
                            .toString()
                        if (result[0].isNotEmpty()) {
                            // disLoading is called in the upload callback, on success and on
                            // failure alike.
                            showLoading()
                            uploadOSS(result[0])
                        }

                    }
                }
            }
        }
    }

    /**上传oss*/
    private fun uploadOSS(path: String) {
        lifecycleScope.launchUI {
            lifecycleScope.launchUI {
                // Uploads under "users/" plus the device's androidId, named by the current
                // millisecond time plus ".jpg".
                OssUtil.syncData(path, "users/${androidId}", System.currentTimeMillis().toString() + ".jpg"){ isSuccess, ossUrl ->
                    disLoading()
                    if (isSuccess) {
                        if (ossUrl.isNullOrEmpty().not()) {
                            try {
                                // 1.定义要删除的文件路径
                                val file = File(path)
                                // 2.判断文件是否存在
                                if (file.exists() && file.startsWith(cacheDir)) {
                                    // The local picked file is deleted only after a successful
                                    // upload that returned a non-empty URL, and only when it is the
                                    // app's own cached copy, never the user's photo. A failed delete is
                                    // logged, and the flow still goes on to the editor.
                                    file.delete()
                                }
                            } catch (e: Exception) {
                                Log.v("wwl", "e=${e.message}")
                            }
                            // The uploaded image is fetched back to measure it; when the bitmap is
                            // null, width and height stay null and are still passed on.
                            val bitmap = BitmapUtil.getBitmapFromURL(ossUrl!!)
                            val dimensions = bitmap?.let { BitmapUtil.getBitmapDimensions(it) }
                            val width = dimensions?.get(0)
                            val height = dimensions?.get(1)
                            // Opens the editor with the uploaded URL as the background, an empty
                            // body and the matched user category.
                            StickerEditActivity.startBackground(
                                background = ossUrl,
                                body = "",
                                stickerCategory = mStickerCategory,
                                width = width,
                                height = height
                            )
                        }
                    } else {
                        //上传失败--
                        ToastUtil.showCustomCenterToast(this@StickerDetailActivity, ossUrl.toString())
                    }
                }
            }
        }
    }

    /**
     * Priority 1 among MAIN-thread subscribers; only code "stickerChose" is handled, and any other
     * code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    fun finishEventBus(e : EventBusModel) {
        when(e.code) {
            "stickerChose" -> {
                finish()
            }
        }
    }

    /**
     * The sticker manager's delegate callbacks are left empty, so undo/redo, title, loading and
     * tap-edit events have no effect on this screen.
     */
    override fun stickerManagerHistoriesChanged(hasUndo: Boolean, hasRedo: Boolean) { }

    override fun noteTitle(title: String) { }

    override fun showLoadingView() { }

    override fun hideLoadingView() { }

    override fun stickerManagerTapEdit(data: StickerData) { }
}
