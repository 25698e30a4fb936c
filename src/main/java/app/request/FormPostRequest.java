/*
 * Volley request that sends a map as a form-encoded POST body and parses the reply as a
 * JSONObject. getParams supplies the map that Volley encodes into the body. getHeaders adds
 * User-Agent, Content-Type and the stored session key. parseNetworkResponse turns the bytes into
 * JSON, and deliverResponse hands the result to the listener.
 */
package app.request;

import android.content.Context;
import android.text.TextUtils;

import com.android.viewerlib.helper.Helper;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import model.SessionStore;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FormPostRequest extends Request {
    private Context context;
    private Response.Listener listener;
    private Map params;

    /**
     * Leaves context null, and getHeaders still passes that null to SessionStore.getSessionKey.
     */
    public FormPostRequest(int method, String url, Map params, Response.Listener reponseListener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = reponseListener;
        this.params = params;
    }

    public FormPostRequest(Context context, int method, String url, Map params, Response.Listener reponseListener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.context = context;
        this.listener = reponseListener;
        this.params = params;
    }


    @Override
    protected Map getParams() {
        return params;
    }



    @Override
    protected void deliverResponse(Object response) {
        // The cast selects the JSONObject overload below, so this method does not call itself
        // again.
        deliverResponse((JSONObject)response);
    }



    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        JSONObject jsonObject;

        try {
            // Bytes are decoded with the charset named in the Content-Type header; Volley's
            // HttpHeaderParser falls back to ISO-8859-1 when none is given.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            jsonObject = new JSONObject(jsonString);
        } catch (UnsupportedEncodingException e) {
            // Parse failures become a ParseError, which Volley delivers to the error listener
            // instead of the response listener.
            return Response.error(new ParseError(e));
        } catch (JSONException e) {
            return Response.error(new ParseError(e));
        }
        // Cache headers from the response decide whether Volley caches this result and for how
        // long.
        return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }

    @Override
    public Map getHeaders() {

        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", Helper.getDefaultUserAgent());
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        String sessionKey = SessionStore.getSessionKey(context);
        if (sessionKey != null && !TextUtils.isEmpty(sessionKey)) {
            headers.put("session-key", sessionKey);
        }
        return headers;




    }




    protected void deliverResponse(JSONObject jsonObject) {
        listener.onResponse(jsonObject);
    }
}
