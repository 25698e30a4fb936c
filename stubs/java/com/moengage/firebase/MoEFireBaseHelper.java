// Stand-in for the MoEngage Firebase module (not served by any registry here): the push token is accepted and not sent.
package com.moengage.firebase;

import android.content.Context;

public class MoEFireBaseHelper {

    private static final MoEFireBaseHelper INSTANCE = new MoEFireBaseHelper();

    private MoEFireBaseHelper() {
    }

    public static MoEFireBaseHelper getInstance() {
        return INSTANCE;
    }

    public void passPushToken(Context context, String token) {
    }
}
