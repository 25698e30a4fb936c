package app.request;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface ResponseListener {
    /**
     * Before executing any network call  do something like show progress bar
     */
    public void VPreExecute();

    /**
     * Called After network call completes  .
     *
     * @param response result JSONObject , which may be null
     * @param tag      custom tag to be used for call refrence.
     */
    public void VResponse(JSONObject response, String tag);

    /**
     * Callded if any error occurs during API Call
     *
     * @param error the volley Error
     * @param tag   custom tag to be used for call refrence.
     */

    public void VError(VolleyError error, String tag);
}
