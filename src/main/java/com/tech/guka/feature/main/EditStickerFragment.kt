/*
 * Shows one sticker category's stickers in a four-column grid and posts the tapped sticker over
 * EventBus. The host should call status before initData runs, because the stored category id is
 * what the view model query uses; left unset, it queries category 0. Results come back through the
 * view model's LiveData, and each emission replaces the adapter's contents.
 */
package com.tech.guka.feature.main

import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.guka.R
import com.tech.guka.base.BaseFragment
import com.tech.guka.databinding.FragmentStickerListBinding
import com.tech.guka.event.EventBusModel
import com.tech.guka.ktx.load
import com.tech.guka.model.StickerList
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint(BaseFragment::class)
class EditStickerFragment : Hilt_EditStickerFragment<FragmentStickerListBinding>() {
    private val mainViewModel: StickerViewModel by viewModels()

    private var mCategoryId: Int = 0
    private var mCategoryCount: Int = 0
    private var mStickerName = ""
    /**
     * Each grid cell only loads the sticker's imageUrl into ivContentImg.
     */
    private val mStickerListAdapter =
        object : BaseQuickAdapter<StickerList, BaseViewHolder>(R.layout.item_stickeredit_list) {
            override fun convert(holder: BaseViewHolder, item: StickerList) {
                holder.getView<ImageView>(R.id.ivContentImg).load(item.imageUrl)
            }
        }

    override fun initView() {
        setListAdapter()
    }

    fun status(categoryId: Int, count: Int, stickerName: String) {
        this.mCategoryId = categoryId
        this.mCategoryCount = count
        this.mStickerName = stickerName
    }

    override fun initData() {
        mainViewModel.getStickerList(mCategoryId)

        mainViewModel.myStickerListObserver.observe(this) {
            // Every emission swaps in the whole list rather than appending to it.
            mStickerListAdapter.setNewInstance(it as MutableList<StickerList>?)
        }


    }

    private fun setListAdapter() {
        binding.mContentRecyclerView.adapter = mStickerListAdapter
        binding.mContentRecyclerView.layoutManager = GridLayoutManager(activity, 4)
        mStickerListAdapter.setOnItemClickListener { adapter, _, position ->
            val stickerData = adapter.getItemOrNull(position)
            stickerData?.let {
                EventBus.getDefault().post(EventBusModel("stickerImg", stickerData))
            }
        }
    }
}
