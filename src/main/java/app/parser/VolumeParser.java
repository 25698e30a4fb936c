/*
 * Parses volume entries from JSON into DocumentItem objects, using the same status check and
 * per-field guarded reads as the other parsers here. A separate path, setJson and then parse,
 * reads a single "data" object rather than an array and wraps it in an IssueItem. That path does
 * not touch the volumes list. The Context argument is not stored.
 */
package app.parser;

import android.content.Context;

import model.DocumentItem;
import model.IssueItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VolumeParser {
  /**
   * Null until loadVolumes runs, so getVolumes before any load returns null.
   */
  private ArrayList<DocumentItem> volumes;
  /**
   * Set only through setJson and read only by parse.
   */
  private JSONObject json;

  public VolumeParser(Context context) {
  }

  public void loadVolumes(JSONArray volumeData) {
    volumes = new ArrayList<>();
    try {
      // parseVolumes catches its own errors, so volumes ends up holding the items parsed before
      // any failure, or an empty list for a null array.
      volumes = parseVolumes(volumeData);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /** A volume detail answer, for parse. */
  public void setJson(JSONObject json) {
    this.json = json;
  }

  /** The one issue of a volume detail answer, or null. */
  public IssueItem parse() {
    // optJSONObject gives null when "data" is absent or is not an object, so an answer whose data
    // is an array yields null here.
    return json == null || json.optJSONObject("data") == null ? null : new IssueItem(json.optJSONObject("data"));
  }

  public void parseResponse(JSONObject response) {
    try {
      // A false status returns before loadVolumes, so volumes keeps its earlier value, which is
      // null if nothing was loaded.
      if (!response.getBoolean("status")) {
        return;
      }
      JSONArray volumeData = response.getJSONArray("data");
      loadVolumes(volumeData);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public ArrayList getVolumes() {
    return volumes;
  }

  public ArrayList parseVolumes(JSONArray result) {
    ArrayList<DocumentItem> volumes = new ArrayList<>();
    try {
      for (int i = 0; i < result.length(); i++) {
        // An element that is not an object throws, ending the loop with the volumes already added.
        JSONObject issueData = result.getJSONObject(i);
        DocumentItem issue = parseVolume(issueData);
        if (issue != null) volumes.add(issue);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return volumes;
  }

  private DocumentItem parseVolume(JSONObject volumeData) {
    DocumentItem volume = new DocumentItem();

    try {
      volume.setVolumeId(volumeData.getString("v_id"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      volume.setVolumeName(volumeData.getString("v_name"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      volume.setPublished(volumeData.getString("v_published"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      volume.setVia(volumeData.getString("via"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      volume.setAddedOn(volumeData.getString("added_on"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // The cover is kept as the raw JSON object, unlike IssueModelParser, which builds a URL string.
    try {
      volume.setCoverImage(volumeData.getJSONObject("coverimage"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      volume.setContentType(volumeData.getString("v_content_type"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return volume;
  }
}
