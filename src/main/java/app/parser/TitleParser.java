/*
 * Parses shelf titles from JSON into ShelfTitle objects, including each title's nested "issues"
 * array, which goes to a new VolumeParser for every title. parseResponse checks "status" and
 * passes the "data" array to loadTitles, which stores the result for getTitles. Each field read is
 * guarded on its own, so a bad key leaves only that field unset.
 */
package app.parser;

import android.content.Context;

import model.ShelfTitle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TitleParser {
  private ArrayList<ShelfTitle> titles;
  /**
   * Only handed on to each VolumeParser built in parseTitle.
   */
  private final Context context;

  public TitleParser(Context context) {
    this.context = context;
    titles = new ArrayList<>();
  }

  public void loadTitles(JSONArray titleData) {
    titles = new ArrayList<>();
    try {
      // parseTitles catches its own errors and returns what it parsed, so titles is never null
      // after this; a null array gives an empty list.
      titles = parseTitles(titleData);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void parseResponse(JSONObject response) {
    try {
      // A false status returns before loadTitles, leaving the earlier titles in place.
      if (!response.getBoolean("status")) {
        return;
      }
      JSONArray titleData = response.getJSONArray("data");
      loadTitles(titleData);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public ArrayList getTitles() {
    return titles;
  }

  /**
   * Loops over the array the same way as IssueModelParser.parseIssues, keeping the titles read
   * before any failure.
   */
  public ArrayList parseTitles(JSONArray result) {
    ArrayList<ShelfTitle> titlesList = new ArrayList<>();
    try {
      for (int i = 0; i < result.length(); i++) {
        JSONObject titleData = result.getJSONObject(i);
        ShelfTitle title = parseTitle(titleData);
        if (title != null) titlesList.add(title);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return titlesList;
  }

  private ShelfTitle parseTitle(JSONObject titleData) {
    ShelfTitle title = new ShelfTitle();

    try {
      title.setTitleId(titleData.getString("t_id"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      title.setTitleName(titleData.getString("t_name"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      title.setTitleType(titleData.getString("t_type"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      title.setStartDate(titleData.getString("start_date"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      title.setEndDate(titleData.getString("end_date"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      title.setSubscribed(titleData.getBoolean("subscribed"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      title.setTotalIssues(titleData.getInt("total_issues"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      title.setSubscriptionType(titleData.getString("subscription_type"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // Unlike the other fields, a missing or unreadable "subscription" is set to false explicitly.
    try {
      title.setSubscription(titleData.getBoolean("subscription"));
    } catch (JSONException e) {
      title.setSubscription(false);
      e.printStackTrace();
    }

    // A missing "issues" key skips setIssues, while an empty array sets an empty list.
    try {
      VolumeParser volumeParser = new VolumeParser(context);
      volumeParser.loadVolumes(titleData.getJSONArray("issues"));
      title.setIssues(volumeParser.getVolumes());

    } catch (JSONException e) {
      e.printStackTrace();
    }

    return title;
  }
}
