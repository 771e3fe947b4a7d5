/*
 * Tests when an upgrade prompt appears and whether it can be closed. The first test gets the
 * upgrade from the server at launch and expects a dialog with no close button that cannot be
 * cancelled, showing the version and notes. The second calls updateVersion directly with three
 * inputs. It checks that a disabled upgrade shows nothing even with a higher code, that an enabled
 * one at code 100 shows nothing, and that an optional one at 101 can be cancelled and closed.
 */
package com.tech.guka

import android.view.View
import com.tech.guka.dialog.updateVersion
import com.tech.guka.model.AppUpgrade
import com.tech.guka.server.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

class VersionCheckTest : AppHarness() {

    @Test
    fun forcedUpdateFromTheServerShowsADialogWithoutClose() {
        server.upgrade = StandInServer.Upgrade(true, true, "修复若干问题", "1.2.0", 101)
        launchMain()
        // The dialog is found by ivClose being present; the view is present even while its
        // visibility is GONE.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ivClose) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("1.2.0", "修复若干问题")))
        assertEquals(View.GONE, dialog.requireViewById<View>(R.id.ivClose).visibility)
        assertFalse(shadowOf(dialog).isCancelable)
    }

    @Test
    fun onlyAnEnabledNewerVersionAsksAndAnOptionalOneCloses() {
        val main = launchMain()
        // Disabled at code 200: isEnable false alone must keep the dialog away.
        main.updateVersion(AppUpgrade(isEnable = false, minimalVersionCode = 200))
        main.updateVersion(AppUpgrade(isEnable = true, minimalVersionCode = 100))
        // No shown dialog contains ivClose, so neither of the two calls above opened an update
        // dialog.
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.ivClose) != null })

        main.updateVersion(AppUpgrade(isEnable = true, isForce = false, minimalVersionCode = 101))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(shadowOf(dialog).isCancelable)
        dialog.requireViewById<View>(R.id.ivClose).performClick()
        assertFalse(dialog.isShowing)
    }
}
