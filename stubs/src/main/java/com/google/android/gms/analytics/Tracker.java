/*
 * Stand-in for the analytics library's tracker: send writes the hit, with the screen name,
 * to the log under the tag "Analytics" instead of sending it to a server.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String mTrackingId;
    private String mScreenName;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("Analytics", mTrackingId + " screen=" + mScreenName + " " + hit);
    }
}
