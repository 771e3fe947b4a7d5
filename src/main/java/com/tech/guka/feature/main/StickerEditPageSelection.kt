/*
 * Checks only the title at the selected pager position, stores it as the current title, and
 * scrolls the category list to it. Then all rows are refreshed.
 */
package com.tech.guka.feature.main

fun StickerEditActivity.onPageSelectedStatus(position: Int) {
    mStickerTitleAdapter.data.forEachIndexed { index, _ ->
        mStickerTitleAdapter.data[index].checked = position == index //设置单选框
        if (position == index) {
            mStickerTitleData = mStickerTitleAdapter.data[index]
            binding.rvCategory.scrollToPosition(index)
        }
    }
    mStickerTitleAdapter.notifyDataSetChanged()
}
