/*
 * Turns a JSON answer whose "data" array holds issue objects into a list of IssueModel items.
 * parseResponse checks the "status" flag, passes the array to parseIssues and keeps the result for
 * getIssues. parseIssues can also be called directly on any array. Each field is read in its own
 * try block, so a missing or mistyped key leaves only that field unset.
 */
package app.parser;

import model.IssueModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssueModelParser {
  /**
   * Starts empty and is replaced only after a true status, so a false or unreadable status keeps
   * the previous list.
   */
  private ArrayList<IssueModel> issues;

  public IssueModelParser() {
    issues = new ArrayList<>();
  }

  public void parseResponse(JSONObject response) {
    try {
      // A null response or a missing "status" key throws here; the catch prints it and leaves
      // issues as it was.
      if (!response.getBoolean("status")) {
        return;
      }
      JSONArray issueData = response.getJSONArray("data");
      issues = parseIssues(issueData);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns the stored list itself, so callers share it with this parser.
   */
  public ArrayList getIssues() {
    return issues;
  }

  public static ArrayList parseIssues(JSONArray result) {
    ArrayList<IssueModel> issuesList = new ArrayList<>();
    try {
      // Any exception ends the loop early and the items parsed so far are returned; for example,
      // if element 3 of 5 is not an object, elements 0 to 2 come back.
      for (int i = 0; i < result.length(); i++) {
        JSONObject issueData = result.getJSONObject(i);
        IssueModel issue = parseIssue(issueData);
        if (issue != null) issuesList.add(issue);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return issuesList;
  }

  private static IssueModel parseIssue(JSONObject issueData) {
    IssueModel issue = new IssueModel();
    try {
      issue.setIssueId(issueData.getString("issueid"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      issue.setIssueName(issueData.getString("issuename"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      issue.setTitleId(issueData.getString("titleid"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      issue.setTitleName(issueData.getString("titlename"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      issue.setSubscriptionId(issueData.getInt("subscriptionid"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      issue.setSubscriptionTitle(issueData.getString("subscription_title"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      issue.setType(issueData.getString("type"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      issue.setSource(issueData.getString("source"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      issue.setTime(issueData.getString("time"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      issue.setRead(issueData.getBoolean("read"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      issue.setFileType(issueData.getString("file_type"));
    } catch (JSONException e) {
      e.printStackTrace();
    }

    try {
      // The cover is a fixed base address with the issue id appended, so a missing "issueid" also
      // leaves the cover unset.
      String coverImage = "https://www.publisher.example/read/pagemeta/coverimage/" + issueData.getString("issueid");
      issue.setCoverImage(coverImage);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    return issue;
  }
}
