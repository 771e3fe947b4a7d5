/*
 * Shows a two-column staggered grid of templates fetched through StickerViewModel, sizing each
 * tile from the template's own height and width. Tapping a tile's image or body opens
 * TemplateDetailActivity with that item, while tapping its use button stores the item in
 * mTemplateData and opens an image picker under request code 34. onActivityResult takes the first
 * picked path, records its folder in Constants.COVER_AFTER_SHEAR_DIR and hands it to uploadOSS.
 * uploadOSS sends the file through OssUtil and, on a non-empty URL, opens StickerEditActivity with
 * that URL as background and the stored template's body. Each of the three click handlers posts an
 * EventBus "wx_login" event instead of acting when UserCache reports no login.
 */
package com.tech.guka.feature.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.basic.core.ktx.dp2px
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.mx.imgpicker.MXImagePicker
import com.mx.imgpicker.builder.MXPickerBuilder
import com.mx.imgpicker.models.MXItem
import com.tech.guka.MyApp
import com.tech.guka.R
import com.tech.guka.base.BaseFragment
import com.tech.guka.base.Constants
import com.tech.guka.cache.UserCache
import com.tech.guka.databinding.FragmentTabTemplateBinding
import com.tech.guka.event.EventBusModel
import com.tech.guka.feature.main.StickerEditActivity
import com.tech.guka.feature.main.StickerViewModel
import com.tech.guka.feature.main.TemplateDetailActivity
import com.tech.guka.ktx.clickInterval
import com.tech.guka.ktx.getAndroidId
import com.tech.guka.ktx.launchUI
import com.tech.guka.ktx.load
import com.tech.guka.model.StickerCategory
import com.tech.guka.model.TemplateList
import com.tech.guka.oss.OssUtil
import com.tech.guka.utils.BitmapUtil
import com.tech.guka.utils.DownloadPhotoUtil
import com.tech.guka.utils.ScreenUtil
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Hilt generates Hilt_TemplateFragment as the direct parent, which in turn extends BaseFragment,
 * so the binding type is passed through the generated class.
 */
@AndroidEntryPoint(BaseFragment::class)
class TemplateFragment : Hilt_TemplateFragment<FragmentTabTemplateBinding>() {
    private val mainViewModel by viewModels<StickerViewModel>()
    /**
     * Kept only so onHiddenChanged can tell whether the list was ever filled; the adapter holds
     * its own data.
     */
    private var mTemplateList: MutableList<TemplateList>? = null
    /**
     * Built once with the fragment; convert runs per visible row and wires all click handlers anew
     * on each bind.
     */
    private val mTempateAdapter: BaseQuickAdapter<TemplateList, BaseViewHolder> =
        object : BaseQuickAdapter<TemplateList, BaseViewHolder>(R.layout.item_fragment_template) {
            override fun convert(holder: BaseViewHolder, item: TemplateList) {
                var ivItem:ImageView = holder.getView(R.id.ivItem)
                holder.getView<TextView>(R.id.tvName).text = item.name
                val layoutParams = ivItem.layoutParams
                // Tile width is half the screen width less 9dp, so two tiles fit side by side in
                // the staggered grid.
                layoutParams.width = ScreenUtil.getScreenWidth(context) / 2 - dp2px(MyApp.mContext, 9f)
                // Height over width gives the tile's aspect ratio. For an 800×1200 template on a
                // 1080 px screen with 9dp about 27 px, the width is 513 and the height is 769. A
                // zero height, or 0/0 giving NaN, fails the check and falls back to a square.
                // A zero width gives infinity, which falls back the same way.
                val scale = item.height.toFloat() / item.width
                if (scale > 0 && scale.isFinite()) {
                    layoutParams.height = (layoutParams.width * scale).toInt()
                    // A valid ratio means a real image is expected, so the placeholder background
                    // is cleared.
                    ivItem.setBackgroundResource(0)
                }else{
                    layoutParams.height = layoutParams.width
                    ivItem.setBackgroundResource(R.drawable.bg_img)
                }
                ivItem.layoutParams = layoutParams
                ivItem.load(item.imageUrl, radius = dp2px(MyApp.mContext, 6f), isCrossFade = true)
                // The whole item area and the image below are two separate tap targets with the
                // same login check and destination.
                holder.getView<View>(R.id.llItemTemplate).clickInterval {
                    if (!UserCache.isLogin){
                        EventBus.getDefault().post(EventBusModel("wx_login"))
                        return@clickInterval
                    }
                    val intent = Intent(this@TemplateFragment.context, TemplateDetailActivity::class.java)
                    //传递当前点击的数据对象
                    intent.putExtra("data",item)
                    // A negative request code starts the activity without asking for a result, so
                    // nothing from this path reaches onActivityResult.
                    startActivityForResult(intent, -1)
                }
                ivItem.clickInterval {
                    if (!UserCache.isLogin){
                        EventBus.getDefault().post(EventBusModel("wx_login"))
                        return@clickInterval
                    }
                    val intent = Intent(this@TemplateFragment.context, TemplateDetailActivity::class.java)
                    //传递当前点击的数据对象
                    intent.putExtra("data",item)
                    startActivityForResult(intent, -1)
                }
                holder.getView<View>(R.id.tvUse).clickInterval {
                    if (!UserCache.isLogin){
                        EventBus.getDefault().post(EventBusModel("wx_login"))
                        return@clickInterval
                    }
                    // Stored before the permission check, so a later picker result always uploads
                    // against the last template whose use button was tapped.
                    mTemplateData = item
                    if (DownloadPhotoUtil.checkPermissionSuccess(requireActivity())) {
                        // 34 must match the request code that onActivityResult checks; otherwise
                        // the picked image is ignored.
                        onChosePickerData(34)
                    }
                }
            }
        }

