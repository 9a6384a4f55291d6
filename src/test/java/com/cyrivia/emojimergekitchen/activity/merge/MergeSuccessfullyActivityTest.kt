/*
 * Exercises MergeSuccessfullyActivity, built from an intent with LEFT_CODE, RIGHT_CODE and
 * LAST_POSITION. A pair that has a mix shows the mixed image and stores exactly one collection
 * row. An unlisted pair shows the failed text and stores nothing. Share, save, create-more and
 * collection each start or broadcast what the assertions name. setUp runs before every test and
 * creates the dao whose collection table the single(), isEmpty() and isNotEmpty() checks read.
 */
package com.cyrivia.emojimergekitchen.activity.merge

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.collection.CollectionActivity
import com.cyrivia.emojimergekitchen.database.dao.EmojiDao
import com.cyrivia.emojimergekitchen.extension.getEmojiUrlFromCode
import com.cyrivia.emojimergekitchen.extension.saveImageToGallery
import com.cyrivia.emojimergekitchen.freshEmojiDao
import com.cyrivia.emojimergekitchen.freshFileProvider
import com.cyrivia.emojimergekitchen.waitFor
import gstatic.EmojiImageServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MergeSuccessfullyActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Assigned in setUp, so each test reads the dao created for it.
     */
    private lateinit var dao: EmojiDao

    @Before
    fun setUp() {
        EmojiImageServer.start(app)
        freshFileProvider()
        dao = freshEmojiDao()
    }

    /** 1f60d and 1f419 have a mix in the pair data, at 20210218 only. */
    private fun open(left: String = "1f60d", right: String = "1f419"): MergeSuccessfullyActivity {
        // LAST_POSITION 2 is passed in so the create-more test can check that the same value comes
        // back on the MergeActivity intent.
        val intent = Intent(app, MergeSuccessfullyActivity::class.java)
            .putExtra("LEFT_CODE", left).putExtra("RIGHT_CODE", right).putExtra("LAST_POSITION", 2)
        return Robolectric.buildActivity(MergeSuccessfullyActivity::class.java, intent).setup().get()
    }

    @Test
    fun foundMixIsShownAndSavedOnce() {
        val activity = open()
        waitFor { activity.findViewById<ImageView>(R.id.ivResult).drawable != null }
        // Once the image shows, the sleep and the main-looper idle give the save that follows time
        // to finish before the table is read.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        // single() fails on zero rows and on a duplicate, which is how "saved once" is checked.
        val saved = dao.getCollections().single()
        // The saved date is the one the pair data gives for this pair.
        assertEquals(listOf("1f60d", "1f419", "20210218"), listOf(saved.left, saved.right, saved.date))
        // The stored mixerUrl is the date folder, then the left code's folder, then a left_right
        // file name, with each code prefixed by u.
        assertEquals("https://www.gstatic.com/android/keyboard/emojikitchen/20210218/u1f60d/u1f60d_u1f419.png", saved.mixerUrl)
        // On success, both the crafting animation and the failed text end hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.gifCrafting).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvMergeFailed).visibility)
    }

    @Test
    fun anUnlistedPairShowsFailedText() {
        val activity = open("1f600", "1f621")
        // The test waits for the failure text rather than an image, because no mix exists for this
        // pair. The table must stay empty.
        waitFor { activity.findViewById<View>(R.id.tvMergeFailed).visibility == View.VISIBLE }
        assertTrue(dao.getCollections().isEmpty())
    }

    @Test
    fun shareSendsTheImageThroughFileProvider() {
        val activity = open()
        // Share is tapped only after the collection row exists, that is, after the mix has been
        // found.
        waitFor { dao.getCollections().isNotEmpty() }
        activity.findViewById<ImageView>(R.id.btnShare).performClick()
        // The test peeks until a start is queued and only then pops it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.cyrivia.emojimergekitchen.provider", uri.authority)
    }

    @Test
    fun saveAsksStoragePermissionThenSavesToGallery() {
        val activity = open()
        waitFor { dao.getCollections().isNotEmpty() }
        activity.findViewById<ImageView>(R.id.btnSave).performClick()
        // The first tap only requests WRITE_EXTERNAL_STORAGE with request code 102. The test then
        // grants the permission and passes the result in by hand.
        assertEquals(102, shadowOf(activity).lastRequestedPermission.requestCode)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(102, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The success toast is expected right after the result is handled, before any scan
        // broadcast is awaited.
        assertEquals(app.getString(R.string.txt_save_success), ShadowToast.getTextOfLatestToast())
        waitFor { shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE } }
        // The saved file's path comes from the data Uri of the last media-scanner broadcast. A
        // non-zero length shows that bytes were written.
        val saved = File(shadowOf(app).broadcastIntents.last { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }.data!!.path!!)
        assertTrue(saved.length() > 0)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun savingContentThatIsNoImageSavesNothingAndDoesNotCrash() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // Uncaught exceptions from any thread are collected instead of ending the run. The
        // previous handler is restored before asserting.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        // Snapshot of the live threads. Threads started after it with the default "Thread-" name
        // prefix are then joined for up to 10 s each, so any crash lands in crashes before the
        // check.
        val before = Thread.getAllStackTraces().keys
        // an emoji's SVG downloads, but it is no bitmap
        app.saveImageToGallery("1f600".getEmojiUrlFromCode())
        (Thread.getAllStackTraces().keys - before).filter { it.name.startsWith("Thread-") }.forEach { it.join(10_000) }
        Thread.setDefaultUncaughtExceptionHandler(handler)
        // An empty list means no thread threw. The absence of a scan broadcast means no file was
        // written.
        assertEquals(emptyList<Throwable>(), crashes)
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE })
    }

    @Test
    fun createMoreAndCollectionOpenTheirScreens() {
        val activity = open()
        // Create-more starts MergeActivity and passes LAST_POSITION through unchanged.
        activity.findViewById<View>(R.id.btnCreateMore).performClick()
        val merge = shadowOf(app).nextStartedActivity
        assertEquals(MergeActivity::class.java.name, merge.component!!.className)
        assertEquals(2, merge.getIntExtra("LAST_POSITION", -1))
        activity.findViewById<View>(R.id.btnCollection).performClick()
        assertEquals(CollectionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // The row is still expected to appear even though both buttons were tapped before waiting
        // for it.
        waitFor { dao.getCollections().isNotEmpty() }
    }
}
