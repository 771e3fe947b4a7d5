/*
 * Lists sticker categories in a vertical menu where each row fetches and shows its own sticker
 * sets in a nested list, and lets a logged-in user pick one photo, upload it and open the sticker
 * editor with it as the background. Categories arrive through the view model's observer registered
 * in initData. Binding a menu row requests that category's sets and builds the nested adapter in
 * the callback. Creation starts from the create button or a "stickerCreate" event, passes through
 * the image picker, returns to onActivityResult under request code 34 and ends in uploadOSS. A
 * user who is not logged in gets a "wx_login" event instead of the detail or create screens.
 */
package com.tech.guka.feature.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.mx.imgpicker.MXImagePicker
import com.mx.imgpicker.builder.MXPickerBuilder
import com.mx.imgpicker.models.MXItem
import com.tech.guka.R
import com.tech.guka.base.BaseFragment
import com.tech.guka.base.Constants
import com.tech.guka.cache.UserCache
import com.tech.guka.databinding.FragmentTabStickerBinding
import com.tech.guka.event.EventBusModel
import com.tech.guka.feature.main.StickerDetailActivity
import com.tech.guka.feature.main.StickerEditActivity
import com.tech.guka.feature.main.StickerViewModel
import com.tech.guka.ktx.clickInterval
import com.tech.guka.ktx.click
import com.tech.guka.ktx.getAndroidId
import com.tech.guka.ktx.gones
import com.tech.guka.ktx.launchUI
import com.tech.guka.ktx.load
import com.tech.guka.ktx.visibles
import com.tech.guka.model.StickerCategory
import com.tech.guka.model.StickerCategoryList
import com.tech.guka.oss.OssUtil
import com.tech.guka.utils.BitmapUtil
import com.tech.guka.utils.DownloadPhotoUtil
import com.tech.guka.views.MyScrollView
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(BaseFragment::class)
class StickerFragment : Hilt_StickerFragment<FragmentTabStickerBinding>() {

    private val mainViewModel: StickerViewModel by viewModels()
    /**
     * Holds the last list the observer delivered; onHiddenChanged refetches while it is null or
     * empty, so it serves as the loaded-data check.
     */
    private var mStickerList: MutableList<StickerCategory>? = null
    /**
     * Outer adapter with one row per category. Each bind sends a fresh view-model request for that
     * category's sets and replaces the row's nested adapter in the callback, so every rebind
     * fetches again.
     */
    private val mMenuAdapter =
        object : BaseQuickAdapter<StickerCategory, BaseViewHolder>(R.layout.item_sticker_menu) {
            override fun convert(holder: BaseViewHolder, item: StickerCategory) {
                holder.getView<TextView>(R.id.tvTitleName).text = item.name
                // A category without an id sends no request, and its nested list keeps whatever
                // adapter the recycled row already had.
                item.id?.let {
                    mainViewModel.getStickerCategoryList(it) { dataList ->
                        setRecentAdapter(
                            holder.getView<RecyclerView>(R.id.rvSticker),
                            item,
                            dataList as MutableList<StickerCategoryList>
                        )
                    }
                }


            }
        }

    /**
     * Only sets up the status bar, the menu list and the listeners; loading the categories is left
     * to initData.
     */
    override fun initView() {

        ImmersionBar.with(this, false)
            .apply {
                statusBarDarkFont(true, 0.2f)  //状态栏字体是深色，不写默认为亮色
                statusBarView(binding.statusBarView)
                // init() applies the settings built above; without it the status bar keeps its
                // previous look.
                init()
            }
        setMenuAdapter()
        initClickListener()
    }


