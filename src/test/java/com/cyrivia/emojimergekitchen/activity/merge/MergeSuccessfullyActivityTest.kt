package com.cyrivia.emojimergekitchen.activity.merge

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.cyrivia.emojimergekitchen.MixServer
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.collection.CollectionActivity
import com.cyrivia.emojimergekitchen.database.dao.EmojiDao
import com.cyrivia.emojimergekitchen.freshEmojiDao
import com.cyrivia.emojimergekitchen.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MergeSuccessfullyActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dao: EmojiDao

    @Before
    fun setUp() {
        dao = freshEmojiDao()
    }

    private fun open(vararg okDates: String): MergeSuccessfullyActivity {
        MixServer.reset(*okDates)
        val intent = Intent(app, MergeSuccessfullyActivity::class.java)
            .putExtra("LEFT_CODE", "1f600").putExtra("RIGHT_CODE", "2764-fe0f").putExtra("LAST_POSITION", 2)
        return Robolectric.buildActivity(MergeSuccessfullyActivity::class.java, intent).setup().get()
    }

    /** Waits until every date of raw/date was looked up and the answers reached the main thread. */
    private fun awaitLookups() {
        waitFor { MixServer.paths.distinct().size == 8 }
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun firstFoundMixIsShownAndSavedOnce() {
        val activity = open("20210218", "20220406")
        awaitLookups()
        assertTrue("/android/keyboard/emojikitchen/20201001/u1f600/u1f600_u2764-ufe0f.png" in MixServer.paths)
        val saved = dao.getCollections().single()
        assertEquals(listOf("1f600", "2764-fe0f"), listOf(saved.left, saved.right))
        assertTrue(saved.date in listOf("20210218", "20220406"))
        assertEquals("https://www.gstatic.com/android/keyboard/emojikitchen/${saved.date}/u1f600/u1f600_u2764-ufe0f.png", saved.mixerUrl)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.gifCrafting).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvMergeFailed).visibility)
    }

    @Test
    fun allDatesFailingShowsFailedText() {
        val activity = open()
        waitFor { activity.findViewById<View>(R.id.tvMergeFailed).visibility == View.VISIBLE }
        assertEquals(8, MixServer.paths.size)
        assertTrue(dao.getCollections().isEmpty())
    }

    @Test
    fun shareSendsTheImageThroughFileProvider() {
        val activity = open("20201001")
        waitFor { dao.getCollections().isNotEmpty() }
        activity.findViewById<ImageView>(R.id.btnShare).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.cyrivia.emojimergekitchen.provider", uri.authority)
    }

    @Test
    fun saveAsksStoragePermissionThenSavesToGallery() {
        val activity = open("20201001")
        waitFor { dao.getCollections().isNotEmpty() }
        activity.findViewById<ImageView>(R.id.btnSave).performClick()
        assertEquals(102, shadowOf(activity).lastRequestedPermission.requestCode)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(102, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(app.getString(R.string.txt_save_success), ShadowToast.getTextOfLatestToast())
        waitFor { shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE } }
        val saved = File(shadowOf(app).broadcastIntents.last { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }.data!!.path!!)
        assertTrue(saved.length() > 0)
    }

    @Test
    fun createMoreAndCollectionOpenTheirScreens() {
        val activity = open()
        activity.findViewById<View>(R.id.btnCreateMore).performClick()
        val merge = shadowOf(app).nextStartedActivity
        assertEquals(MergeActivity::class.java.name, merge.component!!.className)
        assertEquals(2, merge.getIntExtra("LAST_POSITION", -1))
        activity.findViewById<View>(R.id.btnCollection).performClick()
        assertEquals(CollectionActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        awaitLookups()
    }
}
