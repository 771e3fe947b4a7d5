/*
 * Pager adapter over a fixed fragment list. getItem returns the prebuilt instance at that
 * position, so the list order sets the page order.
 */
package com.tech.guka.feature.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class StickerPagerAdapter(manager: FragmentManager, private val fragments: List<Fragment>) :
    FragmentStatePagerAdapter(manager) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }
}
