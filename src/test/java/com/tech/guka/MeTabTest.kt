/*
 * Checks the Me tab for a signed-in member. It buys a plan through the server API, marks that
 * order paid, and creates two works through StickerViewModel. It then verifies the name, the
 * member days, the two-column grid and deleting one work from the list. Every step is gated by
 * waitUntil on server or view state, because loading and saving finish asynchronously.
 */
package com.tech.guka

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tech.guka.cache.UserCache
import com.tech.guka.feature.fragment.MeFragment
import com.tech.guka.feature.main.StickerViewModel
import org.junit.Assert.assertEquals
import org.junit.Test

class MeTabTest : AppHarness() {

    @Test
    fun meTabShowsTheVipUserAndTheirWorksAndDeletesOne() {
        val token = signIn()
        val order = api("POST", "v1/user/buy_member?payment_method=weixin", token, mapOf("plan_id" to "1")).second
        // Marking the order's prepay id paid makes the user a member, which is why the days text
        // is later expected to read 30.
        server.markPaid(order["data"].asJsonObject["prepayid"].asString)
        val main = launchMain()
        // The works are created in the book whose id the main screen stores in UserCache once it
        // loads, so creation waits for a non-zero id.
        waitUntil { UserCache.bookId > 0 }
        val notes = ViewModelProvider(main)[StickerViewModel::class.java]
        notes.createNotes(main, UserCache.bookId, "{\"stickers\":[]}", 300, 600)
        notes.createNotes(main, UserCache.bookId, "{\"stickers\":[]}", 400, 400)
        waitUntil { server.notes("wx_user").size == 2 }

        main.binding.tabMe.performClick()
        val me = main.tab<MeFragment>()
        waitUntil { me.binding.rvMe.childCount == 2 && me.binding.tvDay.text == "30" }
        assertEquals("咕卡咕卡", me.binding.tvUserName.text)
        assertEquals(View.VISIBLE, me.binding.llDays.visibility)
        assertEquals(2, (me.binding.rvMe.layoutManager as StaggeredGridLayoutManager).spanCount)

        // Deleting the first card asks for confirmation; only after tvOk does the list shrink, the
        // toast appear and the server drop one note.
        me.binding.rvMe.getChildAt(0).requireViewById<View>(R.id.ivDel).performClick()
        tapInDialog(R.id.tvOk)
        waitUntil { me.binding.rvMe.childCount == 1 }
        assertEquals("删除成功", latestToast())
        assertEquals(1, server.notes("wx_user").size)
    }
}
