/*
 * Loads JSON for a ResponseListener and keeps an encrypted file copy for offline use. When a
 * connection exists, load goes to the network through fetchOverNetwork. Offline, it reads,
 * decrypts and parses the file named by a key derived from the URL, and falls back to the network
 * when that file is missing, empty or unreadable. Each successful fetchOverNetwork result is
 * delivered first, then encrypted and written to that file by CacheWriteTask. loadFresh and
 * postJson bypass the file copy and rely on RequestManager and Volley's own cache.
 */
package app.request;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.wl.paidlib.helper.Helper;

import com.android.viewerlib.utility.RWViewerLog;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import app.content.Crypto;
import app.model.FileStore;
import model.SessionStore;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CachedJsonLoader {

    private ResponseListener callback;
    private Context context;
    private String md5Key;

    /**
     * VPreExecute runs once, here in the constructor, not before each load call.
     */
    public CachedJsonLoader(Context application, ResponseListener callback) {
        this.callback = callback;
        this.context = application;
        callback.VPreExecute();

    }

    public void load(String url, Boolean shouldCache, final String tag) {

        // This same derived key names the file that CacheWriteTask writes after a network load, so
        // a later offline load looks for it.
        md5Key = Helper.StringTomd5(url);

        if (Helper.isNetworkAvailable(context)) {

            fetchOverNetwork(url, shouldCache, tag);

        } else {

            {
                // offline: try the encrypted copy stored on disk
                String fileLoc = FileStore.getDirectory(context) + "/" + md5Key;
                File file = new File(fileLoc);
                if (!file.exists()) {

                    Log.d("offline >> ", "  file not found . call to load over network again");
                    // With no stored copy the network request is still made, so the listener hears
                    // back through VResponse or VError.
                    fetchOverNetwork(url, shouldCache, tag);

                } else {

                    try {

                        String response = FileStore.readFile(fileLoc);

                        // Decryption has to use the same Crypto parameters as the encryption in
                        // CacheWriteTask; otherwise the text will not decrypt and the network path
                        // is taken.
                        Crypto crypto = Crypto.getInstance("CRYPTO_PASSWORD_PLACEHOLDER", "CRYPTO_SALT_PLACEHOLDER", new byte[16]);
                        String stringCache = crypto.decrypt(response);
                        if (stringCache != null && !stringCache.isEmpty()) {

                            Log.d("offline >> ", "  network not available file exist. loading from file >> ");
                            JSONObject cacheRespone;

                            cacheRespone = new JSONObject(stringCache);

                            callback.VResponse(cacheRespone, tag);
                        } else {
                            Log.d("offline >> ", "  network not available file null");
                            fetchOverNetwork(url, shouldCache, tag);
                        }


                    } catch (Exception e) {
                        // Any failure while reading, decrypting or parsing the file, including
                        // malformed JSON, falls back to the network.
                        e.printStackTrace();
                        Log.d("offline >> ", "  in catch block " + e.getMessage());
                        fetchOverNetwork(url, shouldCache, tag);
                    }

                }

            }

        }

    }

    private void fetchOverNetwork(final String url, Boolean shouldCache, final String tag) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                handleResponse(response);

            }

            public void handleResponse(JSONObject response) {
                // The listener is called before the file write starts, so delivery does not wait
                // on disk I/O.
                callback.VResponse(response, tag);
                // The write runs on an AsyncTask background thread. The key is derived from the
                // URL again here and matches md5Key.
                new CacheWriteTask(response).execute(Helper.StringTomd5(url));
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                callback.VError(error, tag);
            }
        }) {

            // This path sends an empty header map, so neither a User-Agent nor a session key is
            // added.
            @Override
            public Map getHeaders() {

                HashMap<String, String> headers = new HashMap<>();

                return headers;
            }
        };
        request.setShouldCache(shouldCache);
        request.setTag(tag);
        request.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1f));

        RequestManager.getInstance(context).addRequest(request, url);
    }

    public void loadFresh(final String url, Boolean shouldCache, final String tag) {
        // The stored body is looked up by URL with method 0, which is Request.Method.GET.
        final String cached_response = RequestManager.getInstance(context).getCachedResponse(url,context,0);
        RWViewerLog.d("arl: MyVolley: ", "getFreshJSONObject cached_response "+cached_response);
        // The stored body is used only when the device is offline and a body exists; every other
        // case goes to the network.
        if (!Helper.isNetworkAvailable(context) && cached_response != null) {
            JSONObject jsonObject = null;
            try {
                // If the stored text is not valid JSON, jsonObject stays null and the listener
                // receives null.
                jsonObject = new JSONObject(cached_response);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            callback.VResponse(jsonObject, tag);
        } else {
            // Request.Method.GET is 0, so this removes the cache entry keyed "0:" followed by the
            // URL, which forces a network fetch.
            RequestManager.getInstance(context.getApplicationContext()).getRequestQueue().getCache().remove(0+":"+url);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url,
                    null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    handleResponse(response);

                }

                public void handleResponse(JSONObject response) {
                    callback.VResponse(response, tag);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    callback.VError(error, tag);
                }
            }) {
                @Override
                public Map getHeaders() {
                    HashMap<String, String> headers = new HashMap<>();
                    String sessionKey = SessionStore.getSessionKey(context);
                    if (sessionKey != null && !TextUtils.isEmpty(sessionKey)) {
                        headers.put("session-key", sessionKey);
                    }

                    return headers;
                }
            };

            // Caching is turned on here whatever shouldCache was passed; that argument is not used
            // on this path.
            jsonObjectRequest.setShouldCache(true);
            jsonObjectRequest.setTag(tag);
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1f));
            RequestManager.getInstance(context).addRequest(jsonObjectRequest, url);
        }

    }

    public void postJson(String url, final String tag, HashMap params) {


        // Built without a context, so FormPostRequest's context field stays null when its
        // getHeaders looks up the session key.
        Request jsonObjectRequest = new FormPostRequest(Request.Method.POST, url,
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleResponse(response);

            }

            public void handleResponse(JSONObject response) {
                callback.VResponse(response, tag);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.VError(error, tag);
            }
        });


        // POST results are not cached, and no file copy is written for them.
        jsonObjectRequest.setShouldCache(false);
        jsonObjectRequest.setTag(tag);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1f));
        RequestManager.getInstance(context).addRequest(jsonObjectRequest, url);


    }


    private class CacheWriteTask extends AsyncTask<String, Void, Boolean> {

        JSONObject response;

        public CacheWriteTask(JSONObject response) {
            this.response = response;

        }


        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {

            // When external storage is not writable, nothing is written and the task returns
            // false; onPostExecute ignores the result.
            if (!Helper.isExternalStorageWritable()) return false;

            try {

                Crypto crypto = Crypto.getInstance("CRYPTO_PASSWORD_PLACEHOLDER", "CRYPTO_SALT_PLACEHOLDER", new byte[16]);
                String json_string = crypto.encrypt(response.toString());


                FileStore cache = new FileStore(context);
                String storage = FileStore.getDirectory(context);
                // params[0] is the URL key passed to execute, and it becomes the file name.
                cache.save(storage, params[0], json_string);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // True is returned even when encryption or saving threw, because the catch only prints
            // the trace.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean done) {

        }
    }


}
