package com.tech.guka

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.tech.guka.feature.MainTabActivity
import com.tech.guka.feature.fragment.StickerFragment
import com.tech.guka.feature.main.StickerDetailActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** Steps through the main tabs and lists that the photo and VIP tests share. */
abstract class TabsHarness : AppHarness() {

    /** The screen that tapping item [index] of a list started, launched. */
    fun <A : Activity> open(list: RecyclerView, index: Int, screen: Class<A>): A {
        waitUntil { list.findViewHolderForAdapterPosition(index) != null }
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        return Robolectric.buildActivity(screen, shadowOf(app).nextStartedActivity).setup().get()
    }

    fun stickerTab(main: MainTabActivity) = main.supportFragmentManager.fragments.single { it is StickerFragment } as StickerFragment

    /** The detail screen of a pack in the first row ("热门") of the sticker tab. */
    fun pack(main: MainTabActivity, index: Int = 0): StickerDetailActivity {
        val rows = stickerTab(main).binding.rvStickerMenu
        waitUntil { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.rvSticker)?.adapter != null }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rvSticker)!!
        val detail = open(row, index, StickerDetailActivity::class.java)
        waitUntil { detail.binding.tvTitleName.text.isNotEmpty() && detail.binding.rvSticker.adapter!!.itemCount > 0 }
        return detail
    }

    /** The screens started since the last look, popped. */
    fun started() = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    /** Lets the app's 500 ms guard against double taps pass. */
    fun later() = ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
}
