package com.tech.guka

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.bumptech.glide.Glide
import com.google.gson.JsonParser
import com.tech.guka.cache.UserCache
import com.tech.guka.model.UserLogin
import com.tech.guka.server.StandInServer
import com.tencent.mm.opensdk.openapi.StandInWeChat
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Every test runs the app against its own stand-in server, reached through the guka.server setting.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppHarness {
    lateinit var server: StandInServer
    val app: MyApp get() = RuntimeEnvironment.getApplication() as MyApp

    @Before
    fun startServer() {
        server = StandInServer()
        System.setProperty("guka.server", server.start())
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device1")
        StandInWeChat.account = "wx_user"
        StandInWeChat.answerPaid = false
        // EventBus.getDefault() outlives a test's activities; each test starts with a fresh bus.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stopServer() {
        Glide.tearDown()
        server.shutdown()
        System.clearProperty("guka.server")
    }

    /** Runs the main looper until condition holds; background work (network, uploads) goes on meanwhile. */
    fun waitUntil(timeoutMillis: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMillis ms" }
            Thread.sleep(20)
        }
    }

    /** Signs account in on the server, as WeChat sign-in would, and stores the user the way the app does. */
    fun signIn(account: String = "wx_user"): String {
        val body = FormBody.Builder().add("authorization_code", "$account:${System.nanoTime()}").build()
        val request = Request.Builder().url("${server.url}/api/v1/auth/weixin_app").post(body).build()
        val json = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        val token = JsonParser.parseString(json).asJsonObject["data"].asJsonObject["access_token"].asString
        UserCache.isAgreePrivacyAgreement = true
        UserCache.currentUser = UserLogin(token, false)
        return token
    }

    fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)
}
