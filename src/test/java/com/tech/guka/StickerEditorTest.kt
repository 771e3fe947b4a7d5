/*
 * Exercises the sticker editor: adding image and text stickers, editing text on tap, saving new
 * and opened works, loading bodies in both JSON shapes, the complete screen, and a few helpers.
 * openEditor starts StickerEditActivity through its static starter, then builds it from the intent
 * the host recorded. The private api helper sends forms to v1 endpoints and returns only the data
 * member. Saves are checked on the server through its notes and stored object keys, polling with
 * waitUntil because uploads finish off the main thread.
 */
package com.tech.guka

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.tech.guka.cache.UserCache
import com.tech.guka.feature.MainTabActivity
import com.tech.guka.feature.fragment.MeFragment
import com.tech.guka.feature.main.EditStickerFragment
import com.tech.guka.feature.main.StickerCompleteActivity
import com.tech.guka.feature.main.StickerEditActivity
import com.tech.guka.utils.BitmapUtil
import com.tech.guka.views.sticker.AttributesText
import com.tech.guka.views.sticker.StickerCenter
import com.tech.guka.views.sticker.StickerConst
import com.tech.guka.views.sticker.StickerData
import com.tech.guka.views.sticker.StickerDatas
import com.tech.guka.views.sticker.StickerManager
import com.tech.guka.views.sticker.StickerSize
import com.tech.guka.views.sticker.StickerView
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

class StickerEditorTest : AppHarness() {
    /**
     * A getter, so each read uses the server's current URL. The image it names is 400 x 700, as
     * the complete screen test checks.
     */
    private val background get() = "${server.url}/static/template/301.png"

