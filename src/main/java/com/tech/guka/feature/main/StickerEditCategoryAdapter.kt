/*
 * Binds each sticker category cell: it loads the first image URL into the icon and switches the
 * row background between selected and normal from the checked flag.
 */
package com.tech.guka.feature.main

import android.widget.ImageView
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.guka.R
import com.tech.guka.ktx.load
import com.tech.guka.model.StickerCategory

class StickerEditCategoryAdapter : BaseQuickAdapter<StickerCategory, BaseViewHolder>(R.layout.item_stickeredit_category) {

    override fun convert(holder: BaseViewHolder, item: StickerCategory) {
        val ivTypeView = holder.getView<ImageView>(R.id.ivTypeView)
        // imageUrl must be non-null and have at least one entry, or this line throws.
        ivTypeView.load(item.imageUrl!![0])
        if (item.checked) holder.getView<RelativeLayout>(R.id.rlItem).setBackgroundResource(R.drawable.sticker_choise_bg) else holder.getView<RelativeLayout>(
            R.id.rlItem
        ).setBackgroundResource(R.drawable.sticker_nomal_bg)

    }
}
