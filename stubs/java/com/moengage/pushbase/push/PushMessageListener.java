// Stand-in for the MoEngage push SDK (not served by any registry here): the base of the app's push callbacks.
package com.moengage.pushbase.push;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class PushMessageListener {

    public PushMessageListener() {
    }

    /** By default every push is shown. */
    public boolean isNotificationRequired(Context context, Bundle payload) {
        return true;
    }

    public void onNotificationCleared(Context context, Bundle payload) {
    }

    public void onPostNotificationReceived(Context context, Bundle payload) {
    }

    /** The default opens nothing; the app's override decides where a click goes. */
    public void onNotificationClick(Activity activity, Bundle payload) {
    }
}
