// Stand-in for the e-paper viewer library's logger: writes to the Android log.
package com.android.viewerlib.utility;

import android.util.Log;

public class RWViewerLog {
    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
