/*
 * Hosts a MagazineShelfView and turns one JSON response into its first list of magazine titles.
 * onCreateView builds the view, whose constructor sets the static widgets
 * MagazineShelfView.setTitleList needs, so the view has to exist before any result is shown. A
 * response with a true status is stored and parsed by LoadMagazineFragmentTask with TitleParser on
 * a worker thread into the static titles list, which is then shown on the main thread. A false
 * status, a JSON error or a Volley error instead shows whatever titles already holds, so the view
 * falls back to its empty-state text when that list is null or empty.
 */
package app.shelf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.parser.TitleParser;
import app.request.ResponseListener;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MagazineShelfFragment extends Fragment implements ResponseListener {

    private MagazineShelfView view;
    private JSONObject response;
    /**
     * Static and initially null, so it is shared by all instances; doInBackground writes it on a
     * worker thread and the main thread reads it afterwards.
     */
    private static ArrayList titles;
    /**
     * Only newInstance sets this, and the title parser reads it. onCreateView builds the view with
     * the inflater's context, which is the current activity.
     */
    private static Context context;
    /**
     * Set by showLoadedTitles and never cleared anywhere in this class.
     */
    public static boolean loadFinished = false;

    public MagazineShelfFragment() {
    }

    private void showTitleList() {
        MagazineShelfView.setTitleList(titles);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The new view resets the static page counter of MagazineShelfView to 2.
        view = new MagazineShelfView(inflater.getContext(), "magazine");
        return view;
    }



    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

    }



    @Override
    public void VPreExecute() {
    }

    @Override
    public void VResponse(JSONObject response, String tag) {

        if (tag.equalsIgnoreCase(tag)) {
            try {
                // A missing status, or one that is false, takes the failure branch; an unreadable
                // one throws into the catch.
                if (response != null && response.has("status") && response.getBoolean("status")) {
                    // Stored here because the background task reads this field rather than any
                    // execute argument.
                    this.response = response;
                    startLoadTask(tag);
                } else {
                    if (response != null && response.has("error")) {
                        JSONObject error = response.getJSONObject("error");
                        // A code of 1001 broadcasts the android.SessionExpiredReceiver action, but
                        // only while the fragment still has an activity.
                        if (error.has("code") && (error.getInt("code") == 1001)) {
                            Intent intent = new Intent();
                            intent.setAction("android.SessionExpiredReceiver");
                            if (getActivity() != null) {
                                getActivity().sendBroadcast(intent);
                            }
                        }
                    }
                    // Falls back to any earlier list, or the empty-state text when none was
                    // loaded.
                    showTitleList();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                showTitleList();
            }
        } else {
            showTitleList();
        }
    }


    public static Fragment newInstance(Context c) {
        // The static context is what TitleParser receives later; the arguments bundle is empty.
        context = c;
        Bundle args = new Bundle();
        Fragment fragment = new MagazineShelfFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A failed request shows the titles already held, or the empty-state message if there are
     * none, and sets loadFinished.
     */
    @Override
    public void VError(VolleyError error, String tag) {
        showLoadedTitles();
    }

    /**
     * Same list push as showTitleList, but it also sets the static loadFinished flag.
     */
    private void showLoadedTitles() {
        loadFinished = true;
        MagazineShelfView.setTitleList(titles);
    }

    private void startLoadTask(String tag) {
        new LoadMagazineFragmentTask(tag).execute();
    }

    private class LoadMagazineFragmentTask extends AsyncTask<String, Void, Boolean> {
        String tag;

        public LoadMagazineFragmentTask(String tag) {
            this.tag = tag;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Boolean doInBackground(String... urls) {
            TitleParser titleParser = new TitleParser(context);
            titleParser.parseResponse(response);
            // The shared list is replaced on the worker thread, and onPostExecute reads it once
            // this returns.
            titles = titleParser.getTitles();
            return true;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // Both branches call setTitleList; only a non-empty result also sets loadFinished.
            if (titles != null && titles.size() > 0) {
                showLoadedTitles();
            } else {
                showTitleList();
            }
        }
    }
}
