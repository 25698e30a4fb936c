// Stand-in for the MoEngage in-app module (not served by any registry here): there are no in-app campaigns, so nothing shows.
package com.moengage.inapp;

import android.app.Activity;

public class MoEInAppHelper {

    private static final MoEInAppHelper INSTANCE = new MoEInAppHelper();

    private MoEInAppHelper() {
    }

    public static MoEInAppHelper getInstance() {
        return INSTANCE;
    }

    public void showInApp(Activity activity) {
    }
}
