/*
 * Maps each object in the array to a Clips, in order, skipping entries that are not objects; a
 * null array gives an empty list.
 */
package app.parser;

import com.android.viewerlib.clips.Clips;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads the clips of a clip list answer. */
public class ClipParser {

    public static Collection<Clips> parse(JSONArray clips) {
        ArrayList<Clips> out = new ArrayList<>();
        for (int i = 0; clips != null && i < clips.length(); i++) {
            JSONObject c = clips.optJSONObject(i);
            if (c != null) {
                // Missing fields come through as empty strings, not null.
                out.add(new Clips(c.optString("clip_id"), c.optString("vol_id"), c.optString("title"), c.optString("image"), c.optString("thumb")));
            }
        }
        return out;
    }
}
