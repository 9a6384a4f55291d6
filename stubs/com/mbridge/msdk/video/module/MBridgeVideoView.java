// Stand-in for the Mintegral SDK's video view (not served): its click tracker records the click
// source and the events reported for it.
package com.mbridge.msdk.video.module;

import java.util.ArrayList;
import java.util.List;

public class MBridgeVideoView {
    public static class ClickTracker {
        private int triggerClickSource;
        private final List<String> events = new ArrayList<>();

        public void setTriggerClickSource(int source) { triggerClickSource = source; }
        public int getTriggerClickSource() { return triggerClickSource; }
        public List<String> getEvents() { return events; }
    }

    final ClickTracker clickTracker = new ClickTracker();

    private void reportEvent(String event) {
        clickTracker.events.add(event);
    }

    // The accessor the compiler makes for a nested class's call of reportEvent.
    static void access$16700(MBridgeVideoView view, String event) {
        view.reportEvent(event);
    }
}
