/*
 * Drives login, logout, account cancellation and HTTP error handling through the real screens and
 * the repository against the test server. After each step it checks UserCache and the Me tab. The
 * WeChat login flow has a required order: tick the agreement, tap login, then build
 * WXEntryActivity from the intent the app started, because Robolectric only records started
 * activities and never launches them. The last test skips the screens and calls a UserRepository
 * built from the same HttpModule providers the app uses.
 */
package com.tech.guka

import android.view.View
import com.tech.guka.cache.UserCache
import com.tech.guka.di.HttpModule
import com.tech.guka.feature.fragment.MeFragment
import com.tech.guka.feature.main.SetActivity
import com.tech.guka.model.UserLogin
import com.tech.guka.net.repository.UserRepository
import com.tech.guka.wxapi.WXEntryActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class LoginTest : AppHarness() {

    @Test
    fun weChatLoginNeedsTheAgreementThenStoresTheUserAndRefreshesTheMeTab() {
        val main = launchMain()
        main.binding.tabMe.performClick()
        val me = main.tab<MeFragment>()
        assertEquals("点击头像登录", me.binding.tvUserName.text)
        assertEquals(View.GONE, me.binding.llDays.visibility)
        assertEquals("开通咕卡会员，解锁海量专属素材", me.binding.tvDesc.text)

        me.binding.llLogin.performClick()
        // Captured before any tap, so the test can later check that this same login dialog closed
        // once login succeeded.
        val dialog = ShadowDialog.getLatestDialog()
        // Without the agreement ticked, tapping login only shows a toast and starts nothing, so
        // nextStartedActivity stays null.
        tapInDialog(R.id.llLogin)
        assertEquals("请同意用户协议", latestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        tapInDialog(R.id.ffAgree)
        tapInDialog(R.id.llLogin)
        // The second login tap starts WXEntryActivity. Setting it up from that recorded intent is
        // what completes the login. The wait then covers the network round trip and the Me tab
        // refresh.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        waitUntil { UserCache.userMessage != null && me.binding.tvUserName.text == "咕卡咕卡" }
        assertFalse(dialog.isShowing)
        assertTrue(UserCache.currentUser!!.accessToken!!.isNotEmpty())
    }

    @Test
    fun logOutFromSettingsShowsTheLoggedOutMeTab() {
        signIn()
        val main = launchMain()
        main.binding.tabMe.performClick()
        val me = main.tab<MeFragment>()
        me.binding.rvSet.performClick()
        // The settings row starts SetActivity from main, so the intent is read from main's shadow
        // rather than the app's.
        val set = Robolectric.buildActivity(SetActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        set.binding.llLoginOut.performClick()
        tapInDialog(R.id.tvOk)
        // Logging out finishes SetActivity. The Me tab of the still-running main activity must
        // then fall back to the logged-out name.
        waitUntil { set.isFinishing }
        assertNull(UserCache.currentUser)
        assertEquals("点击头像登录", me.binding.tvUserName.text)
    }

    @Test
    fun cancelAccountDeletesItOnTheServerAndLogsOut() {
        // The token is kept so the server can be asked directly afterwards. A 401 from v1/my shows
        // the account is gone on the server, not just cleared locally.
        val token = signIn()
        val set = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        set.binding.llCancelAccount.performClick()
        tapInDialog(R.id.tvOk)
        waitUntil { set.isFinishing }
        assertNull(UserCache.currentUser)
        assertEquals(401, api("GET", "v1/my", token).first)
    }

    @Test
    fun unauthorizedAnswerClearsTheUserAndAFailedOneCarriesTheServerMessage() {
        val logging = HttpModule.provideHttpLoggingInterceptor()
        val retrofit = HttpModule.provideRetrofit(HttpModule.provideOkHttpClient(logging))
        // The token interceptor and error mapping under test are exactly the ones the HttpModule
        // providers wire into the app.
        val repository = UserRepository(HttpModule.provideTokenApiService(retrofit, HttpModule.provideTokenInterceptor(), logging))
        // A user whose credentials the server rejects. Its 401 answer must both surface as the
        // error code and clear UserCache.currentUser.
        UserCache.currentUser = UserLogin("unknown", false)
        assertEquals(401, runBlocking { repository.getUserMsg() }.error!!.code)
        assertNull(UserCache.currentUser)

        // The server refuses an empty code. The repository reports this as code -1 carrying the
        // server's message text, not an HTTP status.
        val failed = runBlocking { repository.wxLogin("") }.error!!
        assertEquals(-1, failed.code)
        assertEquals("invalid authorization code", failed.message)
    }
}