    /**
     * Unlike the shared api extension, this version puts the path under api/v1, sends no body on
     * GET and returns only the data member.
     */
    private fun api(token: String, method: String, path: String, vararg form: Pair<String, String>): JsonElement {
        // OkHttp refuses a request body on GET, so GET gets null and every other method gets a
        // form, even an empty one.
        val body = if (method == "GET") null else FormBody.Builder().apply { form.forEach { add(it.first, it.second) } }.build()
        val request = Request.Builder().url("${server.url}/api/v1/$path").header("Authorization", token).method(method, body)
        return OkHttpClient().newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()) }
            .asJsonObject["data"]
    }

    /**
     * The defaults open a new work (note id 0) with an empty body on a 400 x 700 canvas.
     */
    private fun openEditor(host: Activity, noteId: Int = 0, body: String = "", w: Int = 400, h: Int = 700): StickerEditActivity {
        StickerEditActivity.startBackground(noteId, background, body, null, w, h)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(StickerEditActivity::class.java, intent).setup().get()
    }

    private fun bareHost() = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun item(list: RecyclerView, position: Int): View {
        // RecyclerView binds rows only after layout, so the test waits for the holder before
        // returning its view.
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The coordinates are in the view's own space, and the event carries no meta state.
     */
    private fun touch(view: View, action: Int, x: Float, y: Float) =
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    @Test
    fun editorAddsStickersEditsTextOnTapAndSavesOnFinish() {
        val token = signIn()
        val sticker = "${server.url}/static/sticker/1001.png"
        // A personal category holding one image, so the sticker tab shows exactly one category
        // with one page.
        api(token, "POST", "my/sticker_categories", "name" to "mine", "parent_id" to "1", "images" to sticker, "is_vip" to "false")
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        waitUntil { UserCache.bookId > 0 }
        val editor = openEditor(main)
        val b = editor.binding
        b.ivTabSticker.performClick()
        waitUntil { b.vp.adapter?.count == 1 && b.rvCategory.adapter?.itemCount == 1 }
        val page = editor.supportFragmentManager.fragments.filterIsInstance<EditStickerFragment>().single()
        item(page.binding.mContentRecyclerView, 0).performClick()
        waitUntil { b.sticker.stickers.size == 1 }
        assertEquals(sticker, b.sticker.stickers[0].value)

        b.ivTabFont.performClick()
        b.etContent.setText("hello sticker")
        b.ivStyle.performClick()
        // Style 1 and colour 3, one size step up, and a seek bar at 50 give
        // AttributesText("pingfang", 15, "#FF6A6A", 50), as the check below shows.
        item(b.rvFontStyle, 1).performClick()
        b.ivFontSizeAdd.performClick()
        b.ivColor.performClick()
        item(b.rvColorStyle, 3).performClick()
        b.sbProgress.progress = 50
        b.tvFontSave.performClick()
        val text = b.sticker.stickers[1]
        assertEquals("hello sticker", text.value)
        assertEquals(AttributesText("pingfang", 15f, "#FF6A6A", 50f), text.attributes)

        // A draft left in the text panel is not what a tapped sticker shows or keeps.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        b.ivTabFont.performClick()
        b.etContent.setText("draft")
        b.vFontTop.performClick()
        // A touch away from the text comes first; the down and up pair at its centre then makes
        // the last gesture a tap on that sticker.
        touch(b.sticker, MotionEvent.ACTION_DOWN, 1f, 1f)
        touch(b.sticker, MotionEvent.ACTION_DOWN, text.center.x, text.center.y)
        touch(b.sticker, MotionEvent.ACTION_UP, text.center.x, text.center.y)
        assertEquals(View.VISIBLE, b.llFontDialog.visibility)
        // The panel shows the tapped sticker's text, not the draft typed before it.
        assertEquals("hello sticker", b.etContent.text.toString())
        b.etContent.setText("bye")
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        b.tvFontSave.performClick()
        // Saving edits the tapped sticker in place: there are still two stickers, only the text
        // changed, and the attributes are unchanged.
        assertEquals(listOf(sticker, "bye"), b.sticker.stickers.map { it.value })
        assertEquals(AttributesText("pingfang", 15f, "#FF6A6A", 50f), b.sticker.stickers[1].attributes)

        // Back opens a dialog whose finish button saves the work, and the saved note body then
        // holds both stickers in order.
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvFinish)!!.performClick()
        waitUntil { server.notes("wx_user").isNotEmpty() }
        val saved = Gson().fromJson(server.notes("wx_user").single().body, StickerDatas::class.java)
        assertEquals(listOf(sticker, "bye"), saved.stickers!!.map { it.value })
    }

    @Test
    fun savingANewWorkAsksForTheBookSetsTheCanvasAsCoverAndOpensTheCompleteScreen() {
        signIn()
        // No MainTabActivity has run, so UserCache.bookId is 0 and the editor asks for the book.
        val editor = openEditor(bareHost())
        editor.binding.ivSave.performClick()
        // The book chooser is an AlertDialog list, and item 0 picks the first book.
        waitUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(0)
        // A note whose imageUrl is set means the canvas snapshot upload has finished.
        waitUntil { server.notes("wx_user").singleOrNull()?.imageUrl?.isNotEmpty() == true }
        val note = server.notes("wx_user").single()
        val key = server.objectKeys().single()
        assertTrue(note.imageUrl.endsWith(key))
        val shot = server.objectBytes(key)!!.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The snapshot is as wide as the laid-out canvas and as tall as the requested 700.
        assertEquals(listOf(editor.binding.sticker.width, 700), listOf(shot.width, shot.height))
        waitUntil { shadowOf(editor).peekNextStartedActivity() != null }
        val complete = shadowOf(editor).nextStartedActivity
        assertEquals(StickerCompleteActivity::class.java.name, complete.component?.className)
        assertEquals(note.imageUrl, complete.getStringExtra("img"))
    }

    @Test
    fun savingAnOpenedWorkEditsItInPlace() {
        val token = signIn()
        // The user's first book, with a note created in it directly through the API.
        val book = api(token, "GET", "books").asJsonArray[0].asJsonObject["id"].asInt
        val id = api(token, "POST", "books/$book/notes", "body" to "{}", "width" to "400", "height" to "700")
            .asJsonObject["id"].asInt
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        waitUntil { UserCache.bookId == book }
        val editor = openEditor(main, noteId = id, body = "{}")
        editor.binding.ivSave.performClick()
        waitUntil { server.notes("wx_user").single().imageUrl.isNotEmpty() }
        val note = server.notes("wx_user").single()
        // The same id shows the save updated the opened note rather than creating another.
        assertEquals(id, note.id)
        // currentFlattenBG in the saved body records the background the work was opened on.
        assertEquals(background, Gson().fromJson(note.body, StickerDatas::class.java).currentFlattenBG)
    }

    @Test
    fun savingIntoABookTheServerRejectsShowsItsMessageAndStops() {
        signIn()
        UserCache.bookId = 1 // a book the server does not know
        val editor = openEditor(bareHost())
        editor.binding.ivSave.performClick()
        waitUntil { ShadowToast.getLatestToast() != null }
        assertEquals("book not found", ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tvToastContent)!!.text)
        waitUntil { !ShadowDialog.getLatestDialog().isShowing } // the loading closes
        // A rejected book leaves nothing stored and starts no complete screen.
        assertTrue(server.notes("wx_user").isEmpty() && server.objectKeys().isEmpty())
        assertNull(shadowOf(editor).nextStartedActivity)
    }

    @Test
    fun completeScreenShowsTheImageAndBackCloses() {
        val host = bareHost()
        StickerCompleteActivity.start(background)
        val intent = shadowOf(host).nextStartedActivity
        val complete = Robolectric.buildActivity(StickerCompleteActivity::class.java, intent).setup().get()
        // The 400x700 image, not the square placeholder.
        val images = listOf(complete.binding.ivSticker, complete.binding.ivShowPic)
        // This checks the aspect ratio without exact sizes: height * 4 == width * 7 holds for 400
        // x 700 (2800 == 2800) but fails for a square.
        waitUntil { images.all { it.drawable.intrinsicHeight * 4 == it.drawable.intrinsicWidth * 7 } }
        complete.binding.flBack.performClick()
        assertTrue(complete.isFinishing)
    }

    @Test
    fun editingAWorkFromTheMeTabOpensTheEditorWithItsBodyAndSize() {
        val token = signIn()
        val book = api(token, "GET", "books").asJsonArray[0].asJsonObject["id"].asInt
        val body = """{"stickers":[{"type":"image","value":"x","size":{"width":300,"height":90},"center":{"x":150,"y":20}},
            {"type":"text","value":"old","size":{"width":120,"height":40},"center":{"x":160,"y":400}}],"currentFlattenBG":"$background"}"""
        api(token, "POST", "books/$book/notes", "body" to body, "width" to "300", "height" to "500")
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        main.binding.tabMe.performClick()
        // The Me fragment must be visible before its list is read.
        waitUntil { main.supportFragmentManager.fragments.any { it is MeFragment && it.isVisible } }
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        // Tapping ivEdit on the first work starts the editor with that note's body, width and
        // height.
        item(me.binding.rvMe, 0).findViewById<View>(R.id.ivEdit)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val editor = Robolectric.buildActivity(StickerEditActivity::class.java, intent).setup().get()
        waitUntil { editor.binding.sticker.stickers.size == 2 }
        // The canvas height is the note's 500, and the ratio is 300 / 500 = 0.6.
        assertEquals(500, editor.binding.sticker.layoutParams.height)
        assertEquals(0.6f, StickerConst.ratio)
        assertEquals("old", editor.binding.sticker.stickers[1].value)
    }

    @Test
    fun openedBodiesOfBothShapesFitTheFirstStickerToTheCanvas() {
        val host = bareHost()
        val template = """{"stickers":[{"type":"image","value":"x","size":[300,90],"center":[150,20]},
            {"type":"text","value":"hi","size":[80,30],"center":[60,70]}]}"""
        // Array shapes on a 600 x 800 canvas: the image sticker's value is cleared and it becomes
        // 300 x 400, centred at (150, 210). The text sticker keeps what the body gave it.
        val t = openEditor(host, body = template, w = 600, h = 800).binding.sticker
        waitUntil { t.stickers.size == 2 }
        assertEquals(listOf("", "hi"), t.stickers.map { it.value })
        assertEquals(listOf(300f, 400f, 150f, 210f), t.stickers[0].run { listOf(size.width, size.height, center.x, center.y) })
        assertEquals(listOf(80f, 30f, 60f, 70f), t.stickers[1].run { listOf(size.width, size.height, center.x, center.y) })

        // The same body rewritten with object shapes for size and center.
        val datas = template.replace("[300,90]", """{"width":300,"height":90}""").replace("[150,20]", """{"x":150,"y":20}""")
            .replace("[80,30]", """{"width":80,"height":30}""").replace("[60,70]", """{"x":60,"y":70}""")
        val d = openEditor(host, body = datas, w = 600, h = 800).binding.sticker
        waitUntil { d.stickers.size == 2 }
        assertEquals(listOf("", "hi"), d.stickers.map { it.value })
        // In this shape the first sticker gets the same 300 x 400 size, but its centre y is 200
        // rather than 210.
        assertEquals(listOf(300f, 400f, 150f, 200f), d.stickers[0].run { listOf(size.width, size.height, center.x, center.y) })
    }

    @Test
    fun bodyRoundTripKeepsTheStickers() {
        val editor = openEditor(bareHost())
        // Each manager gets its own fresh views and the same 320 x 470 canvas, so the only thing
        // shared between the two is the JSON.
        fun manager() = StickerManager().apply {
            setContentView(StickerView(editor), ScrollView(editor), editor, 320, 470)
        }
        val first = manager()
        first.loadViews(StickerDatas(mutableListOf(
            StickerData(StickerConst.TYPE_TEXT, "a", AttributesText("yuanti", 18f, "#3A7BFF", 60f), StickerSize(100f, 40f),
                StickerCenter(50f, 80f), 15f, true),
            StickerData(StickerConst.TYPE_IMAGE, background, null, StickerSize(90f, 120f), StickerCenter(200f, 300f)),
        )), background, isShowO2P = true)
        val json = first.getJson()
        val second = manager()
        second.loadViews(Gson().fromJson(json, StickerDatas::class.java), background, isShowO2P = true)
        // Loading the JSON and writing it out again must give the identical string, so every field
        // survives the round trip.
        assertEquals(json, second.getJson())
    }

    @Test
    fun aCropStartingLeftOfOrAboveTheImageLosesTheOverhang() {
        // A crop starting at (-5, -10), 50 x 40, on a 100 x 80 bitmap drops the 5 and 10 pixels
        // outside, leaving 45 x 30.
        val crop = BitmapUtil.extractFace(Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888), -5, -10, 50, 40, 100, 80)
        assertEquals(45 to 30, crop.width to crop.height)
    }

    @Test
    fun fontSizeNeverGoesBelowTen() {
        val b = openEditor(bareHost()).binding
        b.ivTabFont.performClick()
        // The looper is idled after each tap so every reduction is handled; after five taps the
        // size still reads 10.
        repeat(5) {
            b.ivFontSizeReduction.performClick()
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        }
        assertEquals("10", b.tvFontSize.text.toString())
        b.etContent.setText("a")
        b.tvFontSave.performClick()
        // The saved text sticker keeps the clamped size of 10.
        assertEquals(10f, b.sticker.stickers.single().attributes!!.size)
    }
}
