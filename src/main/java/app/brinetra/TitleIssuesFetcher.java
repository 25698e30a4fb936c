/*
 * Loads a title's issues page by page for ShelfTitleIssuesActivity and reports back to it.
 * fetchPage sends a GET and advances page. A response whose status is true is kept in response and
 * parsed by an AsyncTask off the main thread. Its onPostExecute passes the parsed list to
 * onIssuesLoaded, or calls onLoadFailed when the list is empty. Other responses and network errors
 * call onLoadFailed, and the end-of-pages error clears hasMore.
 */
package app.brinetra;

import android.content.Context;
import android.os.AsyncTask;
import android.wl.paidlib.activity.ShelfTitleIssuesActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.parser.VolumeParser;
import app.request.ApiClient;

public class TitleIssuesFetcher {

    private final Context context;
    /**
     * Written by the response listener and read by the background task started right after it, so
     * each task parses the latest successful response.
     */
    private JSONObject response;
    private ShelfTitleIssuesActivity activity;
    private ArrayList issues;
    public int page;
    /**
     * Starts true and becomes false only on the end-of-pages error; nothing sets it back.
     */
    private boolean hasMore = true;
    public int pageSize = 40;

    private void parseIssues() {
        new IssuesParseTask().execute();
    }

    public boolean hasMore() {
        return hasMore;
    }

    private class IssuesParseTask extends AsyncTask<String, String, Boolean> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            VolumeParser volumeParser = new VolumeParser(context);
            volumeParser.parseResponse(response);
            // Replaces the previous page's list rather than adding to it, so the activity receives
            // only this page.
            issues = volumeParser.getVolumes();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isValid) {
            if (issues != null && issues.size() > 0) {
                activity.onIssuesLoaded(issues);
            } else {
                activity.onLoadFailed();
            }
        }
    }

    public TitleIssuesFetcher(ShelfTitleIssuesActivity activity) {
        this.context = activity;
        this.activity = activity;
        page = 1;
    }

    public void fetchPage(String titleid, final Boolean statusOpen) {
        // statusOpen is unboxed, so it must not be null; true sends 0 and false sends 1.
        final int status = !statusOpen ? 1 : 0;
        // page is read and then incremented. The first call asks for page 1 and the next for page
        // 2, whether or not the first request succeeded.
        final String url = "https://api.publisher.example/v2/user/shelf/titleissues/title_id/" + titleid + "/status/" + status + "/record/" + pageSize + "/page/" + page++;
        ApiClient.getInstance(context).get(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject jsonObject) {
                        handleResponse(jsonObject);
                    }

                    public void handleResponse(JSONObject jsonObject) {
                        try {
                            if (jsonObject != null && jsonObject.has("status") && jsonObject.getBoolean("status")) {
                                response = jsonObject;
                                parseIssues();
                            } else {
                                if (jsonObject.has("error")) {
                                    JSONObject error = jsonObject.getJSONObject("error");
                                    // error code 1102 means there are no further pages
                                    if (error.has("code") && error.getInt("code") == 1102) {
                                        hasMore = false;
                                    }
                                }
                                activity.onLoadFailed();
                            }
                        } catch (JSONException e) {
                            // A malformed response is only logged, and neither activity callback
                            // runs.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        activity.onLoadFailed();
                    }
                }, true, false
        );
    }
}
