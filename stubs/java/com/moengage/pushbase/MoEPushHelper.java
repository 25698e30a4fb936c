// Stand-in for the MoEngage push SDK (not served by any registry here): keeps the app's push message listener.
package com.moengage.pushbase;

import com.moengage.pushbase.push.PushMessageListener;

public class MoEPushHelper {

    private static final MoEPushHelper INSTANCE = new MoEPushHelper();

    private PushMessageListener messageListener;

    private MoEPushHelper() {
    }

    public static MoEPushHelper getInstance() {
        return INSTANCE;
    }

    public void registerMessageListener(PushMessageListener listener) {
        this.messageListener = listener;
    }

    /** The listener registered last, for the push path that hands a message to it; null before any. */
    public PushMessageListener getMessageListener() {
        return messageListener;
    }
}
