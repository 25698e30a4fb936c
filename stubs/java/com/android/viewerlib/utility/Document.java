// Stand-in for the e-paper viewer library: one issue the viewer opened (a "last read").
package com.android.viewerlib.utility;

import org.json.JSONObject;

public class Document {

    private final JSONObject entry;

    public Document(JSONObject entry) {
        this.entry = entry;
    }

    public String get_VID() { return entry.optString("vid"); }
    public String getType() { return entry.optString("type", "pdf"); }
    public boolean isPreview() { return entry.optBoolean("preview"); }
    /** The name once the viewer has looked it up, else "Issue <id>". */
    public String getName() { return entry.optString("name", "Issue " + get_VID()); }
}
