/*
 * Shows the user's tab: a header with login and VIP status, and a two-column staggered grid of
 * stickers the user created. initView sets up the status bar, grid and click handlers, then fills
 * the header through refreshUserStatus. initData picks a book id, either the cached one or the
 * first one from the book list, and asks StickerViewModel for that book's created stickers; the
 * LiveData result fills the adapter or shows the empty view. EventBus codes, the tab becoming
 * visible again, and deleting a sticker all lead back to refreshing the header or reloading the
 * list.
 */
package com.tech.guka.feature.fragment

import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.basic.core.builder.DialogBuilder
import cn.basic.core.ktx.dp2px
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.tech.guka.MyApp
import com.tech.guka.R
import com.tech.guka.base.BaseFragment
import com.tech.guka.cache.UserCache
import com.tech.guka.databinding.DialogMeTemplateDelBinding
import com.tech.guka.databinding.FragmentTabMeBinding
import com.tech.guka.event.EventBusModel
import com.tech.guka.feature.main.SetActivity
import com.tech.guka.feature.main.StickerEditActivity
import com.tech.guka.feature.main.StickerViewModel
import com.tech.guka.feature.main.VipCenterActivity
import com.tech.guka.feature.main.VipViewModel
import com.tech.guka.ktx.click
import com.tech.guka.ktx.clickInterval
import com.tech.guka.ktx.gones
import com.tech.guka.ktx.load
import com.tech.guka.ktx.visibles
import com.tech.guka.model.CreateSticker
import com.tech.guka.model.StickerCategory
import com.tech.guka.utils.ScreenUtil
import com.tech.guka.utils.ToastUtil
import com.tech.guka.views.sticker.StickerDatas
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint(BaseFragment::class)
class MeFragment : Hilt_MeFragment<FragmentTabMeBinding>() {

    private val mainViewModel by viewModels<StickerViewModel>()

    private val vipViewModel by viewModels<VipViewModel>()

    /**
     * Each cell is half the screen width minus 9dp, and its height follows the sticker's aspect
     * ratio, capped at 2. For example, on a 1080px screen at 3x density the width is 540 - 27 =
     * 513; a 400x600 sticker gives ratio 1.5 and height 769, and a 300x900 sticker is capped to
     * height 1026. A zero height gives ratio 0, and zero for both sizes gives NaN; both fail the
     * check and fall back to a square cell with a placeholder background. A zero width gives
     * Infinity, which is capped to 2.
     */
    private val mAdapter =
        object : BaseQuickAdapter<CreateSticker, BaseViewHolder>(R.layout.item_fragment_me) {
            override fun convert(holder: BaseViewHolder, item: CreateSticker) {
                val image: ImageView = holder.getView(R.id.ivItem)
                val layoutParams = image.layoutParams
                layoutParams.width =
                    ScreenUtil.getScreenWidth(context) / 2 - MyApp.mContext.dp2px(9f)
                val ratio = item.height.toFloat() / item.width
                if (ratio > 0) {
                    val cappedRatio = if (ratio > 2) 2f else ratio
                    layoutParams.height = (layoutParams.width * cappedRatio).toInt()
                    // Holders are recycled, so the placeholder background set by the else branch
                    // must be cleared here or it would remain on a reused cell.
                    image.setBackgroundResource(0)
                } else {
                    layoutParams.height = layoutParams.width
                    image.setBackgroundResource(R.drawable.bg_img)
                }
                image.layoutParams = layoutParams
                image.load(item.imageUrl, radius = MyApp.mContext.dp2px(10f), isCenterCrop = true)
                holder.getView<View>(R.id.ivDel).clickInterval {
                    showDelDialog(item.id)
                }
                holder.getView<View>(R.id.ivEdit).clickInterval {
                    // The sticker's JSON body is parsed only to read currentFlattenBG. The raw
                    // body, an empty StickerCategory and the stored size are passed along, so the
                    // editor reopens this saved sticker under its id.
                    val stickerDatas: StickerDatas = Gson().fromJson(item.body, object :
                        TypeToken<StickerDatas>() {}.type)
                    StickerEditActivity.startBackground(
                        item.id,
                        stickerDatas.currentFlattenBG,
                        "${item.body}",
                        StickerCategory(),
                        item.width,
                        item.height
                    )
                }
            }
        }

