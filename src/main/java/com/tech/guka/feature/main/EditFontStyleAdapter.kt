/*
 * Renders each font picker item as a sample character in that font. The system-default entry, and
 * any item without a name, clear the typeface back to the default.
 */
package com.tech.guka.feature.main

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tech.guka.R
import com.tech.guka.ktx.getCurrentFont
import com.tech.guka.model.FontData

class EditFontStyleAdapter(data: MutableList<FontData>) : BaseQuickAdapter<FontData, BaseViewHolder>(R.layout.dialog_edit_fontstyle_item, data) {

    override fun convert(holder: BaseViewHolder, item: FontData) {
        holder.getView<TextView>(R.id.tvFontName).text = "字"
        if (item.name != "系统默认") {
            // If name is null, typeface ends up null, just as for the default entry.
            holder.getView<TextView>(R.id.tvFontName).typeface = item.name?.let { getCurrentFont(it) }
        } else holder.getView<TextView>(R.id.tvFontName).typeface = null
    }
}
