/*
 * Robolectric tests for the intro pager. Its page count comes from RemoteConfig.introPageCount,
 * which is set before the activity is built. Each press of the Next control moves the pager on by
 * one page, and the tests check the current item, the dot images and the button label. On the last
 * page the label changes, and the following press starts HomeActivity. The dots are found by their
 * view tags and compared by the drawable resource they were created from.
 */
package com.cyrivia.emojimergekitchen.activity.intro

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.cyrivia.emojimergekitchen.R
import com.cyrivia.emojimergekitchen.activity.home.HomeActivity
import com.cyrivia.emojimergekitchen.utils.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(pageCount: Int): IntroActivity {
        RemoteConfig.introPageCount = pageCount
        return Robolectric.buildActivity(IntroActivity::class.java).setup().get()
    }

    private fun IntroActivity.pager() = findViewById<ViewPager>(R.id.viewPager)
    private fun IntroActivity.next() = findViewById<View>(R.id.layoutNext).performClick()
    private fun IntroActivity.buttonText() = findViewById<TextView>(R.id.tvStart).text.toString()
    /**
     * Dot tags are the page indexes as strings: "0", "1" and "2".
     */
    private fun IntroActivity.dot(tag: String) =
        shadowOf(findViewById<View>(R.id.rootView).findViewWithTag<ImageView>(tag).drawable).createdFromResId
    /**
     * Reads the content text from the pager's i-th child view.
     */
    private fun IntroActivity.pageText(i: Int) =
        pager().getChildAt(i).findViewById<TextView>(R.id.tv_content).text.toString()

    @Test
    fun threePagesThenStartOpensHome() {
        val activity = open(3)
        assertEquals(3, activity.pager().adapter!!.count)
        // The first page shows txt_intro_content_1, and the label reads "Next" on every page but
        // the last.
        assertEquals(app.getString(R.string.txt_intro_content_1), activity.pageText(0))
        assertEquals("Next", activity.buttonText())

        activity.next()
        assertEquals(1, activity.pager().currentItem)
        assertEquals(R.drawable.ic_dot_selected, activity.dot("1"))
        assertEquals(R.drawable.ic_dot, activity.dot("0"))
        assertEquals("Next", activity.buttonText())

        // Reaching the last page only relabels the button to "Start". No activity starts until it
        // is pressed once more.
        activity.next()
        assertEquals(R.drawable.ic_dot_selected, activity.dot("2"))
        assertEquals("Start", activity.buttonText())
        assertNull(shadowOf(app).nextStartedActivity)

        activity.next()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun anotherPageCountGivesTwoPagesWithoutTheThirdDot() {
        // With two pages the third dot is GONE, and the second page shows txt_intro_content_3, so
        // the two-page intro leaves out the second content string.
        val activity = open(2)
        assertEquals(2, activity.pager().adapter!!.count)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ivDot3).visibility)
        assertEquals(app.getString(R.string.txt_intro_content_3), activity.pageText(1))

        activity.next()
        assertEquals("Start", activity.buttonText())
        activity.next()
        assertEquals(HomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }
}
