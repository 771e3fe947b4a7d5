/*
 * Covers the template tab and the template detail screen. templateList switches to the template
 * tab and waits for at least two laid-out items. The grid test checks that each item's image
 * height follows the template's height-to-width ratio. The like test checks that the count comes
 * from the server, that liking adds one and switches the icon, and that a reopened detail screen
 * shows the template as liked and can unlike it.
 */
package com.tech.guka

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.tech.guka.feature.MainTabActivity
import com.tech.guka.feature.fragment.TemplateFragment
import com.tech.guka.feature.main.TemplateDetailActivity
import com.tech.guka.model.TemplateList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class TemplateTest : AppHarness() {

    private fun templateList(): Pair<MainTabActivity, RecyclerView> {
        val main = launchMain()
        main.binding.tabTemplate.performClick()
        val list = main.tab<TemplateFragment>().binding.rvTemp
        // Only at least two children are waited for, so the grid test checks whatever items are
        // laid out, not necessarily all four.
        waitUntil { list.childCount >= 2 }
        return main to list
    }

    @Test
    fun templatesFillATwoColumnGridSizedByTheirRatio() {
        val list = templateList().second
        assertEquals(2, (list.layoutManager as StaggeredGridLayoutManager).spanCount)
        // width x height of the seeded templates, by name
        val sizes = mapOf("开心一天" to (400 to 700), "周末出游" to (600 to 800), "读书笔记" to (500 to 500), "美食打卡" to (480 to 720))
        for (i in 0 until list.childCount) {
            val item = list.getChildAt(i)
            // getValue throws for a name missing from sizes, so any unexpected template name fails
            // the test.
            val (w, h) = sizes.getValue(item.requireViewById<TextView>(R.id.tvName).text.toString())
            val image = item.requireViewById<View>(R.id.ivItem).layoutParams
            // The Float product is truncated by toInt. For a 400 x 700 template drawn 300 px wide,
            // 300 * 1.75 = 525, so the height must be 525.
            assertEquals((image.width * (h.toFloat() / w)).toInt(), image.height)
        }
    }

    /**
     * createdFromResId is the resource id the ImageView's drawable was loaded from. This lets the
     * icon be compared against drawable ids.
     */
    private fun likeIcon(detail: TemplateDetailActivity) = shadowOf(detail.binding.ivLike.drawable).createdFromResId

    @Test
    fun likeShowsTheServersCountAndALikedTemplateOpensLikedAndUnlikes() {
        signIn()
        val (main, list) = templateList()
        // The click goes to llItemTemplate inside the item, not to the item root.
        list.getChildAt(0).requireViewById<View>(R.id.llItemTemplate).performClick()
        val opened = shadowOf(main).nextStartedActivity
        val detail = Robolectric.buildActivity(TemplateDetailActivity::class.java, opened).setup().get()
        waitUntil { detail.binding.tvName.text == "开心一天" }
        // 12 is the server's count before this user likes the template. The like button then moves
        // it to 13.
        assertEquals("12", detail.binding.tvLike.text)
        assertEquals(R.drawable.ic_like_off, likeIcon(detail))
        detail.binding.llLike.performClick()
        waitUntil { detail.binding.tvLike.text == "13" }
        assertEquals(R.drawable.ic_like_on, likeIcon(detail))

        // The extra is the same object the first screen changed: only the like list may mark it liked again.
        opened.getParcelableExtra<TemplateList>("data")!!.isLike = false
        val again = Robolectric.buildActivity(TemplateDetailActivity::class.java, opened).setup().get()
        waitUntil { again.binding.tvName.text == "开心一天" && likeIcon(again) == R.drawable.ic_like_on }
        again.binding.llLike.performClick()
        waitUntil { likeIcon(again) == R.drawable.ic_like_off }
        // Unliking on the reopened screen brings the count back to the server's 12.
        assertEquals("12", again.binding.tvLike.text)
    }
}
