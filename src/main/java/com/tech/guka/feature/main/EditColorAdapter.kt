/*
 * Binds color swatches in the sticker edit color list. Position zero shows a fixed select icon,
 * and every other item gets a rounded swatch of its own color. A check mark is shown only on the
 * item whose colorName equals DrawCache.paintColor.
 */
package com.tech.guka.feature.main

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import cn.basic.core.ktx.dp2px

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.view.BLView
import com.tech.guka.MyApp
import com.tech.guka.R
import com.tech.guka.cache.DrawCache
import com.tech.guka.model.StickerColorList

class EditColorAdapter(data: MutableList<StickerColorList>) : BaseQuickAdapter<StickerColorList, BaseViewHolder>(R.layout.dialog_sticker_edit_color_item, data) {

    override fun convert(holder: BaseViewHolder, item: StickerColorList) {
        val ivColorItem = holder.getView<BLView>(R.id.ivColorItem)
        // Position 0 uses the fixed drawable, so its colorName is never parsed as a color.
        if (holder.adapterPosition == 0) ivColorItem.setBackgroundResource(R.drawable.ic_edit_color_select) else {
            val gradientDrawable = GradientDrawable()
            // colorName must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise it
            // throws.
            gradientDrawable.setColor(Color.parseColor(item.colorName))
            gradientDrawable.cornerRadius = dp2px(MyApp.mContext, 8f).toFloat()
            ivColorItem.background = gradientDrawable
        }
        if (item.colorName == DrawCache.paintColor) holder.getView<View>(R.id.ivChoiseImg).visibility = View.VISIBLE else holder.getView<View>(R.id.ivChoiseImg).visibility = View.INVISIBLE
    }
}
