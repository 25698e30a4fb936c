/*
 * Fetches page 1 of the user's newspaper titles and reports the outcome to a callback that must
 * also be a Context. load builds the URL with status 0 in archive mode and 1 otherwise, and asks
 * CachedJsonLoader for a fresh load under the tag "load.shelf.titles". A response whose status is
 * true is parsed by TitleParser, and its titles go to onItemsLoaded. Every other outcome ends in
 * onFailure. Error code 1001 also sends the session-expired broadcast first.
 */
package loader;

import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import app.callback.ResultListCallback;
import app.parser.TitleParser;
import app.request.CachedJsonLoader;
import app.request.ResponseListener;

/**
 * Loads the first page of the user's shelf newspapers (archived ones in archive mode) for
 * ShelfArchiveActivity; the shelf views page on from page 2 with the same status.
 */
public class ShelfTitleLoader implements ResponseListener {

    /**
     * Static, so one flag is shared by every loader. It is read only when load builds the URL, so
     * set it before calling load.
     */
    public static boolean archiveMode = false;
    private final ResultListCallback callback;

    public ShelfTitleLoader(ResultListCallback callback) {
        this.callback = callback;
    }

    public void load() {
        String url = "https://api.shelfhost.example/v2/user/shelf/titles/type/newspaper/status/" + (archiveMode ? 0 : 1) + "/page/1";
        // The cast needs the callback to be a Context. Any other callback throws
        // ClassCastException here and again when a response arrives.
        new CachedJsonLoader((Context) callback, this).loadFresh(url, true, "load.shelf.titles");
    }

    @Override
    public void VPreExecute() {
    }

    @Override
    public void VResponse(JSONObject response, String tag) {
        if (response != null && response.optBoolean("status")) {
            TitleParser parser = new TitleParser((Context) callback);
            parser.parseResponse(response);
            callback.onItemsLoaded(parser.getTitles());
            return;
        }
        // The broadcast does not replace the failure. onFailure still runs afterwards, so the
        // screen can show its empty state.
        if (response != null && response.optJSONObject("error") != null && response.optJSONObject("error").optInt("code") == 1001) {
            ((Context) callback).sendBroadcast(new Intent("android.SessionExpiredReceiver"));
        }
        callback.onFailure();
    }

    @Override
    public void VError(VolleyError error, String tag) {
        // Network errors report a plain failure and never send the session-expired broadcast.
        callback.onFailure();
    }
}
