/*
 * Covers the flows that pick a photo on the device, upload it and open the sticker editor on it,
 * plus saving a pack's stickers to the gallery and sharing a finished image. Gallery is registered
 * under the media authority, so the app's MediaStore inserts land in temp files the test can read
 * back. photo writes a real 60 x 40 PNG for the picker to list. pick plays the user inside
 * MXPickerActivity and hands its result back to the host. assertEditorOn then ties the editor
 * intent to the last object key the server stored.
 */
package com.tech.guka

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.mx.imgpicker.MXPickerActivity
import com.tech.guka.feature.MainTabActivity
import com.tech.guka.feature.fragment.MeFragment
import com.tech.guka.feature.main.StickerCompleteActivity
import com.tech.guka.feature.main.StickerEditActivity
import com.tech.guka.feature.main.TemplateDetailActivity
import com.tech.guka.model.TemplateList
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class PhotoTest : TabsHarness() {

    /** The device's image gallery (MediaStore's "media" authority): each inserted image is written to a file of its own. */
    class Gallery : ContentProvider() {
        /**
         * Grows by one per insert, and its size becomes the id of the returned Uri, so ids start
         * at 1. Tests read it through the provider instance that setupContentProvider returns.
         */
        val files = ArrayList<File>()
        override fun onCreate() = true
        /**
         * Synchronized so that concurrent inserts each get their own file and a distinct id.
         */
        @Synchronized
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // The display name becomes the temp file's suffix. With no display name the suffix is
            // null, and createTempFile falls back to .tmp.
            val file = File.createTempFile("gallery", values?.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)).also { files += it }
            // Robolectric's resolver has no storage behind it. Registering an output stream
            // supplier for the new Uri makes whatever the app writes to it go straight into this
            // file.
            return ContentUris.withAppendedId(uri, files.size.toLong())
                .also { shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { FileOutputStream(file) } }
        }
        /**
         * Queries return null, and update and delete change nothing; the tests here only ever
         * insert.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }

    /** A 60 x 40 photo in the device's Pictures folder. */
    private fun photo(): File {
        // mkdirs is needed because the public Pictures directory may not exist yet on the test
        // filesystem.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        // nanoTime keeps the names distinct, so several photos made in one test are all listed and
        // each is found by its own path.
        return File(dir, "photo${System.nanoTime()}.png").apply {
            outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /**
     * findViewsWithText matches content descriptions case-insensitively as substrings. The exact
     * comparison stops one photo's path from matching a longer path that contains it.
     */
    private fun described(activity: Activity, description: String): View? = ArrayList<View>()
        .also { activity.window.decorView.findViewsWithText(it, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        .firstOrNull { it.contentDescription == description }

    /** Plays the user in the picker that host started: taps photo and Confirm (or Cancel when null). */
    private fun pick(host: Activity, photo: File?) {
        // Asserting the picker class first makes a wrong screen fail here, instead of later with a
        // confusing lookup error.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MXPickerActivity::class.java.name, started.component?.className)
        val controller = Robolectric.buildActivity(MXPickerActivity::class.java, started).setup()
        val picker = controller.get()
        if (photo != null) {
            // Thumbnails load asynchronously, so the test waits until the photo's view exists
            // before tapping it.
            waitUntil { described(picker, photo.absolutePath) != null }
            described(picker, photo.absolutePath)!!.performClick()
        }
        described(picker, if (photo != null) "Confirm" else "Cancel")!!.performClick()
        // Robolectric does not pass results between activities. The picker's result code and
        // intent are delivered to the host by hand, and the controller is then destroyed so the
        // picker does not linger.
        shadowOf(host).receiveResult(started, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        controller.destroy()
    }

    /** The editor the app started last: on the photo's uploaded copy, with the photo's size. */
    private fun assertEditorOn(photo: File): Intent {
        var editor: Intent? = null
        // The editor starts only after the upload finishes, so nextStartedActivity is polled. Each
        // poll consumes an intent, which is why the loop keeps the first non-null one.
        waitUntil { editor = shadowOf(app).nextStartedActivity; editor != null }
        assertEquals(StickerEditActivity::class.java.name, editor!!.component?.className)
        // The newest stored object is this photo's upload, and the editor's background URL must
        // end with its key.
        val key = server.objectKeys().last()
        assertTrue(editor!!.getStringExtra("background")!!.endsWith("/$key"))
        // The editor receives the photo's own pixel size, 60 x 40 as written by photo().
        assertEquals(60 to 40, editor!!.getIntExtra("stickerWidth", 0) to editor!!.getIntExtra("stickerHeight", 0))
        // Uploading must leave the original file on the device.
        assertTrue(photo.exists())
        return editor!!
    }

    @Test
    fun makeFromMyPhotoStartsFromTheStickerTabTheMeTabAndAnInstalledPack() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()

        val fromStickerTab = photo()
        // The sticker tab, the Me tab and an installed pack each lead through the same pick,
        // upload and edit path.
        stickerTab(main).binding.ivCreate.performClick()
        pick(main, fromStickerTab)
        assertEditorOn(fromStickerTab)

        main.binding.tabMe.performClick()
        val me = main.supportFragmentManager.fragments.single { it is MeFragment } as MeFragment
        val fromMeTab = photo()
        me.binding.ivCreateSticker.performClick()
        pick(main, fromMeTab)
        assertEditorOn(fromMeTab)

        main.binding.tabSticker.performClick()
        val pack = pack(main)
        pack.binding.tvDownLoad.performClick()
        // After the download finishes, the same button turns into the entry for making a sticker,
        // so the second tap opens the picker.
        waitUntil { pack.binding.tvDownLoad.text == "立即使用" }
        later()
        val fromPack = photo()
        pack.binding.tvDownLoad.performClick()
        // The pack screen started the picker here, so the result goes back to it rather than to
        // main.
        pick(pack, fromPack)
        assertEditorOn(fromPack)
        // One upload per entry point gives three object keys in all.
        assertEquals(3, server.objectKeys().size)
    }

    private fun template(): TemplateDetailActivity {
        // The body is compared later with the editor's body extra, which must carry it unchanged.
        val template = TemplateList(id = 301, name = "开心一天", body = """{"stickers":[{"type":"text","value":"今天也要开心"}]}""")
        val intent = Intent(app, TemplateDetailActivity::class.java).putExtra("data", template)
        return Robolectric.buildActivity(TemplateDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun useTemplatePicksAPhotoAndOpensTheEditorOnItWithTheTemplateBody() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val detail = template()
        val file = photo()
        detail.binding.tvUse.performClick()
        pick(detail, file)
        assertEquals(detail.mTemplateData!!.body, assertEditorOn(file).getStringExtra("body"))
    }

    @Test
    fun saveToLocalPutsEveryStickerOfThePackInTheGalleryAndShowsTheDoneDialog() {
        // Registering Gallery under the media authority routes the app's MediaStore inserts into
        // temp files.
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, "media")
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val pack = pack(Robolectric.buildActivity(MainTabActivity::class.java).setup().get())
        pack.binding.llSaveLocal.performClick()
        // The progress dialog with ivDown must be showing right after the tap, before the files
        // have been written.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivDown) != null)
        // Five non-empty files, each later decoded 120 pixels wide, show that every sticker of the
        // pack served by the test server was fully written.
        waitUntil { gallery.files.size == 5 && gallery.files.all { it.length() > 0 } }
        assertTrue(gallery.files.all { BitmapFactory.decodeFile(it.path).width == 120 })
    }

    @Test
    fun shareFromTheCompleteScreenUploadsSavesAndOpensTheShareSheet() {
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, "media")
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val intent = Intent(app, StickerCompleteActivity::class.java).putExtra("img", "${server.url}/static/template/301.png")
        val complete = Robolectric.buildActivity(StickerCompleteActivity::class.java, intent).setup().get()
        complete.binding.ivShare.performClick()
        var chooser: Intent? = null
        // Sharing uploads and saves first, so the chooser intent is polled for like the editor
        // intent above.
        waitUntil { chooser = shadowOf(app).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/png", send.action to send.type)
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM) != null)
        // Sharing stores exactly one object under the device's notes prefix, and the gallery copy
        // must hold the same bytes.
        val key = server.objectKeys().single()
        assertTrue(key.startsWith("users/device1/notes/"))
        assertArrayEquals(server.objectBytes(key), gallery.files.single().readBytes())

        // With the server down, a second share must end with the load-failed toast and leave no
        // loading dialog showing.
        server.shutdown()
        later()
        complete.binding.ivShare.performClick()
        waitUntil { latestToast() == "加载失败，请重试" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aFailedUploadOpensNoEditorAndToastsWhy() {
        signIn()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val detail = template()
        val file = photo()
        detail.binding.tvUse.performClick()
        // Shutting the server down after the tap but before the pick makes only the upload fail,
        // not the picker.
        server.shutdown()
        pick(detail, file)
        waitUntil { ShadowToast.getLatestToast() != null }
        // The toast carries the connection error's text, and no editor is started.
        assertTrue(latestToast().startsWith("Failed to connect"))
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(file.exists())
    }

    @Test
    fun withoutPermissionOrWithACancelledPickNothingIsPickedUploadedOrSaved() {
        val gallery = Robolectric.setupContentProvider(Gallery::class.java, "media")
        signIn()
        val main = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        stickerTab(main).binding.ivCreate.performClick()
        // Without READ_MEDIA_IMAGES, tapping create only requests the permission.
        assertEquals(listOf(PackageManager.ACTION_REQUEST_PERMISSIONS), started().map { it.action })
        val pack = pack(main)
        pack.binding.llSaveLocal.performClick()
        // Save to local behaves the same way, and the list shows that still only one request was
        // started.
        assertEquals(listOf(PackageManager.ACTION_REQUEST_PERMISSIONS), started().map { it.action })
        // Idling a second gives any save work time to run. An empty gallery and no dialog with
        // ivDown then mean nothing was saved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(gallery.files.isEmpty())
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.ivDown) != null })

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val file = photo()
        later()
        stickerTab(main).binding.ivCreate.performClick()
        // Cancelling the picker. The sleep and idle give any stray upload or editor start time to
        // appear before the test asserts that none did.
        pick(main, null)
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertTrue(server.objectKeys().isEmpty())
        assertTrue(file.exists())
    }
}