    override fun initView() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            statusBarView(binding.statusBarView)
            init()
        }

        setMeAdapter()

        onClickListener()
    }

    private fun onClickListener() {
        binding.rvSet.clickInterval {
            // A negative request code makes startActivityForResult behave like startActivity, so
            // no result comes back to this fragment.
            startActivityForResult(Intent(context, SetActivity::class.java), -1)
        }

        binding.llLogin.clickInterval {
            if (!UserCache.isLogin) {
                // When already logged in, this tap does nothing. Otherwise login is requested by
                // posting the "wx_login" code for another subscriber to handle.
                EventBus.getDefault().post(EventBusModel("wx_login"))
            }
        }

        binding.ivVip.clickInterval {
            if (UserCache.isLogin) {
                startActivityForResult(Intent(context, VipCenterActivity::class.java), -1)
            } else {
                EventBus.getDefault().post(EventBusModel("wx_login"))
            }
        }


        binding.ivCreateSticker.clickInterval {
            if (UserCache.isLogin) {
                EventBus.getDefault().post(EventBusModel("stickerCreate"))
            } else {
                EventBus.getDefault().post(EventBusModel("wx_login"))
            }
        }

        refreshUserStatus()

        //没有上拉加载
        binding.pageRfl.setEnableRefresh(false)
        binding.footer.setFinishDuration(0)
        binding.footer.setProgressDrawable(null)
        binding.pageRfl.setOnLoadMoreListener {
            it.finishLoadMore()
            it.finishLoadMoreWithNoMoreData()
        }
    }

    override fun initData() {
        // A positive cached bookId is used directly. Otherwise the book list is requested, and the
        // first book's id, if non-null, drives the sticker request.
        if (UserCache.bookId > 0) {
            getMyWorkListData(UserCache.bookId)
        } else {
            mainViewModel.getBookList()
            mainViewModel.myBookListObserver.observe(this) {
                if (it != null && it.isNotEmpty()) {
                    val myBook = it[0]
                    val bookId = myBook.id
                    if (bookId != null) {
                        getMyWorkListData(bookId)
                    }
                }
            }
        }

        // Every emission ends the loading state and replaces the adapter data. A null or empty
        // list shows the empty-content view.
        mainViewModel.myCreateStickerListObserver.observe(this) {
            disLoading()
            mAdapter.setNewInstance(it as MutableList<CreateSticker>?)
            if (it != null && it.isNotEmpty()) {
                binding.llNoContent.gones()
            } else {
                binding.llNoContent.visibles()
            }
        }
    }

    private fun getMyWorkListData(bookId: Int) {
        // Loading is shown only for logged-in users, but the request is sent either way; the
        // observer in initData hides it again.
        if (UserCache.isLogin) {
            showLoading()
        }
        mainViewModel.getMyCreateStickerList(bookId, 1, 50)
    }

    private fun setMeAdapter() {
        binding.rvMe.adapter = mAdapter
        binding.rvMe.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * A centered dialog at 75% width that can be dismissed by tapping outside. Confirming deletes
     * the sticker, and the callback string decides the outcome: "ok" shows a success toast and
     * reloads the list for UserCache.bookId, while any other string is shown as the toast text.
     */
    private fun showDelDialog(stickerId: Int) {
        val mBinding = DialogMeTemplateDelBinding.inflate(LayoutInflater.from(requireActivity()))
        val dialog = DialogBuilder.get(requireActivity()).setCanceledOnTouchOutside(true)
            .setCancelable(true).setWidth(0.75f).setGravity(Gravity.CENTER).build(mBinding.root)
        mBinding.tvCancel.click {
            dialog.dismiss()
        }
        mBinding.tvOk.clickInterval {
            showLoading()
            mainViewModel.deleteMySticker(stickerId) {
                disLoading()
                dialog.dismiss()
                if (it == "ok") {
                    ToastUtil.showToast(requireActivity(), "删除成功", Gravity.BOTTOM)
                    getMyWorkListData(UserCache.bookId)
                } else {
                    ToastUtil.showToast(requireActivity(), it, Gravity.BOTTOM)
                }
            }
        }
    }


    /**
     * Runs on the main thread with priority 1. Only the four listed codes refresh the header;
     * every other code is ignored.
     */
    @Subscribe(priority = 1,threadMode = ThreadMode.MAIN)
    fun stickerEventBus(e: EventBusModel) {
        when (e.code) {
            "vip_change_success", "login_success", "NoteCreateSuccess", "logout" -> {
                refreshUserStatus()
            }
        }
    }

    /**
     * For a logged-in user, a permanent VIP hides the VIP banner. A monthly VIP sees the remaining
     * days: 30 days shows "30" with the tip, while 1000 or more shows "免费" and hides the tip.
     * userMessage must be non-null in that case because of the !! operator. A logged-out user gets
     * the banner back, and the grid is cleared to the empty view.
     */
    private fun refreshUserStatus() {
        //本地已登录用户
        if (UserCache.isLogin) {
            binding.ivAvatar.setImageResource(R.drawable.ic_avatar_select)
            binding.tvUserName.text = "咕卡咕卡"
            if (UserCache.isPermanentVip) {
                binding.flVip.gones()
            }

            if (UserCache.isMonthVip) {
                binding.llDays.visibles()
                binding.tvDesc.text = "会员剩余天数："
                if (UserCache.userMessage!!.vipDays >= 1000) {
                    binding.tvDay.text = "免费"
                    binding.tvDayTip.gones()
                } else {
                    binding.tvDay.text = UserCache.userMessage!!.vipDays.toString()
                    binding.tvDayTip.visibles()
                }
            }
            getMyBookList(3)
        } else {
            binding.flVip.visibles()
            binding.ivAvatar.setImageResource(R.drawable.ic_avatar_nomal)
            //未登录用户
            binding.tvUserName.text = "点击头像登录"
            binding.llDays.gones()
            binding.tvDesc.text = "开通咕卡会员，解锁海量专属素材"
            getMyBookList(2)
            //清空
            mAdapter.setNewInstance(null)
            binding.llNoContent.visibles()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Login is judged here from a current user with a non-empty access token, not from
            // UserCache.isLogin. A logged-in user only has the list reloaded, not the header.
            val isLogin =
                UserCache.currentUser != null && UserCache.currentUser?.accessToken?.isNotEmpty() == true
            if (isLogin) {
                getMyBookList(1)
            } else {
                refreshUserStatus()
            }
        }
    }

    /**
     * With no cached bookId, this only requests the book list. The stickers then load only if
     * initData registered the book-list observer.
     */
    private fun getMyBookList(type: Int) {
        if (UserCache.bookId > 0) {
            getMyWorkListData(UserCache.bookId)
        } else {
            mainViewModel.getBookList()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
