/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived copies the
 * message data into a Bundle, checks the notification setting and a non-blank "nm" key, then on
 * the main thread reads the stored menu from Realm to build an article-detail URL template. When a
 * post id is present, getArticle fetches the article with Retrofit and passes its first item to
 * showNotification, which then adds Save and Share actions; otherwise showNotification runs with
 * no article. An optional image is loaded with Glide first and passed on as the expanded picture,
 * and the fields articleDetailUrl and notificationData carry values from the posted task into the
 * Glide callbacks.
 */
package com.zalsalio.android.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalsalio.android.R;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.model.HomeRoot;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.model.menu.MenuRoot;
import com.zalsalio.android.utility.AppUtil;
import com.zalsalio.android.utility.CleverTapBean;
import com.zalsalio.android.utility.CleverTapNotificationParser;
import com.zalsalio.android.utility.FEBroadcastReceiver;
import com.zalsalio.android.utility.RealmController;
import com.zalsalio.android.utility.SharedPrefManager;
import com.zalsalio.android.webapi.ApiInterface;
import com.zalsalio.android.webapi.RetrofitClientInstance;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.util.Map;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FENotificationService extends FirebaseMessagingService {

    /**
     * One id serves both the builder and the channel created on Android O and later, so they
     * always refer to the same channel.
     */
    private String CHANNEL_ID = "channel_0";
    /**
     * Read from RealmController for each handled message; its article detail supplies the base and
     * relative API parts of articleDetailUrl.
     */
    private MenuRoot menuRoot;
    /**
     * Opened per message inside the posted task and closed in its finally block, so it is valid
     * only during that task.
     */
    private Realm fRealm;
    /**
     * Starts empty and is reassigned only when a menu is found, so a message handled while the
     * menu is null reuses the URL built for an earlier message, or is dropped while the value is
     * still empty.
     */
    String articleDetailUrl ="";
    /**
     * Assigned in the posted task and read later by the Glide callbacks; showNotification parses
     * its own copy from the bundle.
     */
    CleverTapBean notificationData;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Only data payloads are handled; a message with an empty data map produces no
        // notification.
        if (remoteMessage.getData().size() > 0) {
            final Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }

            // Realm access and the Glide request both run in a task posted to the main looper, and
            // the Realm instance is closed within that same task.
            Handler uiHandler = new Handler(getApplicationContext().getMainLooper());
            // The setting defaults to true, so notifications show until the user switches them
            // off.
            if(SharedPrefManager.read("setting_notif_status",true)){
                // A missing or blank "nm" value ends handling here.
                if(bundle.getString("nm")!=null && bundle.getString("nm").trim().length() > 0){
                    uiHandler.post(() -> {
                        try{
                            fRealm = Realm.getDefaultInstance();
                            // The menu read runs inside a transaction committed right after; if
                            // getMenu throws, the finally block cancels the still-open
                            // transaction.
                            fRealm.beginTransaction();
                            menuRoot = (MenuRoot) RealmController.with(getApplication()).getMenu();
                            fRealm.commitTransaction();
                            if (menuRoot != null) {
                                articleDetailUrl = AppUtil.getBaseApi(menuRoot,
                                        menuRoot.getDetail().getArticle().getBaseAPI()) + "/" + menuRoot.getDetail().getArticle().getRelativeAPI();
                            }
                            // Without a URL template nothing is shown, even for a message that
                            // carries no post id.
                            if(articleDetailUrl!=null && articleDetailUrl.trim().length() > 0)
                            {
                                CleverTapNotificationParser parser = new CleverTapNotificationParser();
                                notificationData = parser.parseNotificationData(bundle);
                                // With an image URL the notification waits for Glide; both the
                                // ready and failed callbacks take the same post-id branch, the
                                // failed one without a bitmap.
                                if(notificationData.getImageUrl()!=null && notificationData.getImageUrl().trim().length() > 0){
                                    Glide.with(getApplicationContext())
                                            .load(notificationData.getImageUrl())
                                            .asBitmap()
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                    if(notificationData.getPostId()!=null && notificationData.getPostId().trim().length() > 0){
                                                        // The non-greedy pattern replaces every {...}
                                                        // placeholder with the post id: "article/{id}" with
                                                        // post id "42" becomes "article/42".
                                                        getArticle(articleDetailUrl.replaceAll("\\{.*?\\}",notificationData.getPostId()),resource,bundle);
                                                    }else{
                                                        showNotification(resource,null,bundle);
                                                    }
                                                }

                                                @Override
                                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                                    if(notificationData.getPostId()!=null && notificationData.getPostId().trim().length() > 0){
                                                        getArticle(articleDetailUrl.replaceAll("\\{.*?\\}",notificationData.getPostId()),null,bundle);
                                                    }else{
                                                        showNotification(null,null,bundle);
                                                    }
                                                }
                                            });
                                }else{
                                    // No image URL: the same post-id branching as in the Glide
                                    // callbacks, with a null bitmap.
                                    if(notificationData.getPostId()!=null && notificationData.getPostId().trim().length() > 0){
                                        getArticle(articleDetailUrl.replaceAll("\\{.*?\\}",notificationData.getPostId()),null,bundle);
                                    }else{
                                        showNotification(null,null,bundle);
                                    }
                                }
                            }
                        }catch (Exception e){
                            Log.e("FENotificationService", "Failed to handle notification message", e);
                        }finally {
                            // Runs after success or error; any transaction still open is cancelled
                            // first so the instance closes with no pending write.
                            if (fRealm != null && !fRealm.isClosed()) {
                                if (fRealm.isInTransaction()) {
                                    fRealm.cancelTransaction();
                                }
                                fRealm.close();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Builds and posts one notification from the message bundle; a non-null bitmap becomes the
     * large icon and expanded picture, and a non-null article is attached to the tap intent and
     * enables the action buttons.
     */
    void showNotification(Bitmap bitmap,Item article, final Bundle bundle){
        Random rand = new Random();
        // The value falls in 0..Integer.MAX_VALUE - 1. It is both the PendingIntent request code
        // and the notification id, so a repeat replaces an earlier notification and, through
        // FLAG_UPDATE_CURRENT, its extras.
        int requestId = rand.nextInt(Integer.MAX_VALUE);
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP makes an existing HomeActivity in the task receive the intent with the
        // activities above it removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The raw message data travels as extras alongside the parsed bean under "data".
        intent.putExtras(bundle);
        // notificationData is parsed from this message's own bundle.
        CleverTapBean notificationData = new CleverTapNotificationParser().parseNotificationData(bundle);
        intent.putExtra("data", notificationData);
        if (article != null) {
            intent.putExtra("article", article);
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Defaults come first, the launcher large icon and big-text style; a loaded bitmap
        // overrides both below.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificationBuilder.setSmallIcon(R.drawable.notif_icon);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));
        notificationBuilder.setContentTitle(notificationData.getTitle());
        notificationBuilder.setContentText(notificationData.getBody());
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle()
                .bigText(notificationData.getBody()));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setColor(getResources().getColor(R.color.bright_blue));
        if (bitmap != null){
            notificationBuilder.setLargeIcon(bitmap);
            // bigLargeIcon(null) hides the large icon while expanded so only the picture shows.
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
                    .bigLargeIcon(null));
        }
        if (article != null) {
            // Save appears only for type "post_promotion", compared ignoring case, while Share
            // appears for every article.
            if(notificationData.getType().equalsIgnoreCase("post_promotion")){
                notificationBuilder.addAction(R.drawable.bookmark_grey, "Save", getSaveIntent(article));
            }
            notificationBuilder.addAction(R.drawable.share_grey, "Share", getShareIntent(article));
        }
        // Vibration and sound both default to on; the pattern waits 1000 ms and then vibrates for
        // 1000 ms.
        if (SharedPrefManager.read("setting_notif_vibration", true))
            notificationBuilder.setVibrate(new long[] { 1000, 1000 });
        if (SharedPrefManager.read("setting_notif_sound", true))
            notificationBuilder.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131689473"));
        else
            notificationBuilder.setSound(null);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; the channel is created again for each notification
        // with the same id and high importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "default", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableVibration(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Posting under the random id keeps each message as its own notification unless two ids
        // collide.
        notificationManager.notify(requestId, notificationBuilder.build());
    }

    /**
     * Broadcasts to FEBroadcastReceiver with action "action_save" and the article in a nested
     * bundle under the key "bundle".
     */
    private PendingIntent getSaveIntent(Item article) {
        Intent intent = new Intent(this, FEBroadcastReceiver.class);
        intent.setAction("action_save");
        Bundle bundle = new Bundle();
        bundle.putParcelable("article", article);
        intent.putExtra("bundle", bundle);
        // Uses the same request code scheme as the share intent; the differing action keeps the
        // two PendingIntents apart.
        return PendingIntent.getBroadcast(this, (int) System.currentTimeMillis() /*request code*/, intent, 0 /*flags*/);
    }

    /**
     * Same shape as getSaveIntent but with action "action_share", which keeps it apart from the
     * save intent.
     */
    private PendingIntent getShareIntent(Item article) {
        Intent intent = new Intent(this, FEBroadcastReceiver.class);
        intent.setAction("action_share");
        Bundle bundle = new Bundle();
        bundle.putParcelable("article", article);
        intent.putExtra("bundle", bundle);
        // The cast keeps the low 32 bits of the current time, so the request code can be negative;
        // with flags 0 an existing matching PendingIntent is returned unchanged with its earlier
        // extras.
        return PendingIntent.getBroadcast(this, (int) System.currentTimeMillis() /*request code*/, intent, 0 /*flags*/);
    }

    /**
     * Fetches the article for one post with Retrofit's asynchronous enqueue and, on a usable
     * reply, shows the notification with the first item of the first list plus the bitmap given
     * here.
     */
    final void getArticle(String articleDetailUrl,Bitmap bitmap,final Bundle finalBundle){
        final Call<HomeRoot> call = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class).getHomeFeed(articleDetailUrl);
        call.enqueue(new Callback<HomeRoot>() {
            @Override
            public void onResponse(Call<HomeRoot> call, Response<HomeRoot> response) {
                // An unsuccessful reply, a null body, an empty list or an empty first list shows
                // nothing, so the message is dropped.
                if (response.isSuccessful() && response.body() != null) {
                    HomeRoot articleRoot = response.body();
                    if (articleRoot != null && articleRoot.getList() != null && articleRoot.getList().size() > 0){
                        if(articleRoot.getList().get(0).getItems()!=null && articleRoot.getList().get(0).getItems().size() > 0){
                            Item article = articleRoot.getList().get(0).getItems().get(0);
                            showNotification(bitmap,article,finalBundle);
                        }
                    }
                }
            }

            // Network failures are ignored, so no notification appears for that message.
            @Override
            public void onFailure(Call<HomeRoot> call, Throwable t) {
            }
        });
    }

}
