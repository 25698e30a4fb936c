package app.content;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.data.AppConfig;
import app.request.ApiClient;
import model.IssueItem;

/**
 * The titles the user subscribes to, read at once from the copy kept on the device. Each call also
 * asks the server for the user's shelf in the background and keeps the subscribed titles (with the
 * cover of their latest issue) for the next call.
 */
public class SubscriptionLoader {

    private static final String PREFS = "epaper_subscriptions";

    public static ArrayList loadSubscriptions(final Context context) {
        ArrayList<IssueItem> list = new ArrayList<>();
        try {
            JSONArray kept = new JSONArray(context.getSharedPreferences(PREFS, 0).getString("titles", "[]"));
            for (int i = 0; i < kept.length(); i++) list.add(new IssueItem(kept.getJSONObject(i)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "https://api.shelfhost.example/v2/user/shelf/titles/page/1/wl/" + AppConfig.getInstance().getWhiteLabelId();
        ApiClient.getInstance(context).get(url, response -> {
            if (!response.optBoolean("status")) return;
            JSONArray titles = response.optJSONArray("data"), kept = new JSONArray();
            for (int i = 0; titles != null && i < titles.length(); i++) {
                JSONObject t = titles.optJSONObject(i);
                if (!t.optBoolean("subscribed")) continue;
                JSONArray issues = t.optJSONArray("issues");
                JSONObject latest = issues == null || issues.length() == 0 ? new JSONObject() : issues.optJSONObject(0);
                try {
                    kept.put(new JSONObject().put("t_id", t.optString("t_id")).put("t_name", t.optString("t_name")).put("coverimage", latest.optJSONObject("coverimage")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            context.getSharedPreferences(PREFS, 0).edit().putString("titles", kept.toString()).apply();
        }, error -> { }, false, false);
        return list;
    }
}
