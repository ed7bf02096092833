/*
 * Gives every screen one analytics tracker, created on first use and named by the package name;
 * getTracker is synchronized, so concurrent first calls on one activity create only one tracker.
 */
package com.samsung.accessories;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * Superclass of the app's screens. It hands each screen the analytics tracker.
 */
public class BaseActivity extends Activity {

    private Tracker mTracker;

    protected synchronized Tracker getTracker() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(this).newTracker(getPackageName());
        }
        return mTracker;
    }
}
