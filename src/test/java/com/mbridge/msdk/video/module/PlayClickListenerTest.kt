/*
 * Checks PlayClickListener wrapping MBridgeVideoView$12. A click on a TextView records trigger
 * click source 1, and a click on any other View records 2. Either way, the only event logged is
 * video_play_click.
 */
package com.mbridge.msdk.video.module

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayClickListenerTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun click(view: View): MBridgeVideoView.ClickTracker {
        // A new video view for each click, so its tracker holds only that click's records.
        val videoView = MBridgeVideoView()
        view.setOnClickListener(PlayClickListener(`MBridgeVideoView$12`(videoView)))
        view.performClick()
        return videoView.clickTracker
    }

    @Test
    fun textViewClickReportsSourceOneThenPlayClick() {
        val tracker = click(TextView(context))
        assertEquals(1, tracker.triggerClickSource)
        assertEquals(listOf("video_play_click"), tracker.events)
    }

    @Test
    fun otherViewClickReportsSourceTwoThenPlayClick() {
        val tracker = click(View(context))
        assertEquals(2, tracker.triggerClickSource)
        assertEquals(listOf("video_play_click"), tracker.events)
    }
}
