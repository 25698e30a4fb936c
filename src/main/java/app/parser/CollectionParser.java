/*
 * Builds one CollectionItem per element of "data", in order; a missing "data" gives an empty list.
 */
package app.parser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import model.CollectionItem;

/** Reads the publisher's collections (the "data" array of the collection answer). */
public class CollectionParser {

    private final JSONObject json;

    public CollectionParser(JSONObject json) {
        this.json = json;
    }

    public ArrayList parse() {
        ArrayList<CollectionItem> items = new ArrayList<>();
        // json must not be null; the constructor accepts null but this line would then throw.
        JSONArray data = json.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) items.add(new CollectionItem(data.optJSONObject(i)));
        return items;
    }
}
