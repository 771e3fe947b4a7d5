/*
 * Launches MainTabActivity with the server reporting an enabled upgrade and waits for the update
 * dialog. Tapping the dialog's update area must start an ACTION_VIEW intent for this app's market
 * page, and the dialog must stay shown afterwards.
 */
package com.tech.guka

import android.content.Intent
import android.net.Uri
import android.view.View
import com.tech.guka.cache.UserCache
import com.tech.guka.feature.MainTabActivity
import com.tech.guka.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class UpdateDialogTest : AppHarness() {

    @Test
    fun theUpdateButtonOpensTheAppsMarketPageAndLeavesTheDialogShowing() {
        UserCache.isAgreePrivacyAgreement = true
        // Version code 101 is enough to prompt: VersionCheckTest shows that 100 does not prompt
        // and 101 does.
        server.upgrade = StandInServer.Upgrade(isEnable = true, minimalVersion = "1.1.0", minimalVersionCode = 101)
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.updateLayout) != null }
        // getLatestDialog is the dialog that the wait above found with updateLayout.
        val dialog = ShadowDialog.getLatestDialog()

        dialog.requireViewById<View>(R.id.updateLayout).performClick()
        val market = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals(Uri.parse("market://details?id=com.tech.guka"), market.data)
        // The dialog is still showing after the market page was started.
        assertTrue(dialog.isShowing)
    }
}
