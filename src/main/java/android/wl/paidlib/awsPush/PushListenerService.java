/*
 * Turns incoming GCM push bundles into system notifications. onMessageReceived reads the message
 * text, thumbnail URL and type, and keeps the text, a per-message id and the preferences in
 * instance fields that the later steps read. Only a TITLE_PROMOTION message with non-empty content
 * leads on: navigateToTitle builds a tap intent for TitleDescriptionActivity, and showNotification
 * builds the base notification. The notification is then posted directly, or after
 * ThumbnailLoadTask has downloaded a thumbnail. postNotification either gathers messages into one
 * inbox-style notification, whose list is kept in shared preferences, or posts a big-text
 * notification under its own id, and on Android O and later it also creates the channel.
 */
package android.wl.paidlib.awsPush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.wl.paidlib.R;
import android.wl.paidlib.activity.TitleDescriptionActivity;
import android.wl.paidlib.helper.Helper;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.data.Preferences;

public class PushListenerService extends GcmListenerService {

    private SharedPreferences prefs;
    private String messageText;
    private String thumbUrl;
    private int notificationId;
    /**
     * Static, so one list is shared by every instance of the service in the process. The inbox
     * branch replaces it with the stored preference set each time it runs.
     */
    public static ArrayList pendingNotifications = new ArrayList();
    private static final String TAG = PushListenerService.class.getSimpleName();
    private Preferences prefsHelper;
    private boolean inboxStyleEnabled;
    private String emptyValue = "";
    private String appName;

    /**
     * Returns emptyValue when the bundle is null or lacks the key, so callers only need to check
     * for empty or null text.
     */
    private String getBundleString(Bundle data, String paramName) {
        String result = emptyValue;
        if (data != null && data.containsKey(paramName)) {
            result = data.getString(paramName);
        }
        return result;
    }

    /**
     * A "default" entry takes priority over the requested key, and a missing key gives "". Unlike
     * getBundleString, this does not accept a null bundle.
     */
    public static String getMessage(Bundle data, String key) {
        String value = "";
        if (data.containsKey("default")) {
            value = data.getString("default");
        } else {
            value = data.getString(key, "");
        }
        return value;
    }


