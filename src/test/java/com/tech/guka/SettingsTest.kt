/*
 * Checks the settings screen's rows: the version text, the intents started by the feedback,
 * rating, share and privacy rows, and that log out and cancel account show only for a signed-in
 * user. Each intent is read from the SetActivity shadow right after its tap. nextStartedActivity
 * consumes the intent, so every read sees only what the preceding tap started.
 */
package com.tech.guka

import android.content.Intent
import android.net.Uri
import android.view.View
import com.tech.guka.feature.main.FeedbackActivity
import com.tech.guka.feature.main.SetActivity
import com.tech.guka.feature.main.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class SettingsTest : AppHarness() {

    @Test
    fun rowsShowTheVersionAndOpenFeedbackRatingShareAndPrivacy() {
        val set = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        // A lambda, so each call reads afresh and returns the intent started by the tap just
        // before it.
        val started = { shadowOf(set).nextStartedActivity }
        assertEquals("1.0.0(17)", set.binding.tvVersion.text.toString())

        set.binding.llFeedBack.performClick()
        assertEquals(FeedbackActivity::class.java.name, started().component?.className)

        set.binding.llGoodComment.performClick()
        val rating = ShadowDialog.getLatestDialog()
        // Confirming the rating dialog opens the market details page for the app's id with no
        // package set, leaving the choice of store open, and closes the dialog.
        rating.requireViewById<View>(R.id.btOk).performClick()
        val market = started()
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals(Uri.parse("market://details?id=com.tech.guka"), market.data)
        assertNull(market.`package`)
        assertFalse(rating.isShowing)

        set.binding.llShare.performClick()
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text begins with the app name taken from resources.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(app.getString(R.string.app_name)))

        set.binding.llXy.performClick()
        val privacy = started()
        assertEquals(WebViewActivity::class.java.name, privacy.component?.className)
        // The privacy row opens WebViewActivity with type "2".
        assertEquals("2", privacy.getStringExtra("type"))
    }

    @Test
    fun logOutAndCancelAccountRowsShowOnlyWhenLoggedIn() {
        val loggedOut = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        assertEquals(View.GONE, loggedOut.binding.llLoginOut.visibility)
        assertEquals(View.GONE, loggedOut.binding.llCancelAccount.visibility)

        signIn()
        // A second activity is built after signIn, because the first one already laid out its rows
        // for a logged-out user.
        val loggedIn = Robolectric.buildActivity(SetActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, loggedIn.binding.llLoginOut.visibility)
        assertEquals(View.VISIBLE, loggedIn.binding.llCancelAccount.visibility)
    }
}
