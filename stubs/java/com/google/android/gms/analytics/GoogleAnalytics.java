// Stand-in for Google Analytics (not served by any registry here): hands out trackers; nothing is dispatched.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setLocalDispatchPeriod(int seconds) {
    }

    /** The tracker's settings resource is not read here. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
