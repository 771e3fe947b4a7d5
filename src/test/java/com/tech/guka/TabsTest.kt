/*
 * Checks that each bottom tab of MainTabActivity shows exactly one visible fragment of its own
 * type and marks only itself selected. Going back to a tab must show the same fragment instance,
 * not a new one.
 */
package com.tech.guka

import com.tech.guka.cache.UserCache
import com.tech.guka.feature.MainTabActivity
import com.tech.guka.feature.fragment.MeFragment
import com.tech.guka.feature.fragment.StickerFragment
import com.tech.guka.feature.fragment.TemplateFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class TabsTest : AppHarness() {

    @Test
    fun switchingTabsShowsEachTabsFragmentAndKeepsIt() {
        // Set before the activity is built, so that its setup already sees the privacy agreement
        // as accepted.
        UserCache.isAgreePrivacyAgreement = true
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        val tabs = listOf(main.binding.tabSticker, main.binding.tabTemplate, main.binding.tabMe)
        // single throws if no fragment, or more than one, is both visible and has a view. Each
        // call therefore also proves that the other tabs' fragments are hidden.
        fun shown() = main.supportFragmentManager.fragments.single { it.isVisible && it.view != null }

        val sticker = shown()
        assertTrue(sticker is StickerFragment)
        main.binding.tabTemplate.performClick()
        val template = shown()
        assertTrue(template is TemplateFragment)
        main.binding.tabMe.performClick()
        assertTrue(shown() is MeFragment)
        // Selection states in the order sticker, template, me.
        assertEquals(listOf(false, false, true), tabs.map { it.isSelected })

        main.binding.tabSticker.performClick()
        // assertSame compares identity, so this fails if switching back recreated the fragment.
        assertSame(sticker, shown())
        main.binding.tabTemplate.performClick()
        assertSame(template, shown())
        assertEquals(listOf(false, true, false), tabs.map { it.isSelected })
    }
}
