/*
 * Shows a user's archived book titles. It builds a BookShelfView and, as a ResponseListener, takes
 * the shelf answer, parses it off the main thread with TitleParser and passes the result to the
 * static BookShelfView.setTitleList. context and titles are static, so every instance and the
 * background task share them. newInstance must run before parsing, because it sets the context the
 * parser receives. A BookShelfView must exist before any result is shown, since setTitleList works
 * on that view's static widgets.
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

import model.ShelfTitle;
import app.parser.TitleParser;
import app.request.ResponseListener;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ArchivedBooksFragment extends Fragment implements ResponseListener {
  /**
   * Set by newInstance and passed to TitleParser in the background task.
   */
  private static Context context;
  /**
   * Written on the background thread in doInBackground and read on the main thread in
   * onPostExecute, which AsyncTask runs afterwards.
   */
  private static ArrayList<ShelfTitle> titles;
  public static boolean loadFinished;
  private BookShelfView view;
  private JSONObject response;

  /**
   * Builds the view with the inflater's context, which is the current activity, not the static
   * one that newInstance set for an earlier activity.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    view = new BookShelfView(inflater.getContext(), "book");
    return view;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  private void showTitles() {
    BookShelfView.setTitleList(titles);
  }

  @Override public void VResponse(JSONObject response, String tag) {
    if (tag.equalsIgnoreCase(tag)) {
      try {
        // Only a true status leads to parsing; the answer is kept in a field because the task
        // reads it from there rather than from its parameters.
        if (response != null && response.has("status") && response.getBoolean("status")) {
          this.response = response;
          loadTitles(tag);
          return;
        }
        if (response != null && response.has("error")) {

          JSONObject error = response.getJSONObject("error");
          if (error.has("code")) {
            // An error whose code is 1001 sends a broadcast with the action
            // android.SessionExpiredReceiver, but only while the fragment is attached to an
            // activity.
            if (error.getInt("code") == 1001) {
              Intent intent = new Intent();
              intent.setAction("android.SessionExpiredReceiver");
              if (getActivity() != null) {
                getActivity().sendBroadcast(intent);
              }
            }
          }
        }
        // Shows whatever titles holds: a list from an earlier load, or null, which setTitleList
        // shows as the empty message.
        showTitles();
      } catch (JSONException e) {
        e.printStackTrace();
        showTitles();
      }
    } else {
      showTitles();
    }
  }

  public static Fragment newInstance(Context context) {
    ArchivedBooksFragment.context = context;
    ArchivedBooksFragment fragment = new ArchivedBooksFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  private void loadTitles(final String tag) {
    new TitleLoadTask(tag).execute();
  }

  @Override public void VPreExecute() {

  }

  @Override public void VError(VolleyError error, String tag) {
    // A request error still marks loading as finished and shows the current titles.
    onLoadComplete();
  }

  private void onLoadComplete() {
    loadFinished = true;
    BookShelfView.setTitleList(titles);
  }

  private class TitleLoadTask extends AsyncTask<String, Boolean, Boolean> {
    String tag;

    public TitleLoadTask(String tag) {
      this.tag = tag;
    }

    @Override protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override protected Boolean doInBackground(String... params) {
      TitleParser parser = new TitleParser(context);
      parser.parseResponse(response);
      titles = parser.getTitles();
      return true;
    }

    @Override protected void onPostExecute(Boolean status) {
      // Only a non-empty result sets loadFinished; an empty one is shown without it.
      if (titles != null && titles.size() > 0) {
        onLoadComplete();
      } else {
        showTitles();
      }
    }
  }
}
