// Stand-in for the e-paper viewer library (its code is not in the project; its R is): keeps the
// settings it is given, the viewer login and the issues opened ("last reads") in its own
// preferences, and opens a plain screen for an issue (ViewerActivity) instead of the reader.
package com.android.viewerlib;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.android.viewerlib.utility.Document;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;

public class Viewerlib {

    private static Viewerlib instance;
    private Context context;

    public static Viewerlib getInstance() {
        if (instance == null) instance = new Viewerlib();
        return instance;
    }

    public static void init(Context context) {
        getInstance().context = context.getApplicationContext();
    }

    SharedPreferences prefs(Context c) {
        if (c != null) context = c.getApplicationContext();
        return context.getSharedPreferences("viewerlib", Context.MODE_PRIVATE);
    }

    private void put(String key, Object value) {
        prefs(null).edit().putString(key, String.valueOf(value)).apply();
    }

    /** A kept setting ("" when never set). */
    String get(String key) {
        return prefs(null).getString(key, "");
    }

    public void dologin(Context c, String token) { prefs(c).edit().putString("token", token).apply(); }
    public void dologout(Context c) { prefs(c).edit().remove("token").apply(); }

    /** Opens the issue (as a preview or in full) and puts it first among the last reads. */
    public void openViewer(Context c, String type, String volumeId, boolean preview) {
        record(c, volumeId, type, preview, null);
        c.startActivity(new Intent(c, ViewerActivity.class).putExtra("vid", volumeId).putExtra("type", type).putExtra("preview", preview)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void openClip(Context c, String clipId) {
        c.startActivity(new Intent(c, ViewerActivity.class).putExtra("clip", clipId).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Keeps a downloaded issue for offline reading, first among the last reads. */
    public void downloadViewer(String name, String volumeId, boolean paid, String authToken, String contentDir, String cover, String previewImage,
                               String pageJson, String fileJson) {
        record(null, volumeId, "pdf", false, name);
    }

    private JSONArray reads(Context c) {
        try {
            return new JSONArray(prefs(c).getString("lastreads", "[]"));
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    /** Adds or moves an issue to the front of the last reads; a null name keeps the known one. */
    void record(Context c, String volumeId, String type, boolean preview, String name) {
        JSONArray old = reads(c), list = new JSONArray();
        JSONObject entry = new JSONObject();
        try {
            for (int i = 0; i < old.length(); i++) {
                JSONObject o = old.getJSONObject(i);
                if (o.getString("vid").equals(volumeId)) entry = o;
            }
            entry.put("vid", volumeId).put("type", type).put("preview", preview).put("time", System.currentTimeMillis());
            if (name != null) entry.put("name", name);
            list.put(entry);
            for (int i = 0; i < old.length(); i++) if (!old.getJSONObject(i).getString("vid").equals(volumeId)) list.put(old.getJSONObject(i));
        } catch (Exception ignored) {
        }
        prefs(c).edit().putString("lastreads", list.toString()).apply();
    }

    public ArrayList<Document> getLastreads(Context c) {
        ArrayList<Document> out = new ArrayList<>();
        JSONArray list = reads(c);
        for (int i = 0; i < list.length(); i++) out.add(new Document(list.optJSONObject(i)));
        return out;
    }

    /** Forgets these issues: they leave the last reads. */
    public void deleteViewerData(ArrayList<String> volumeIds) {
        keep(o -> !volumeIds.contains(o.optString("vid")));
    }

    /** Forgets issues last opened more than this many days ago. */
    public void deleteOldVolumes(int days) {
        long since = System.currentTimeMillis() - days * 86400000L;
        keep(o -> o.optLong("time") >= since);
    }

    private void keep(java.util.function.Predicate<JSONObject> test) {
        JSONArray old = reads(null), list = new JSONArray();
        for (int i = 0; i < old.length(); i++) if (test.test(old.optJSONObject(i))) list.put(old.optJSONObject(i));
        prefs(null).edit().putString("lastreads", list.toString()).apply();
    }

    /** GETs JSON from the configured API base (logged in or guest), or null. */
    public JSONObject fetch(String path) {
        String token = prefs(null).getString("token", "");
        String base = get(token.isEmpty() ? "guestGetApiBase" : "loggedinGetApiBase");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
            if (!token.isEmpty()) connection.setRequestProperty("session-key", token);
            try (InputStream in = connection.getInputStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
                return new JSONObject(s.useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            return null;
        }
    }

    public void enableClip(boolean enabled) { put("clip", enabled); }
    public void enableClipbook(boolean enabled) { put("clipbook", enabled); }
    public void setHDViewerEnabled(boolean enabled) { put("hdViewer", enabled); }
    public void setLoginEnabled(boolean enabled) { put("login", enabled); }
    public void setRatingEnabled(boolean enabled) { put("rating", enabled); }
    public void setAnalyticsId(Context c, String id) { prefs(c); put("analyticsId", id); }
    public void setMasterAnalyticsId(Context c, String id) { prefs(c); put("masterAnalyticsId", id); }
    public void setEpaperBannerAdsId(String id) { put("bannerAdsId", id); }
    public void setEpaperInterstitialAdsId(String id) { put("interstitialAdsId", id); }
    public void setViewerDir(String dir) { put("viewerDir", dir); }
    public void setSaveareaViewer(String dir) { put("saveareaViewer", dir); }
    public void setSaveareaGeneral(String dir) { put("saveareaGeneral", dir); }
    public void setSaveareaViewerSO(String dir) { put("saveareaViewerSO", dir); }
    public void setGuestGetApiBase(String url) { put("guestGetApiBase", url); }
    public void setLoggedinGetApiBase(String url) { put("loggedinGetApiBase", url); }
    public void setPostApiBase(String url) { put("postApiBase", url); }
    public void setEpaperCacheApi(String url) { put("epaperCacheApi", url); }
    public void setEpaperCacheChunksApi(String url) { put("epaperCacheChunksApi", url); }
    public void setInfiniteMetaApi(String url) { put("infiniteMetaApi", url); }
    public void setTrackApi(String url) { put("trackApi", url); }
    public void setEpaperURL(String url) { put("epaperURL", url); }
    public void setAppLinkURL(String url) { put("appLinkURL", url); }
    public void setAppName(String name) { put("appName", name); }
    public void setInterstitialAdPerVolume(int n) { put("interstitialPerVolume", n); }
    public void setInterstitialAdAfterSwipe(int n) { put("interstitialAfterSwipe", n); }
    public void setInterstitialAdAfterSeconds(int n) { put("interstitialAfterSeconds", n); }
}
