/*
 * Builds a tree of collections from JSON: each node turns its "volumes" into Category objects and
 * recursively builds a child CollectionItem for each element of "children". The tree is as deep as
 * the JSON nesting.
 */
package model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** One collection of the publisher's home: a title, its volumes, and child collections (null when flat). */
public class CollectionItem implements Serializable {

    private final String title;
    private final ArrayList<Category> volumes = new ArrayList<>();
    /**
     * Not final because it is set only when a children array exists. A missing key leaves it null,
     * while an empty array gives an empty list, so callers can tell the two apart.
     */
    private ArrayList<CollectionItem> children;

    public CollectionItem(JSONObject json) {
        title = json.optString("title");
        JSONArray vols = json.optJSONArray("volumes"), kids = json.optJSONArray("children");
        // A missing volumes array gives an empty list, never null.
        for (int i = 0; vols != null && i < vols.length(); i++) volumes.add(new Category(vols.optJSONObject(i)));
        if (kids != null) {
            children = new ArrayList<>();
            for (int i = 0; i < kids.length(); i++) children.add(new CollectionItem(kids.optJSONObject(i)));
        }
    }

    public String getTitle() { return title; }
    public ArrayList getChildren() { return children; }
    public ArrayList getVolumes() { return volumes; }
}
