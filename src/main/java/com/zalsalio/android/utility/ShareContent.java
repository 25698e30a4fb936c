/*
 * Static helpers that share an article as plain text through ACTION_SEND intents, either aimed at
 * one app package or offered through a system chooser. Three of them first build a long Firebase
 * Dynamic Link around the article URL and then request a short form asynchronously; the share is
 * started from the completion callback, and the message wording depends on whether a short link
 * came back. Each helper logs a share event through BaseActivity.sendEventGAFirebase right after
 * starting the share or registering the callback, so the event does not mean the user finished
 * sharing. Failures are mostly swallowed, leaving the user with no share sheet.
 */
package com.zalsalio.android.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalsalio.android.R;
import com.zalsalio.android.activity.BaseActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

public class ShareContent {

    /**
     * Tries the named app package directly; when it cannot take the intent, startActivity throws
     * and the catch opens a web share page in a browser, with title and link put into the query
     * string.
     */
    public static void shareTwitter(Context mContext, final String shareTitle, String shareLongLink, Integer articleID) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Read: " + shareTitle);
            intent.putExtra(Intent.EXTRA_TEXT, shareTitle + "\n" + shareLongLink + "\n@DailyLedger");
            intent.setType("text/plain");
            intent.setPackage("com.twitter.android");
            mContext.startActivity(intent);
        } catch (Exception e) {
            // ACTION_VIEW on an https URI lets any installed browser handle the fallback, so it
            // does not depend on the target app.
            Intent tweetIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://twitter.com/intent/tweet?text=" + shareTitle + "&url=" + shareLongLink + "&via=Daily Ledger&original_referer=http://www.dailyledger.example"));
            mContext.startActivity(tweetIntent);
        }

        try {
            // A null articleID makes toString throw, which skips only the event; the share itself
            // has already started.
            BaseActivity.sendEventGAFirebase("ARTICLE", "SHARE", articleID.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends only to the named package and shows nothing when it is missing, because the exception
     * is swallowed; the text carries the long link and a store listing link built from this app's
     * package name, not the title.
     */
    public static void shareOnFacebook(Context mContext, String shareTitle, String shareLongLink,
                                       Integer articleID) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Read: " + shareTitle);
            intent.putExtra(Intent.EXTRA_TEXT, shareLongLink + "\n Shared by " +
                    mContext.getString(R.string.app_name) + "  android app " + "\nClick link to download \nplay.google.com/store/apps/details?id=" + mContext.getPackageName());
            intent.setType("text/plain");
            intent.setPackage("com.facebook.katana");
            mContext.startActivity(intent);
        } catch (Exception ignored) {
        }
        try {
            BaseActivity.sendEventGAFirebase("ARTICLE", "SHARE", articleID.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the long dynamic link, asks for a short one, and shares from the callback; all
     * outcomes aim at the named package except a failed shortening, which falls back to a chooser.
     */
    public static void shareWhatsapp(Context mContext, String shareTitle, String shareLongLink, Integer articleID) {
        try {
            // buildDynamicLink assembles the long link on the device; the Android and iOS
            // parameters name the app each platform should open when the link is followed.
            Uri longDynamicLink = FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLink(Uri.parse(shareLongLink))
                    .setDynamicLinkDomain("link.dailyledger.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.zalsalio.android").build())
                    .setIosParameters(
                            new DynamicLink.IosParameters.Builder("com.zalsalio.iphone").setAppStoreId("YOUR_APP_STORE_ID").build())
                    .buildDynamicLink()
                    .getUri();

            // The cast requires mContext to be an Activity; with any other Context the
            // ClassCastException is caught below and nothing is shared. An Activity-scoped
            // listener is removed when that Activity stops, so a short link that arrives later
            // shares nothing.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLongLink(Uri.parse(longDynamicLink.toString()))
                    .buildShortDynamicLink()
                    .addOnCompleteListener((Activity) mContext, new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(Task<ShortDynamicLink> task) {
                            // Three outcomes: a short link becomes the download link in the text;
                            // a successful task without a short link uses the store listing link;
                            // a failed task opens a chooser with no fixed package.
                            if (task.isSuccessful()) {
                                // Short link created
                                Uri shortLink = task.getResult().getShortLink();

                                if (shortLink != null) {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Read: " + shareTitle);
                                    // The long article link comes first and the short dynamic link
                                    // is offered as the app download link.
                                    intent.putExtra(Intent.EXTRA_TEXT, shareLongLink + " \n\nShared by " + mContext.getString(R.string.app_name) + "  android app. " + "\nClick here to download \n" + shortLink.toString());
                                    intent.setType("text/plain");
                                    intent.setPackage("com.whatsapp");
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent();
                                    intent.setAction(Intent.ACTION_SEND);
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "Read: " + shareTitle);
                                    intent.putExtra(Intent.EXTRA_TEXT, shareLongLink + " \n\nShared by " + mContext.getString(R.string.app_name) + "  android app " + "\nClick here to download \nplay.google.com/store/apps/details?id=" + mContext.getPackageName());
                                    intent.setType("text/plain");
                                    intent.setPackage("com.whatsapp");
                                    mContext.startActivity(intent);
                                }
                            } else {
                                // No setPackage here, so the user can still pick any app when link
                                // shortening fails.
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Read: " + shareTitle);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, shareLongLink + " \n\nShared by " + mContext.getString(R.string.app_name) + "  android app " + "\nClick here to download \nplay.google.com/store/apps/details?id=" + mContext.getPackageName());
                                mContext.startActivity(Intent.createChooser(sendIntent, "Share this article"));
                            }
                        }
                    });
        } catch (Exception e) {
        }
        try {
            BaseActivity.sendEventGAFirebase("ARTICLE", "SHARE", articleID.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Same two-step link flow as shareWhatsapp, but every outcome opens a chooser, so the user
     * always picks the target app.
     */
    public static void shareWithDynamicLink(Context mContext, String shareTitle, String shareLongLink, Integer articleID) {
        try {
            Uri longDynamicLink = FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLink(Uri.parse(shareLongLink))
                    .setDynamicLinkDomain("link.dailyledger.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.zalsalio.android").build())
                    .setIosParameters(
                            new DynamicLink.IosParameters.Builder("com.zalsalio.iphone").setAppStoreId("YOUR_APP_STORE_ID").build())
                    .buildDynamicLink()
                    .getUri();

            // As in shareWhatsapp, a non-Activity Context fails the cast, the exception is
            // swallowed, and no chooser appears.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLongLink(Uri.parse(longDynamicLink.toString()))
                    .buildShortDynamicLink()
                    .addOnCompleteListener((Activity) mContext, new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(Task<ShortDynamicLink> task) {
                            if (task.isSuccessful()) {
                                // Short link created
                                Uri shortLink = task.getResult().getShortLink();

                                // A successful task can still carry no short link; the store
                                // listing link built from the package name stands in for it.
                                if (shortLink != null) {
                                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                    sendIntent.setType("text/plain");
                                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Read: " + shareTitle);
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareLongLink + " \n\nShared by " + mContext.getString(R.string.app_name) + "  android app. " + "\nClick here to download \n" + shortLink.toString());
                                    mContext.startActivity(Intent.createChooser(sendIntent, "Share this article via DL android app"));
                                } else {
                                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                    sendIntent.setType("text/plain");
                                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Read: " + shareTitle);
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareLongLink + " \n\nShared by " + mContext.getString(R.string.app_name) + " android app " + "\nClick here to download \nplay.google.com/store/apps/details?id=" + mContext.getPackageName());
                                    mContext.startActivity(Intent.createChooser(sendIntent, "Share this article via DL android app"));
                                }
                            } else {
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Read: " + shareTitle);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, shareLongLink + " \n\nShared by " + mContext.getString(R.string.app_name) + " android app " + "\nClick here to download \nplay.google.com/store/apps/details?id=" + mContext.getPackageName());
                                mContext.startActivity(Intent.createChooser(sendIntent, "Share this article via DL android app"));
                            }
                        }
                    });
        } catch (Exception ignored) {
        }
        try {
            BaseActivity.sendEventGAFirebase("ARTICLE", "SHARE", articleID.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Shares at once through a chooser with the store listing link and no dynamic link; unlike the
     * other helpers, a failure to start the chooser is not caught and reaches the caller.
     */
    public static void shareAll(Context mContext, String shareTitle, String shareLongLink, Integer articleID) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Read: " + shareTitle);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareLongLink + " \n\nShared by " + mContext.getString(R.string.app_name) + " android app " + "\nClick here to download \nplay.google.com/store/apps/details?id=" + mContext.getPackageName());
        mContext.startActivity(Intent.createChooser(sendIntent, "Share this article via DL android app"));

        try {
            BaseActivity.sendEventGAFirebase("ARTICLE", "SHARE", articleID.toString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Variant for callers that may not be an Activity, such as code reacting to a notification:
     * every intent carries FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
     * started from a non-Activity Context.
     */
    public static void shareFromNotification(Context mContext, String shareTitle, String shareLongLink, Integer articleID) {
        // Records whether the callback was registered, so at most one of the callback and the
        // fallback chooser ever shares.
        boolean listenerAdded = false;
        try {
            Uri longDynamicLink = FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLink(Uri.parse(shareLongLink))
                    .setDynamicLinkDomain("link.dailyledger.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.zalsalio.android").build())
                    .setIosParameters(
                            new DynamicLink.IosParameters.Builder("com.zalsalio.iphone").setAppStoreId("YOUR_APP_STORE_ID").build())
                    .buildDynamicLink()
                    .getUri();

            // With an application Context the cast throws before listenerAdded is set, so control
            // reaches the fallback chooser; with an Activity the listener is registered and only
            // the callback shares.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLongLink(Uri.parse(longDynamicLink.toString()))
                    .buildShortDynamicLink()
                    .addOnCompleteListener((Activity) mContext, new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(Task<ShortDynamicLink> task) {
                            if (task.isSuccessful()) {
                                // Short link created
                                Uri shortLink = task.getResult().getShortLink();

                                if (shortLink != null) {
                                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                    sendIntent.setType("text/plain");
                                    // The flag is set on the inner send intent and again on the
                                    // chooser, because the chooser wrapper is the intent actually
                                    // started.
                                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Read: " + shareTitle);
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareLongLink + " \n\nShared by " +
                                            mContext.getString(R.string.app_name) + "  android app. " + "\nClick here to download \n" + shortLink.toString());
                                    Intent shareIntent = Intent.createChooser(sendIntent, "Share this article via DL android app");
                                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(shareIntent);
                                } else {
                                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                    sendIntent.setType("text/plain");
                                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Read: " + shareTitle);
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareLongLink + " \n\nShared by " + mContext.getString(R.string.app_name) + " android app " + "\nClick here to download \nplay.google.com/store/apps/details?id=" + mContext.getPackageName());
                                    Intent shareIntent = Intent.createChooser(sendIntent, "Share this article via DL android app");
                                    shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(shareIntent);
                                }
                            } else {
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Read: " + shareTitle);
                                sendIntent.putExtra(Intent.EXTRA_TEXT, shareLongLink + " \n\nShared by " + mContext.getString(R.string.app_name) + " android app " + "\nClick here to download \nplay.google.com/store/apps/details?id=" + mContext.getPackageName());
                                Intent shareIntent = Intent.createChooser(sendIntent, "Share this article via DL android app");
                                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(shareIntent);
                            }
                        }
                    });
            // Reached only when the cast and registration succeeded, which is the sole case that
            // suppresses the fallback.
            listenerAdded = true;
        } catch (Exception e) {
        }
        // Starts a chooser only when the dynamic-link path above did not register its listener,
        // so the user gets a single share sheet.
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Read: " + shareTitle);
            // The fallback text puts each part on its own line and always uses the store listing
            // link, since no short link exists on this path.
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareLongLink + " \nShared by " + mContext.getString(R.string.app_name) + " android app " + "\n click here to download " + "\nplay.google.com/store/apps/details?id=" + mContext.getPackageName());
            Intent shareIntent = Intent.createChooser(sendIntent, "Share this article via DL android app");
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!listenerAdded) mContext.startActivity(shareIntent);
        } catch (Exception e) {
            // Unlike the other helpers, a failed fallback start is printed rather than silently
            // ignored.
            e.printStackTrace();
        }

        try {
            BaseActivity.sendEventGAFirebase("ARTICLE", "SHARE", articleID.toString());
        } catch (Exception ignored) {
        }
    }
}
