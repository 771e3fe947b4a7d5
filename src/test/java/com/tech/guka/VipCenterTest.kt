/*
 * Follows a signed-in user from the Me tab into the VIP centre. The VIP centre lists three plans,
 * refuses submit until a plan is picked, and pays through WeChat twice: once cancelled and once
 * paid. After payment the user's VIP days show, the VIP screen finishes and its countdown stops.
 * Back on the sticker tab, a VIP-only pack then shows the free label. answerPay links the app's
 * pay request to the server's latest order. later() is needed between submits so that the
 * double-tap guard does not swallow a click. A second test checks the day thresholds for
 * UserCache's two VIP flags.
 */
package com.tech.guka

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.tech.guka.cache.UserCache
import com.tech.guka.feature.MainTabActivity
import com.tech.guka.feature.fragment.MeFragment
import com.tech.guka.feature.main.VipCenterActivity
import com.tech.guka.model.UserMessage
import com.tech.guka.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.openapi.StandInWeChat
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class VipCenterTest : TabsHarness() {

    /** Plays WeChat's answer to the pay request the app sent for the user's latest order. */
    private fun answerPay() {
        // started() pops every started screen, and single() requires exactly one: the WeChat pay
        // answer.
        val answer = started().single()
        assertEquals(WXPayEntryActivity::class.java.name, answer.component?.className)
        // The answer must carry the prepayId of the user's latest server order, which ties the pay
        // request to that order.
        assertEquals(server.orders("wx_user").last().prepayId, answer.getStringExtra("standin_wx_code"))
        Robolectric.buildActivity(WXPayEntryActivity::class.java, answer).setup()
        // Building the entry activity delivers the answer, and idling the main looper runs
        // whatever it posts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun vipCentreListsPlansAndPaysForThePickedOneThroughWeChat() {
        signIn()
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        waitUntil { "会员" in texts(main) }
        main.binding.tabMe.performClick()
        val me = main.supportFragmentManager.fragments.single { it is MeFragment } as MeFragment
        me.binding.ivVip.performClick()
        val screen = Robolectric.buildActivity(VipCenterActivity::class.java, started().single()).setup()
        val vip = screen.get()
        val plans = vip.binding.rv
        waitUntil { plans.adapter!!.itemCount == 3 && plans.findViewHolderForAdapterPosition(2) != null }
        val countdowns = (0..2).map { plans.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.llTime)!!.visibility }
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), countdowns) // 30, 365 and 7 days

        vip.binding.ivSubmit.performClick()
        // With no plan picked, submit shows this toast and starts no screen.
        assertEquals("请选择套餐", latestToast())
        assertTrue(started().isEmpty())

        plans.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Advances the clock one second, past the app's double-tap guard, so the next submit is
        // not ignored.
        later()
        vip.binding.ivSubmit.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        answerPay()
        assertEquals(app.getString(R.string.pay_vip_cancle), latestToast())
        // The cancelled payment leaves one unpaid order for plan 1, the plan at position 0, and
        // grants no VIP days.
        assertEquals(listOf(1 to false), server.orders("wx_user").map { it.planId to it.paid })
        assertEquals(0, server.vipDays("wx_user"))

        // Set before the second submit so that this time the WeChat answer reports a payment.
        StandInWeChat.answerPaid = true
        later()
        vip.binding.ivSubmit.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The server marks the latest order paid before the answer reaches the app. markPaid
        // returning true shows that the prepayId matched an order.
        assertTrue(server.markPaid(server.orders("wx_user").last().prepayId))
        answerPay()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits until the cached user has VIP days and the Me tab shows 30, the length of the
        // picked plan.
        waitUntil { (UserCache.userMessage?.vipDays ?: 0) > 0 && me.binding.tvDay.text == "30" }
        assertTrue(vip.isFinishing)
        // The third plan's seconds view is grabbed before the screen is destroyed, so its text can
        // be compared afterwards.
        val second = plans.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tvTimeSecond)!!
        screen.destroy()
        val shown = second.text.toString()
        // Three seconds of looper time would tick a running countdown at least once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(shown, second.text.toString()) // the countdown stopped with the screen

        main.binding.tabSticker.performClick()
        waitUntil { "会员" !in texts(main) && "免费" in texts(main) }
        // pack(main, 1) opens the second pack of the first row.
        assertEquals("免费", pack(main, 1).binding.tvTypeName.text) // 星空物语, a VIP-only pack
    }

    @Test
    fun permanentVipOnlyAt1000Or10000DaysMonthVipAtAnyPositiveDaysNeitherLoggedOut() {
        signIn()
        // Replaces the cached user message with one holding only days, then returns the pair
        // (isPermanentVip, isMonthVip).
        fun vip(days: Int) = UserCache.run { userMessage = UserMessage(vipDays = days); isPermanentVip to isMonthVip }
        // 1000 and 10000 give both flags. 999 and 1 give only the month flag. 0 gives neither, so
        // permanent VIP needs exactly 1000 or 10000 days.
        assertEquals(
            listOf(true to true, true to true, false to true, false to true, false to false),
            listOf(1000, 10000, 999, 1, 0).map(::vip)
        )
        // With no current user, both flags are false even at 10000 days.
        UserCache.currentUser = null
        assertEquals(false to false, vip(10000))
    }
}
