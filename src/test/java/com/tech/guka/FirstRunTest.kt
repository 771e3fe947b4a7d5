/*
 * Checks the privacy agreement dialog MainTabActivity shows on first run. Agreeing closes it, sets
 * UserCache.isAgreePrivacyAgreement, logs under the UMConfigure tag, and leaves no dialog on the
 * next launch. Cancelling finishes the activity with the flag still false. The two clickable
 * titles each open WebViewActivity with their own type extra.
 */
package com.tech.guka

import android.app.Dialog
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.tech.guka.cache.UserCache
import com.tech.guka.feature.MainTabActivity
import com.tech.guka.feature.main.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

class FirstRunTest : AppHarness() {

    private fun launchMain() = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()

    /**
     * Found by its agree button, so other dialogs shown during launch are ignored; the latest one
     * still showing is taken.
     */
    private fun agreementDialog(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.tvAgeeEnter) != null }

    @Test
    fun agreeingStoresTheFlagAndInitsAnalyticsSoTheDialogIsNotShownAgain() {
        launchMain()
        val dialog = agreementDialog()!!
        dialog.requireViewById<View>(R.id.tvAgeeEnter).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(UserCache.isAgreePrivacyAgreement)
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").isNotEmpty())

        // A second launch within the same test reads the stored flag, so no agreement dialog
        // appears.
        launchMain()
        assertNull(agreementDialog())
    }

    @Test
    fun cancellingTheAgreementClosesTheApp() {
        val main = launchMain()
        agreementDialog()!!.requireViewById<View>(R.id.tvCancle).performClick()
        assertTrue(main.isFinishing)
        assertFalse(UserCache.isAgreePrivacyAgreement)
    }

    @Test
    fun theLinksSitOnTheTwoTitlesAndOpenPrivacyAndTerms() {
        val main = launchMain()
        val content = agreementDialog()!!.requireViewById<TextView>(R.id.tvContentName)
        assertTrue(content.movementMethod is LinkMovementMethod)
        val text = content.text as Spanned
        // Spans are sorted by start position so the titles come out in text order.
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        val titles = spans.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
        assertEquals(listOf("《隐私政策》", "《用户协议》"), titles)
        // Each span is clicked in turn and the started activity is read straight away, so each
        // type lines up with its title: the first title gives "2" and the second gives "1".
        val types = spans.map {
            it.onClick(content)
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component?.className)
            intent.getStringExtra("type")
        }
        assertEquals(listOf("2", "1"), types)
    }
}
