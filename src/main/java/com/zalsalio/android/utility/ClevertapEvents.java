/*
 * Reports app events to CleverTap; sendEventLogin, sendEvent and articleClicked also send them to
 * Google Analytics through the application's default Tracker. getInstance lazily creates one
 * shared object. Each method fetches CleverTap's default instance from the passed Context, stores
 * it in ct, and pushes an event or a profile update. Every method swallows all exceptions, so a
 * setup failure silently drops the report. changeUserProfile sends nothing to Google Analytics.
 */
package com.zalsalio.android.utility;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;
import com.zalsalio.android.FeApp;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * Clevertap events/conversions to track
 */

public class ClevertapEvents {
    private static ClevertapEvents cleverTapInstance;
    /**
     * Overwritten on every call with the instance fetched from that call's Context.
     */
    private CleverTapAPI ct;

    /**
     * Casts the application object to FeApp to reach its Tracker. The event string becomes the
     * screen name, which the tracker keeps for later hits, and it is also sent as an event
     * category with no action.
     */
    private void sendGAEvent(Context context, String event){
        Tracker tracker = ((FeApp)context.getApplicationContext()).getDefaultTracker();
        tracker.setScreenName(event);
        tracker.send(new HitBuilders.EventBuilder().setCategory(event).build());
    }

    public static ClevertapEvents getInstance() {
        if (cleverTapInstance == null) {
            cleverTapInstance = new ClevertapEvents();
        }
        return cleverTapInstance;
    }

    public void sendEventLogin(Context c, String mode) {
        try {
            ct = CleverTapAPI.getDefaultInstance(c);
            HashMap<String, Object> params = new HashMap<>();
            params.put("mode", mode);
            ct.pushEvent(CleverTapEventsName.EVENT_LOGIN_BUTTON_CLICKED, params);
            sendGAEvent(c, CleverTapEventsName.EVENT_LOGIN_BUTTON_CLICKED);
        }
        catch (Exception exp){}
    }

    public void sendEvent(Context c, String event) {
        try {
            ct = CleverTapAPI.getDefaultInstance(c);
            // A null default instance skips only the CleverTap push; the Google Analytics event is
            // still sent.
            if(ct != null) {
                ct.pushEvent(event);
            }
            sendGAEvent(c, event);
        }
        catch (Exception exp){}
    }

    public void articleClicked(Context context, int id, String headline, String category) {
        try {
            ct = CleverTapAPI.getDefaultInstance(context);
            HashMap<String, Object> params = new HashMap<>();
            params.put("article_id", id);
            params.put("article_headline", headline);
            params.put("article_category", category);
            ct.pushEvent(CleverTapEventsName.EVENT_ARTICLE_CLICKED, params);
            sendGAEvent(context, CleverTapEventsName.EVENT_ARTICLE_CLICKED);
        }
        catch (Exception exp){}
    }

    public void changeUserProfile(Context c, String lang){
        try{
            ct = CleverTapAPI.getDefaultInstance(c);
            HashMap<String, Object> params = new HashMap<>();
            params.put("language", lang);
            ct.pushProfile(params);
        }
        catch (Exception exp){}
    }
}