    private int getNotificationIcon() {

        int iconId = 0;
        String appMetaId = prefsHelper.readString("rw_epaper.app.meta.id.pref");
        Log.d("title_promotion noti", "getNotificationIcon app_meta_id >>" + appMetaId);
        // The stored app meta id is compared as text with two fixed ids, each mapped to its own
        // logo drawable; any other id gets the generic alert icon.
        if (appMetaId.equalsIgnoreCase(153 + "")) {
            iconId = R.drawable.jagbani_logo;

        } else if (appMetaId.equalsIgnoreCase(74 + "")) {
            iconId = R.drawable.punjab_kesari_logo;
        } else
            iconId = R.drawable.ic_add_alert_black_24dp;

        return iconId;
    }


    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = "";
        // The helper is rebuilt for each message before anything reads it, because
        // getNotificationIcon and showNotification both depend on it.
        prefsHelper = new Preferences(getApplicationContext());
        Log.d("title_promotion noti", "PushListenerService onMessageReceived");
        try {
            // Tracking runs first, so messages that are later dropped for empty text or type are
            // still counted.
            trackReceive();
            message = getMessage(data, "message");
            Log.d("title_promotion noti", "PushListenerService onMessageReceived>>" + message);

            thumbUrl = getBundleString(data, "thumb_url");

            if (message == null || TextUtils.isEmpty(message)) return;

            // Casting keeps only the low 32 bits of the millisecond time, so the id can be
            // negative. Two messages get the same id only if they arrive in the same millisecond.
            // The value is used both as the PendingIntent request code and as the non-inbox notify
            // id.
            notificationId = (int) System.currentTimeMillis();
            messageText = message;
            prefs = getSharedPreferences("notification_enable_database", Context.MODE_PRIVATE);

            String notificationType = getBundleString(data, "type");
            Log.d("title_promotion noti", "PushListenerService notification_type>> " + notificationType);
            Log.d("title_promotion noti", "PushListenerService in foreground");

            // A message without a type is dropped after tracking, and no notification is posted
            // for it.
            if (notificationType != null && !TextUtils.isEmpty(notificationType)) {
                try {
                    handleNotificationType(this, data, notificationType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            Log.d("title_promotion noti", "PushListenerService catch >>" + e.getMessage());
        }
    }


    // Handle notification types
    private void handleNotificationType(PushListenerService service, Bundle data, String notificationType) {

        Log.d("title_promotion noti", "handleNofificationNavigationAws  >>");

        if (notificationType != null && !TextUtils.isEmpty(notificationType)) {

            // Other types, and a TITLE_PROMOTION without content, post nothing.
            if (notificationType.equalsIgnoreCase("TITLE_PROMOTION")) {
                Log.d(TAG, "title promotion type notification>>");
                String titleId = getBundleString(data, "content");

                if (titleId != null && !TextUtils.isEmpty(titleId)) {

                    navigateToTitle(this, titleId);
                }

            }
        }
    }

    // Open the title's description screen on notification tap
    private void navigateToTitle(Context context, String titleId) {

        Log.d("title_promotion noti", "gotoTitle  >>" + titleId);

        Intent notificationIntent = new Intent(context, TitleDescriptionActivity.class);
        notificationIntent.putExtra("title_id", titleId);
        notificationIntent.putExtra("load_config", true);

        // a unique action keeps pending intents of different notifications apart
        notificationIntent.setAction("dummy_action_" + notificationId);
        // FLAG_UPDATE_CURRENT means that if a matching PendingIntent already exists, its extras
        // are replaced with these rather than a second one being created.
        PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        showNotification(context, contentIntent);
    }


    //to show notification
    private void showNotification(Context context, PendingIntent contentIntent) {

        appName = prefsHelper.readString("rw_epaper.app.name.pref");

        Log.d("title_promotion noti", "push  >>" + appName);

        if (appName == null || appName.isEmpty())
            appName = "Epaper";

        // The large icon is decoded from the same drawable as the small icon. decodeResource
        // returns null when it cannot decode the resource, which is why the null check follows.
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(),
                getNotificationIcon());

        // No channel is given here; postNotification adds the channel id on Android O and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(appName)
                .setTicker(appName)
                .setAutoCancel(true)
                .setContentText(messageText)
                .setSmallIcon(getNotificationIcon());

        if (largeIcon != null) {
            Log.d("title_promotion noti", "setting large icon  >>");
            builder.setLargeIcon(largeIcon);
        }
        //if a thumbnail url exists, download it before posting
        if (thumbUrl != null && !TextUtils.isEmpty(thumbUrl)) {
            // The download runs on a background thread, and the notification is posted from
            // onPostExecute only after it finishes. A failed download posts with a null bitmap, so
            // the resource large icon stays.
            new ThumbnailLoadTask(context, thumbUrl, contentIntent, builder).execute();

        } else {
            postNotification(context, contentIntent, builder, null);
        }
    }

    private void postNotification(Context context, PendingIntent contentIntent, NotificationCompat.Builder builder, Bitmap bitmap) {

        int notifyId;
        // if enabled notification list, then set group/inbox style notification
        if (inboxStyleEnabled) {
            NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
            inboxStyle.setBigContentTitle("Notification Alerts");

            Set set = new HashSet();

            set.addAll(pendingNotifications);
            // The stored set wins, and the in-memory list is used only when the preference key is
            // absent. Duplicates collapse and order is not kept: stored {"A","B"} plus a new "A"
            // shows three lines with the summary "You have 3 Notifications", but {"A","B"} is
            // saved.
            Set pendingNotificationConfig = prefs.getStringSet("notifications_list", set);
            pendingNotifications = new ArrayList(pendingNotificationConfig);
            pendingNotifications.add(messageText);
            saveNotificationList();
            inboxStyle.setSummaryText("You have "
                    + pendingNotifications.size() + " Notifications.");
            // inbox notifications share one id so they replace each other
            notifyId = 0;
            for (int i = 0; i < pendingNotifications.size(); i++) {
                inboxStyle.addLine((CharSequence) pendingNotifications
                        .get(i));
            }
            builder.setStyle(inboxStyle);
        } else {
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText(messageText);
            builder.setStyle(bigStyle);
            // The per-message id lets each big-text notification stand on its own instead of
            // replacing the previous one.
            notifyId = notificationId;

        }
        builder.setAutoCancel(true);
        if (bitmap != null) {
            // A downloaded thumbnail replaces the resource large icon that showNotification set.
            builder.setLargeIcon(bitmap);
        }

        builder.setContentIntent(contentIntent);

        try {
            builder.setDefaults(Notification.DEFAULT_ALL);
        } catch (Exception ex) {
            builder.setDefaults(Notification.DEFAULT_ALL);
            ex.printStackTrace();
        }


        // Get an instance of the NotificationManager service

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // From Android O a notification needs a channel. Creating one that already exists does
            // not change its importance or sound. On these versions the notification is also shown
            // through notify.
            Log.d("title_promotion", " buildNotification setting channel for android O>> ");
            builder.setChannelId("updates");
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("updates", "Updates", NotificationManager.IMPORTANCE_HIGH);
            // On O and later the channel's settings decide sound, so this channel stays silent
            // even though DEFAULT_ALL is requested on the builder.
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            notificationManager.notify(notifyId, builder.build());
        } else {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            notificationManager.notify(notifyId, builder.build());
        }
    }

    private void trackReceive() {


        try {
            // Analytics failures are only logged, so they never stop the notification.
            Helper.AnalyticsEvent("Notification SNS", "Receive", "PushListenerService", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveNotificationList() {
        try {
            // prefs is fetched here if it is still null when this is called.
            if (prefs == null)
                prefs = getSharedPreferences("notification_enable_database", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            Set set = new HashSet();

            set.addAll(pendingNotifications);
            editor.putStringSet("notifications_list", set);
            // commit writes to storage synchronously, so the saved set is in place before the
            // notification is built.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //loader for thumbnail
    public class ThumbnailLoadTask extends AsyncTask<String, Integer, Bitmap> {
        private Context context;
        private PendingIntent intent;
        private String thumbUrl;
        private NotificationCompat.Builder builder;

        public ThumbnailLoadTask(Context context, String url, PendingIntent intent, NotificationCompat.Builder builder) {
            this.context = context;
            this.intent = intent;
            this.thumbUrl = url;
            this.builder = builder;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            HttpURLConnection connection = null;
            try {
                URL url = new URL(thumbUrl);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                // try-with-resources closes the stream, and the finally block disconnects whether
                // decoding succeeded or not.
                try (InputStream inputStream = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

            // Null after a malformed URL, an I/O error or a stream that does not decode as an
            // image.
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            // onPostExecute runs on the main thread and posts the notification with the bitmap, or
            // without it when the download failed.
            postNotification(context, intent, builder, bitmap);
        }
    }

}
