package app.parser;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import model.IssueItem;

/** Reads one page of a title's issues (the "data" array of the title volumes answer). */
public class IssueParser {

    private JSONObject json;

    public IssueParser(Context context) {
    }

    public void setJson(JSONObject json) {
        this.json = json;
    }

    public ArrayList parse() {
        ArrayList<IssueItem> issues = new ArrayList<>();
        JSONArray data = json == null ? null : json.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) issues.add(new IssueItem(data.optJSONObject(i)));
        return issues;
    }
}
