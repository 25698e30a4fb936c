// Stand-in for the MoEngage push SDK (not served by any registry here): keeps the app's push message listener and
// shows a push as the SDK does, when that listener lets it.
package com.moengage.pushbase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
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

    /** A push arrives: shown (title gcm_title, text gcm_alert) only if the listener requires it, which is then told. */
    public void handlePushPayload(Context context, Bundle payload) {
        PushMessageListener listener = messageListener != null ? messageListener : new PushMessageListener();
        if (!listener.isNotificationRequired(context, payload)) return;
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("moe_default_channel", "General", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify(payload.hashCode(), new Notification.Builder(context, "moe_default_channel")
                .setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle(payload.getString("gcm_title"))
                .setContentText(payload.getString("gcm_alert")).setExtras(payload).build());
        listener.onPostNotificationReceived(context, payload);
    }
}
