/*
 * Checks the launch path. The splash screen stays open just under two seconds, then logs under the
 * UMConfigure tag, finishes, and starts MainTabActivity. That activity opens with the sticker tab
 * selected and StickerFragment as its only visible fragment.
 */
package com.tech.guka

import com.tech.guka.feature.MainTabActivity
import com.tech.guka.feature.SplashActivity
import com.tech.guka.feature.fragment.StickerFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

class LaunchTest : AppHarness() {

    @Test
    fun splashInitsAnalyticsAfterTwoSecondsAndOpensTheStickerTab() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Running 1900 ms and then another 100 ms puts the checks on either side of the two-second
        // point: still open just before, finishing at it.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS)
        assertFalse(splash.isFinishing)
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(splash.isFinishing)
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").isNotEmpty())
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainTabActivity::class.java.name, next.component?.className)

        // The activity is built from the splash's own Intent, so any extras it carries take
        // effect.
        val main = Robolectric.buildActivity(MainTabActivity::class.java, next).setup().get()
        assertTrue(main.binding.tabSticker.isSelected)
        assertFalse(main.binding.tabTemplate.isSelected)
        val shown = main.supportFragmentManager.fragments.single { it.isVisible }
        assertTrue(shown is StickerFragment)
    }
}
