package com.tech.guka

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tech.guka.cache.UserCache
import com.tech.guka.feature.MainTabActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Opens the main tabs as a returning user would (privacy agreement already given). */
fun launchMain(): MainTabActivity {
    UserCache.isAgreePrivacyAgreement = true
    return Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
}

inline fun <reified T : Fragment> MainTabActivity.tab(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

fun latestToast(): String = ShadowToast.getLatestToast().view!!.requireViewById<TextView>(R.id.tvToastContent).text.toString()

/** Taps the view with this id in the latest dialog. */
fun tapInDialog(id: Int) = ShadowDialog.getLatestDialog().requireViewById<View>(id).performClick()

/** A plain HTTP call to the stand-in server; a form makes it a request with a body. Returns the status code and JSON. */
fun AppHarness.api(method: String, path: String, token: String, form: Map<String, String>? = null): Pair<Int, JsonObject> {
    val body = form?.let { FormBody.Builder().apply { it.forEach { (k, v) -> add(k, v) } }.build() }
    val request = Request.Builder().url("${server.url}/api/$path").header("Authorization", token).method(method, body).build()
    return OkHttpClient().newCall(request).execute().use { it.code to JsonParser.parseString(it.body!!.string()).asJsonObject }
}
