/*
 * Drives the sticker tab and the pack detail screen through Robolectric. The home tab is checked
 * for its category rows, the layout of each row's pack list and its back-to-top button. The detail
 * screen is checked for installing a pack, showing it as installed when opened again, placing a
 * sticker in the preview, and sending a VIP-only pack to the VIP centre. A last test covers
 * tapping install after the server is gone. Every test calls homeRows before reading rows by
 * index, because that call holds back until three rows and their packs have been laid out.
 */
package com.tech.guka

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tech.guka.feature.fragment.StickerFragment
import com.tech.guka.feature.main.StickerDetailActivity
import com.tech.guka.feature.main.VipCenterActivity
import com.tech.guka.model.StickerCategoryList
import com.tech.guka.views.sticker.StickerConst
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

class StickerHomeTest : AppHarness() {

    /**
     * Returns the outer list only once it holds three row views and each row's inner pack list has
     * at least one child. Only then can callers use getChildAt(0..2) without getting null.
     */
    private fun homeRows(home: StickerFragment): RecyclerView {
        val menu = home.binding.rvStickerMenu
        waitUntil { menu.childCount == 3 && (0..2).all { packs(menu, it).childCount > 0 } }
        return menu
    }

    /**
     * getChildAt counts laid-out child views, not adapter positions, so row is the row's place on
     * screen. requireViewById throws if that row has no rvSticker.
     */
    private fun packs(menu: RecyclerView, row: Int) = menu.getChildAt(row).requireViewById<RecyclerView>(R.id.rvSticker)

    @Test
    fun homeListsCategoriesWithTheirPacksAndScrollsBackToTop() {
        val home = launchMain().tab<StickerFragment>()
        val menu = homeRows(home)
        // The first text found in each row view is taken as that row's category title.
        assertEquals(listOf("热门", "手账", "萌宠"), (0..2).map { texts(menu.getChildAt(it)).first() })
        assertEquals(listOf("元气早餐", "免费", "星空物语", "会员"), texts(packs(menu, 0)))
        assertEquals(RecyclerView.HORIZONTAL, (packs(menu, 0).layoutManager as LinearLayoutManager).orientation)
        // GridLayoutManager extends LinearLayoutManager, so the cast on the line above would also
        // pass for a grid. This check is what rules a grid out for the first row.
        assertFalse(packs(menu, 0).layoutManager is GridLayoutManager)
        assertEquals(3, (packs(menu, 2).layoutManager as GridLayoutManager).spanCount)

        val scroll = home.binding.scrollview
        // Scrolling 300 px down has to make ivTop visible before it is tapped.
        scroll.scrollTo(0, 300)
        assertEquals(View.VISIBLE, home.binding.ivTop.visibility)
        home.binding.ivTop.performClick()
        // Runs posted main-looper work for one second of clock time, so the scroll back has
        // finished before scrollY and the button's visibility are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(0, scroll.scrollY)
        assertEquals(View.GONE, home.binding.ivTop.visibility)
    }

    @Test
    fun packDetailListsInstallsAndPreviewsStickersAndSendsNonVipToTheVipCentre() {
        signIn()
        val main = launchMain()
        val menu = homeRows(main.tab())
        packs(menu, 0).getChildAt(0).performClick()
        // nextStartedActivity pops the intent. It is kept in opened because the same intent is
        // used again to build the second detail screen.
        val opened = shadowOf(main).nextStartedActivity
        val detail = Robolectric.buildActivity(StickerDetailActivity::class.java, opened).setup().get()
        waitUntil { detail.binding.rvSticker.adapter?.itemCount == 5 && detail.binding.tvTitleName.text == "元气早餐" }
        detail.binding.tvDownLoad.performClick()
        waitUntil { detail.binding.tvStatusName.text == "已安装" }
        assertEquals("立即使用", detail.binding.tvDownLoad.text)
        // Opened again, the screen learns from the server's list of my categories that the pack is installed (the
        // extra is the object the first screen marked installed).
        opened.getParcelableExtra<StickerCategoryList>("data")!!.isGain = false
        val again = Robolectric.buildActivity(StickerDetailActivity::class.java, opened).setup().get()
        waitUntil { again.binding.tvStatusName.text == "已安装" }

        // Tapping the first item in rvMe must add exactly one sticker to the preview, and that
        // sticker must be an image sticker.
        waitUntil { again.binding.rvMe.childCount > 0 }
        again.binding.rvMe.getChildAt(0).performClick()
        waitUntil { again.binding.stickerView.stickers.size == 1 }
        assertEquals(StickerConst.TYPE_IMAGE, again.binding.stickerView.stickers[0].type)

        // The second child of the first row, opened here without the VIP membership that signIn
        // gives.
        packs(menu, 0).getChildAt(1).performClick()
        val vipPack = Robolectric.buildActivity(StickerDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil { vipPack.binding.tvTitleName.text == "星空物语" }
        vipPack.binding.tvDownLoad.performClick()
        assertEquals(VipCenterActivity::class.java.name, shadowOf(vipPack).nextStartedActivity.component?.className)
    }

    @Test
    fun installBeforeThePacksStickersHaveLoadedDoesNothing() {
        signIn()
        val menu = homeRows(launchMain().tab())
        packs(menu, 0).getChildAt(0).performClick()
        // The server is shut down after the pack is tapped but before its detail screen is built.
        // The screen's requests therefore fail, and install is tapped with no stickers loaded.
        server.shutdown()
        val detail = Robolectric.buildActivity(StickerDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        detail.binding.tvDownLoad.performClick()
        // Passes only if no shown dialog contains the ivDown view.
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.ivDown) != null })
    }
}