    private fun initClickListener() {

        binding.ivTop.click {
            binding.scrollview.smoothScrollTo(0, 0)
            binding.ivTop.gones()
        }
        // A logged-out user only triggers the login event; a logged-in user reaches the picker
        // only when the permission check passes, and otherwise nothing further happens here.
        binding.ivCreate.clickInterval {
            if (UserCache.isLogin){
                if (DownloadPhotoUtil.checkPermissionSuccess(requireActivity()))
                    onChosePickerData(34)
            }else{
                EventBus.getDefault().post(EventBusModel("wx_login"))
            }

        }



        // This callback only ever shows the back-to-top button, when it reports 1; hiding is left
        // to the two listeners below.
        binding.scrollview.setOnScrollChanged(object: MyScrollView.OnScrollChanged{
            override fun onScrollShowUI(p: Int) {
                if (p==1){
                    binding.ivTop.visibles()
                }

            }

        })
        binding.scrollview.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                // 向上滑动，显示顶部按钮
                binding.ivTop.visibles()
            } else if (scrollY < oldScrollY) {
                // Hiding needs a small previous offset: moving from 150 to 120 hides the button,
                // moving from 500 to 450 keeps it.
                if (oldScrollY<200){
                    binding.ivTop.gones()
                }

            }
        })
        binding.scrollview.setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP && !v!!.canScrollVertically(-1)) {
                binding.ivTop.gones()
            }
            false
        })
        // Refresh is off and load-more ends at once with no more data, so the footer never shows
        // progress.
        binding.pageRfl.setEnableRefresh( false)
        binding.footer.setFinishDuration( 0).setProgressDrawable(null)

        binding.pageRfl.setOnLoadMoreListener{
            it.finishLoadMore()
            it.finishLoadMoreWithNoMoreData()
        }


    }

    override fun initData() {
        setStickerData()
    }

    /**
     * Each emission hides the loading indicator, stores the list and marks as checked exactly the
     * categories whose name equals the literal below, clearing all others.
     */
    private fun setStickerData() {
        showLoading()
        mainViewModel.getStickerCategory()
        mainViewModel.stickerObserver.observe(this) {
            disLoading()
            mStickerList= it as MutableList<StickerCategory>?
            it?.forEach { sticker ->
                sticker.checked = sticker.name == "热门"
            }

            // Replacing the data rebinds every menu row, and each bind starts its own per-category
            // request.
            mMenuAdapter.setNewInstance(it)
        }
    }

    private fun setMenuAdapter() {
        binding.rvStickerMenu.adapter = mMenuAdapter
        binding.rvStickerMenu.layoutManager =
            LinearLayoutManager(requireContext())
    }

    /**
     * Builds one category's nested list; inside convert the name item refers to a sticker set,
     * shadowing the category parameter.
     */
    private fun setRecentAdapter(rvRecent: RecyclerView, item: StickerCategory, dataList: MutableList<StickerCategoryList>) {
        rvRecent.adapter = object :
            BaseQuickAdapter<StickerCategoryList, BaseViewHolder>(R.layout.item_main_sticker, dataList) {
            override fun convert(holder: BaseViewHolder, item: StickerCategoryList) {
                holder.getView<TextView>(R.id.tvName).text = item.name
                val tvUserType = holder.getView<TextView>(R.id.tvUserType)
                // The free label is shown when the set is not VIP-only or the user has monthly
                // VIP; otherwise the member label is shown with a different color.
                if (!item.isVip || UserCache.isMonthVip){
                    tvUserType.text = "免费"
                    tvUserType.setTextColor(resources.getColor(R.color.c_bbbbbb))
                }else{
                    tvUserType.text = "会员"
                    tvUserType.setTextColor(resources.getColor(R.color.c_ffab08))
                }

                val ivSticker1 = holder.getView<ImageView>(R.id.ivSticker1)
                val ivSticker2 = holder.getView<ImageView>(R.id.ivSticker2)
                val ivSticker3 = holder.getView<ImageView>(R.id.ivSticker3)
                val ivSticker4 = holder.getView<ImageView>(R.id.ivSticker4)
                // A recycled row first drops the pictures of the set it showed before.
                listOf(ivSticker1, ivSticker2, ivSticker3, ivSticker4).forEach { Glide.with(it).clear(it) }
                item.imageUrls?.let {
                    // Previews load only with at least four URLs; with fewer, all four views stay
                    // cleared by the line above.
                    if (it.isNotEmpty() && it.size > 3) {
                        ivSticker1.load(it[0], isCenterCrop = true)
                        ivSticker2.load(it[1], isCenterCrop = true)
                        ivSticker3.load(it[2], isCenterCrop = true)
                        ivSticker4.load(it[3], isCenterCrop = true)
                    }
                }
                holder.itemView.clickInterval {
                    if (UserCache.isLogin){
                        val intent = Intent(this@StickerFragment.context, StickerDetailActivity::class.java)
                        // The whole set travels to the detail screen under the "data" extra.
                        intent.putExtra("data", item)
                        startActivityForResult(
                            intent,
                            -1
                        )
                    }else{
                        EventBus.getDefault().post(EventBusModel("wx_login"))
                    }

                }

            }
        }
        // The checked category scrolls horizontally in one line; every other category uses a
        // three-column grid.
        if (item.checked){
            rvRecent.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
        }else{
            rvRecent.layoutManager = GridLayoutManager(
                requireContext(),
                3
            )
        }

    }

    /**
     * 选择图片
     */
    private fun onChosePickerData(requestCode: Int) {
        // The image loader and the activity callback are registered again on every call, before
        // the picker intent is built.
        MXImagePicker.setDebug(true)
        // Picks the Glide source from the path: an existing local file, then any path starting
        // with "http" (which covers https), else a parsed Uri such as a content one.
        MXImagePicker.registerImageLoader { item: MXItem, imageView: ImageView ->
            if(File(item.path).exists()){
                Glide.with(imageView)
                    .load(File(item.path))
                    .placeholder(R.drawable.ic_default_img)
                    .into(imageView)
            }else if (item.path.startsWith("http")){

                Glide.with(imageView)
                    .load(item.path)
                    .placeholder(R.drawable.ic_default_img)
                    .into(imageView)
            }else{
                Glide.with(imageView)
                    .load(Uri.parse(item.path))
                    .placeholder(R.drawable.ic_default_img)
                    .into(imageView)
            }


        }

        MXImagePicker.registerActivityCallback { activity: AppCompatActivity ->
            ImmersionBar.with(activity)
                .autoDarkModeEnable(true)
                .statusBarColorInt(resources.getColor(R.color.white))
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.white).init()
        }

        // Allows at most one image and offers the camera; the result comes back to
        // onActivityResult with the given request code.
        val intent = MXPickerBuilder()
            .setMaxSize(1)
            .setCameraEnable(true)
            .createIntent(requireActivity())
        startActivityForResult(intent, requestCode)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks, and any request code other than 34, are ignored.
        if (resultCode == Activity.RESULT_OK){
            when (requestCode) {
                34 -> {
                    // 单张图片
                    val image =
                        MXPickerBuilder.getPickerResult(data)
                    if (image != null && !image.isEmpty() && image.size > 0) { //单选
                        // Stores the folder part of the path, slash included, in a shared
                        // constant: "/a/b/c.jpg" gives "/a/b/". A path with no slash gives an
                        // empty string, because lastIndexOf returns -1.
                        Constants.COVER_AFTER_SHEAR_DIR = image[0].subSequence(
                            0,
                            image[0].lastIndexOf("/") + 1
                        ).toString()
                        if (image[0].isNotEmpty()) {
                            uploadOSS(image[0])
                        }
                    }
                }
            }
        }

    }

    private fun uploadOSS(path: String) {
        launchUI(lifecycleScope) {
            launchUI(lifecycleScope) {
                // The remote folder is "users/" plus this device's Android id, and the file name
                // is the current millisecond count plus ".jpg", so two uploads differ as long as
                // their times differ.
                val fileOss = "users/${requireActivity().getAndroidId()}"
                val ossKey1 = System.currentTimeMillis()
                    .toString() + ".jpg"
                OssUtil.syncData(
                    path,
                    fileOss,
                    ossKey1
                ) { success, objectKey ->
                    if (success) {
                        if (!objectKey.isNullOrEmpty()) {
                            // The local picked file is removed only after a successful upload with
                            // a non-empty key, and only when it is the app's own cached copy, never
                            // the user's photo. A failed delete is only logged and does not stop
                            // the edit screen from opening.
                            try {
                                val file = File(path)
                                // File.startsWith compares whole path segments, so a sibling
                                // folder whose name merely begins with the cache folder's name
                                // does not match.
                                if (file.exists() && file.startsWith(requireContext().cacheDir)) {
                                    file.delete()
                                }
                            } catch (e: Exception) {
                                // 异常
                                Log.v("wwl", "e=" + e.message)
                            }
                            // Downloads the uploaded image by its key only to read its size; when
                            // no bitmap comes back, width and height stay null and the editor
                            // still opens.
                            val mBitmap = BitmapUtil.getBitmapFromURL(objectKey)
                            val imgsize = mBitmap?.let { BitmapUtil.getBitmapDimensions(it)
                            }
                            val width = imgsize?.get(0)
                            val height = imgsize?.get(1)
                            // The editor gets the uploaded key as background, an empty body and a
                            // new empty category.
                            StickerEditActivity.startBackground(
                                background = objectKey,
                                body = "",
                                stickerCategory = StickerCategory(),
                                width = width,
                                height = height
                            )

                        }

                    }
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refetches only when the fragment becomes visible still without data; the observer
        // registered in setStickerData delivers the result.
        if (!hidden&&mStickerList.isNullOrEmpty()){
            mainViewModel.getStickerCategory()
        }
    }
    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread; priority 1 puts it ahead of subscribers with the default priority 0
     * for the same event.
     */
    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    fun stickerEventBus(eventBusModel: EventBusModel){
        when(eventBusModel.code){
            "stickerCreate"->{
                // Same path as the create button but with no login check here.
                if (DownloadPhotoUtil.checkPermissionSuccess(requireActivity()))
                    onChosePickerData(34)
            }

            "vip_change_success"-> {
                // A fresh fetch resets the adapter, and the rebind reads the new VIP state for
                // each free or member label.
                mainViewModel.getStickerCategory()
            }
        }
    }
}
