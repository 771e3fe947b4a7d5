/*
 * Checks which page the web screens load and what title they show. WebViewActivity picks its page
 * from the type extra: "1" loads the terms under the set_terms title, while "2" or no value loads
 * the privacy page. FeedbackActivity loads its own page without any extra. Each screen is built
 * with setup, and the shadow WebView's lastLoadedUrl is read afterwards.
 */
package com.tech.guka

import android.content.Intent
import com.tech.guka.feature.main.FeedbackActivity
import com.tech.guka.feature.main.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class WebPagesTest : AppHarness() {

    private fun page(type: String?): WebViewActivity {
        // putExtra with a null String stores null, so page(null) reads the same as an intent
        // without the extra.
        val intent = Intent(app, WebViewActivity::class.java).putExtra("type", type)
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun typeOneLoadsTheTermsWithTheirTitleAndAnyOtherTypeThePrivacyPage() {
        val terms = page("1")
        assertEquals("https://app-docs.example/terms-of-use/", shadowOf(terms.binding.wvContent).lastLoadedUrl)
        assertEquals(app.getString(R.string.set_terms), terms.binding.tvTitleName.text.toString())

        val privacy = page("2")
        assertEquals("https://app-docs.example/privacy-policy/", shadowOf(privacy.binding.wvContent).lastLoadedUrl)
        // A null type falls back to the privacy page, just as "2" does.
        assertEquals("https://app-docs.example/privacy-policy/", shadowOf(page(null).binding.wvContent).lastLoadedUrl)
    }

    @Test
    fun feedbackLoadsItsPage() {
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        assertEquals("https://app-docs.example/feedback/", shadowOf(feedback.binding.wvContent).lastLoadedUrl)
    }
}
