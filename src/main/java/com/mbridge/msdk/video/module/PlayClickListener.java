/*
 * Records whether a play click came from a text view, then forwards a "video_play_click" event to
 * the enclosing video view.
 */
package com.mbridge.msdk.video.module;

import android.view.View;
import android.widget.TextView;

import com.mbridge.msdk.widget.BaseClickListener;

final class PlayClickListener extends BaseClickListener {
  /**
   * Reaches the video view whose click tracker and event method are used.
   */
  final MBridgeVideoView$12 outer;

  PlayClickListener(MBridgeVideoView$12 outer) {
    this.outer = outer;
  }

  @Override
  protected final void onViewClicked(View view) {
    // Source 1 for a text view, 2 for any other view
    if (view instanceof TextView) {
      this.outer.videoView.clickTracker.setTriggerClickSource(1);
    } else {
      this.outer.videoView.clickTracker.setTriggerClickSource(2);
    }

    // The source is already set when this event is forwarded.
    MBridgeVideoView.access$16700(this.outer.videoView, "video_play_click");
  }
}
