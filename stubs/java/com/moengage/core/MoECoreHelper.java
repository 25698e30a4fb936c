// Stand-in for the MoEngage SDK (not served by any registry here): logout is accepted and does nothing.
package com.moengage.core;

import android.content.Context;

public class MoECoreHelper {

    private MoECoreHelper() {
    }

    public static void logoutUser(Context context) {
    }
}
