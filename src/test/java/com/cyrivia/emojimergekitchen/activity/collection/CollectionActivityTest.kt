/*
 * Robolectric tests for the collection screen that lists saved mixes. Each test seeds its own
 * EmojiDao with EmojiMix rows, builds CollectionActivity, drains the main looper, and then checks
 * one of three things: the empty state, the row count, or the detail dialog opened by tapping a
 * row. The detail is reached through a real click on a laid-out RecyclerView row, so the looper is
 * idled after the activity is built and again after the click. The share and save checks poll with
 * waitFor, because their results are not yet present right after the click returns.
 */
package com.cyrivia.emojimergekitchen.activity.collection

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.database.dao.EmojiDao
import com.cyrivia.emojimergekitchen.dialog.DetailCollectionDialog
import com.cyrivia.emojimergekitchen.freshEmojiDao
import com.cyrivia.emojimergekitchen.freshFileProvider
import com.cyrivia.emojimergekitchen.model.EmojiMix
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
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CollectionActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dao: EmojiDao
    /**
     * Builds a mix dated 20201001 whose mixerUrl is assembled from the two codes; for example,
     * mix("1f600", "1f602") gives a path ending in /u1f600/u1f600_u1f602.png.
     */
    private fun mix(left: String, right: String) =
        EmojiMix(left = left, right = right, date = "20201001", mixerUrl = "https://www.gstatic.com/android/keyboard/emojikitchen/20201001/u$left/u${left}_u$right.png")

    @Before
    fun setUp() {
        // The image server, the file provider and the DAO are all reset before any activity is
        // built, so each test sees only the rows it inserts itself.
        EmojiImageServer.start(app)
        freshFileProvider()
        // Rows inserted through this dao are the ones the activity lists, as the item count of 2
        // in tapOnSavedMixOpensItsDetail shows.
        dao = freshEmojiDao()
    }

    /**
     * setup() drives create, start and resume; idling the main looper afterwards lets posted work,
     * such as filling the list, finish before the assertions run.
     */
    private fun open() = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
        .also { ShadowLooper.idleMainLooper() }

    private fun CollectionActivity.openDetail(position: Int): DetailCollectionDialog {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // makes the test fail at this point rather than later. The looper is idled before the
        // lookup by tag because the dialog's fragment transaction is not committed synchronously.
        findViewById<RecyclerView>(R.id.rvCollection).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()
        return supportFragmentManager.findFragmentByTag("DetailCollectionDialog") as DetailCollectionDialog
    }

    @Test
    fun emptyCollectionShowsEmptyText() {
        val activity = open()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvEmpty).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rvCollection).visibility)
    }

    @Test
    fun tapOnSavedMixOpensItsDetail() {
        dao.insert(mix("1f600", "1f602"))
        dao.insert(mix("1f436", "1f34b"))
        val activity = open()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvEmpty).visibility)
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvCollection).adapter!!.itemCount)
        // Position 1 is the second mix inserted, so this checks that the list keeps insertion
        // order and that a tap hands that row's mix to the dialog under EMOJI_MIXER.
        val dialog = activity.openDetail(1)
        assertTrue(dialog.dialog!!.isShowing)
        // The untyped getParcelable(String) is deprecated from API 33, which is why the warning is
        // suppressed here.
        @Suppress("DEPRECATION")
        val shown = dialog.requireArguments().getParcelable<EmojiMix>("EMOJI_MIXER")!!
        assertEquals(listOf("1f436", "1f34b"), listOf(shown.left, shown.right))
    }

    @Test
    fun detailSharesAndSavesTheMix() {
        dao.insert(mix("1f60e", "1f98a"))
        val activity = open()
        val view = activity.openDetail(0).requireView()
        view.findViewById<View>(R.id.btnShare).performClick()
        // Share is expected to start a chooser intent, and waitFor polls until that start shows up
        // in the shadow application.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).nextStartedActivity.action)

        view.findViewById<View>(R.id.btnSave).performClick()
        // Save first requests permission with code 102. The shadow application grants the
        // permission and the test then delivers the result by hand, because Robolectric does not
        // call onRequestPermissionsResult on its own.
        assertEquals(102, shadowOf(activity).lastRequestedPermission.requestCode)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(102, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // A finished save is recognised by a media scanner broadcast for the written file.
        waitFor { shadowOf(app).broadcastIntents.any { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE } }
    }
}