    /**
     * Written by the use-button handler and read later in the upload callback to pass the template
     * body to the editor.
     */
    var mTemplateData:TemplateList ?= null
    override fun initView() {
        val mImmersionBar = ImmersionBar.with(this, false)
        mImmersionBar.statusBarDarkFont(true, 0.2f)
        mImmersionBar.statusBarView(binding.statusBarView)
        mImmersionBar.init()

        setTemplateAdapter()
        // The list arrives as a single page, so pull-to-refresh is off and any load-more attempt
        // ends at once with the no-more-data state.
        binding.pageRfl.setEnableRefresh(false)
        binding.footer.setFinishDuration(0)
        binding.footer.setProgressDrawable(null)
        binding.pageRfl.setOnLoadMoreListener {
            it.finishLoadMore()

            //全部加载完毕
            it.finishLoadMoreWithNoMoreData()
        }
    }

    override fun initData() {
        // The loading view is hidden only by the observer below, so it stays up until
        // templateListObserver emits.
        showLoading()
        mainViewModel.getTemplateList()
        // Each emission replaces the adapter's whole list; this also serves the refetch from
        // onHiddenChanged.
        mainViewModel.templateListObserver.observe(this) {
            disLoading()
            mTemplateList = it as MutableList<TemplateList>?
            mTempateAdapter.setNewInstance(it)
        }
    }

    private fun setTemplateAdapter() {
        binding.rvTemp.adapter = mTempateAdapter
        val layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
        binding.rvTemp.layoutManager = layoutManager

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refetches only when the tab becomes visible with a null or empty list; the result
        // arrives through the observer set in initData.
        if (!hidden && (mTemplateList == null || mTemplateList?.isEmpty() == true)){
            mainViewModel.getTemplateList()
        }
    }
    // 打开图片选择器，选择一张图片
    fun onChosePickerData(requestCode: Int) {
        // The loader and activity callback are registered on the picker each time this runs,
        // before the picker opens.
        MXImagePicker.setDebug(true)
        //注册相册中显示图片的图片加载器
        MXImagePicker.registerImageLoader { item: MXItem, imageView: ImageView ->

            if (File(item.path).exists()){
                Glide.with(imageView).load(File(item.path)).placeholder(R.drawable.ic_default_img).into(imageView)
            }else{
                if (item.path.startsWith("http")) {
                    Glide.with(imageView).load(item.path).placeholder(R.drawable.ic_default_img).into(imageView)
                } else {
                    Glide.with(imageView).load(Uri.parse(item.path)).placeholder(R.drawable.ic_default_img).into(imageView)
                }
            }
        }
        //注册自定义的activity，以对状态栏进行颜色设置
        MXImagePicker.registerActivityCallback { activity: AppCompatActivity ->
            ImmersionBar.with(activity).autoDarkModeEnable(true)
                .statusBarColorInt(resources.getColor(R.color.white))
                .fitsSystemWindows(true).navigationBarColor(R.color.white).init()
        }
        // Limits the picker to one item, with camera capture allowed.
        val builder = MXPickerBuilder().setMaxSize(1).setCameraEnable(true)
        startActivityForResult(builder.createIntent(requireActivity()), requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 34) {
                //通过选择器获取所有的文件后，返回所有的文件路径
                val arr = MXPickerBuilder.getPickerResult(data)
                // An empty result, such as a cancelled pick, stops here before arr[0] is read.
                if (arr.size==0) return
                // Keeps everything up to and including the last slash, so "/sdcard/DCIM/a.jpg"
                // gives "/sdcard/DCIM/"; a path with no slash gives an empty string because
                // lastIndexOf returns -1.
                Constants.COVER_AFTER_SHEAR_DIR = arr[0].subSequence(0, arr[0].lastIndexOf("/") + 1).toString()
                if (arr[0].isNotEmpty()) {
                    uploadOSS(arr[0])
                }
            }
        }
    }

    private fun uploadOSS(path: String) {
        launchUI(lifecycleScope) {
            launchUI(lifecycleScope) {
                // The millisecond timestamp gives each upload its own name inside the user's
                // folder.
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                // Uploads under "users/" plus the value from getAndroidId; the callback gets a
                // success flag and the remote URL.
                OssUtil.syncData(
                    path,
                    "users/" + requireActivity().getAndroidId(), fileName
                ) { result, imgUrl ->
                    if (result) {
                        //将返回的路径规划处理
                        if (!imgUrl.isNullOrEmpty()) {
                            // The local file is removed only after the upload returns a non-empty
                            // URL, and only when it is the app's own cached copy, never the user's
                            // photo. A delete error is logged and does not stop the editor from
                            // opening.
                            try {
                                val file = File(path)
                                // File.startsWith compares whole path components, so only files
                                // under the app cache directory match.
                                if (file.exists() && file.startsWith(requireContext().cacheDir)) {
                                    file.delete()
                                }
                            } catch (e: Exception) {
                                Log.v("wwl", "e=" + e.message)
                            }
                            // The uploaded image is fetched back from its URL to read its size; a
                            // null bitmap leaves width and height null for the editor.
                            val mTempBitmap = BitmapUtil.getBitmapFromURL(imgUrl)
                            val dimensions = mTempBitmap?.let { bitmap -> BitmapUtil.getBitmapDimensions(bitmap) }
                            StickerEditActivity.startBackground(
                                background = imgUrl,
                                body = "${mTemplateData?.body}",
                                stickerCategory = StickerCategory(),
                                width = dimensions?.get(0),
                                height = dimensions?.get(1)
                            )
                        }
                    } else {
                        // A failed upload is only logged, and the editor does not open.
                        Log.v("wwl", "toastError imgStr = $imgUrl")
                    }
                }
            }
        }
    }

}
