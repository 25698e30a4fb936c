/*
 * Loads one volume's detail JSON through a cached loader, parses it on a background thread and
 * hands the resulting issue to the owning VolumeActivity. That activity also receives every error.
 * A second request checks whether the volume is on the user's shelf and forwards the raw response.
 * Responses are told apart by tag. The fetched JSON and the parsed issue are fields shared between
 * the response callback, which runs first, and the background task.
 */
package app.content;

import android.content.Context;
import android.os.AsyncTask;
import android.wl.paidlib.activity.VolumeActivity;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

import app.parser.VolumeParser;
import app.request.CachedJsonLoader;
import app.request.ResponseListener;
import model.IssueItem;
import model.SessionStore;

public class VolumeIssueLoader implements ResponseListener {
    private final Context context;
    private CachedJsonLoader requester;
    private VolumeActivity activity;
    private IssueItem issue;
    private JSONObject volumeJson;

    public VolumeIssueLoader(VolumeActivity activity) {
        this.context=activity;
        this.activity=activity;
        requester = new CachedJsonLoader(activity, this);
    }

    @Override
    public void VResponse(JSONObject response, String tag) {

        // A load succeeds only with a non-null response whose status is true. Any other response,
        // including one without a status, shows the load error. A JSONException from reading
        // status is caught, and then no error is shown.
        if(tag.equalsIgnoreCase("load.issue.volley.tag")){
            try {
                if(response!=null)
                    if(response.has("status"))
                        if(response.getBoolean("status")){
                            this.volumeJson = response;
                            runLoadTask();
                            return;
                        }
                activity.showLoadError();
            } catch (JSONException e) {
            }
        } else if(tag.equalsIgnoreCase("check.inshelf.volley.tag")) {
            // The shelf check response is forwarded as received, with no status check.
            activity.onStatusLoaded(response);
        }

    }


    @Override
    public void VPreExecute() {

    }

    @Override
    public void VError(VolleyError error, String tag) {
        // Every error, whatever its tag, is reported as a load error, including a failed shelf
        // check.
        activity.showLoadError();
    }

    public void checkInShelf(int volumeId) {
        String sessionKey = SessionStore.getUserToken(context);
        // The token is concatenated as it is, so a null token puts the text "null" into the URL
        // path.
        String url = "https://api.newsstand.example/v2/user/shelf/isissueexists/" + "vol_id/" + volumeId+ "/session_key/" + sessionKey;
        requester.loadFresh(url,false,"check.inshelf.volley.tag");
    }

    public void loadIssue(String volId) {
        String url = "https://api.newsstand.example/v2/content/volumedetail/" + "volume_id/" + volId + "/object/" + "full"+"/";
        requester.load(url, true, "load.issue.volley.tag");
    }

    private void runLoadTask() {
        // Guards against starting the parse with no JSON.
        if(volumeJson == null){
            activity.showLoadError();
        }else{
            /**
             * Parses the loaded volume json on a background thread and hands the issue to the activity.
             */
            new LoadIssueTask().execute();
        }

    }

    private class LoadIssueTask extends AsyncTask<String, String, Boolean> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            /**
             * Parse the volume JSON into an issue
             */
            VolumeParser parser = new VolumeParser(context);
            parser.setJson(volumeJson);
            // The issue is written here on the background thread and read in onPostExecute on the
            // main thread. A null result from parse leads to the load error.
            issue = parser.parse();
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if(issue != null) {
                activity.setPublication(issue);
            } else {
                activity.showLoadError();
            }
        }

    }
}
