/*
 * Sends the app's JSON requests through PinnedRequestQueue. getInstance keeps one shared client
 * and refreshes its application context. get and getWithHeaders build GET requests whose
 * getHeaders adds a User-Agent and the stored session key, while postJson and postWithTag send
 * form-encoded POSTs through FormPostRequest and forward results to the caller's callback. Every
 * method sets a 20-second timeout with one retry. Which of the queue's two internal queues gets a
 * request depends on a mode flag that only get and getWithHeaders set here.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.viewerlib.helper.Helper;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import app.data.Logger;
import model.SessionStore;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ApiClient {

    private static ApiClient instance;
    int timeoutSeconds = 20;
    JsonCallback callback = null;
    private Context context;

    private ApiClient() {

    }


    /**
     * Each call overwrites the shared context with the caller's application context, which
     * getHeaders and the queue lookups read later.
     */
    public static ApiClient getInstance(Context c) {
        if (instance == null) {
            instance = new ApiClient();
        }

        instance.context = c.getApplicationContext();


        return instance;
    }


    /**
     * forConfigOrNot becomes the queue's basic mode: true sends this request to the basic queue,
     * false to the pinned queue.
     */
    public void get(String url, Response.Listener<JSONObject> response, Response.ErrorListener error, boolean shouldCache, boolean forConfigOrNot) {

        final JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null, response, error) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("User-Agent", Helper.getDefaultUserAgent());

                String sessionKey = SessionStore.getSessionKey(context);
                // The session-key header is sent only when a non-empty key is stored; a null or
                // empty key leaves it out.
                if (sessionKey != null && !TextUtils.isEmpty(sessionKey)) {
                    headers.put("session-key", sessionKey);
                }
                return headers;
            }
        };


        // Volley grows the timeout by the backoff multiplier on each retry. The first attempt
        // waits 20000 ms, and the single retry waits 20000 + 20000 × 1 = 40000 ms.
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutSeconds * 1000, 1, 1f));
        Logger.debug("API_CALL",url);
        jsonRequest.setShouldCache(shouldCache);
        Logger.error("api", "isForConfigRequest " + forConfigOrNot + " isShouldNotPinned- false");
        // The mode is one flag on the shared queue object, so it has to be set just before
        // addRequest. It stays set for any later request from any caller.
        PinnedRequestQueue.getInstance(context).setBasicMode(forConfigOrNot);
        PinnedRequestQueue.getInstance(context).addRequest(jsonRequest, url);
    }

    public void getWithHeaders(String url, Response.Listener<JSONObject> response, Response.ErrorListener error, boolean shouldCache, boolean forConfigOrNot, final HashMap headers) {

        final JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null, response, error) {
            @Override
            public Map<String, String> getHeaders() {
                // Caller headers that are not null are returned as they are, so User-Agent and
                // session-key are added only when headers is null.
                if (headers != null)
                    return headers;

                HashMap<String, String> header = new HashMap<>();
                header.put("User-Agent", Helper.getDefaultUserAgent());

                String sessionKey = SessionStore.getSessionKey(context);
                if (sessionKey != null && !TextUtils.isEmpty(sessionKey)) {
                    header.put("session-key", sessionKey);
                }
                return header;
            }
        };


        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutSeconds * 1000, 1, 1f));
        Logger.debug("API_CALL", url);
        jsonRequest.setShouldCache(shouldCache);
        Logger.error("api", "isForConfigRequest " + forConfigOrNot + " isShouldNotPinned- false");
        PinnedRequestQueue.getInstance(context).setBasicMode(forConfigOrNot);
        PinnedRequestQueue.getInstance(context).addRequest(jsonRequest, url);
    }


    public void postJson(String url, HashMap params, final JsonCallback callback) {

        // Passing the context lets FormPostRequest look up the session key for its headers.
        final Request jsonRequest = new FormPostRequest(context, Request.Method.POST, url,
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleResponse(response);

            }

            public void handleResponse(JSONObject response) {
                callback.onSuccess(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error);
            }
        });


        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutSeconds * 1000, 1, 1f));
        // Nothing calls setBasicMode here, so the POST goes to whichever queue the most recent get
        // or getWithHeaders selected, or to the basic queue if neither has run.
        PinnedRequestQueue.getInstance(context).addRequest(jsonRequest, url);
    }

    public void postWithTag(String url, HashMap params, final String tag, final TaggedCallback callback) {

        final Request jsonRequest = new FormPostRequest(context, Request.Method.POST, url,
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleResponse(response);

            }

            public void handleResponse(JSONObject response) {
                // The caller's tag comes back with both success and error, so one TaggedCallback
                // can tell requests apart.
                callback.onSuccess(response, tag);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onError(error, tag);
            }
        });


        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(timeoutSeconds * 1000, 1, 1f));
        PinnedRequestQueue.getInstance(context).addRequest(jsonRequest, url);
    }


    public interface JsonCallback {


        public void onSuccess(JSONObject json);

        public void onError(VolleyError error);


    }

    public interface TaggedCallback {


        public void onSuccess(JSONObject json, String tag);

        public void onError(VolleyError error, String tag);


    }


}
