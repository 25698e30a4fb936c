/*
 * Reads the optional toolbar, background and primary colours from a theme JSON object into public
 * int fields, plus a properties object. A null theme leaves every colour at 0. A key that is
 * missing or does not parse also gives 0, so readers such as TabsHelper treat 0 as "use the
 * default".
 */
package data;

import android.graphics.Color;

import org.json.JSONObject;

/** The configured colours; 0 means not configured. properties holds extras such as "iconsColor". */
public class ThemeConfig {

    public int toolbarColor, backgroundColor, primaryColor;
    public JSONObject properties = new JSONObject();

    public ThemeConfig(JSONObject theme) {
        if (theme == null) return;
        toolbarColor = color(theme.optString("toolbarColor"));
        backgroundColor = color(theme.optString("backgroundColor"));
        primaryColor = color(theme.optString("primaryColor"));
        // Replaced only when the theme holds a properties object, so the constructor never leaves
        // properties null.
        if (theme.optJSONObject("properties") != null) properties = theme.optJSONObject("properties");
    }

    /**
     * optString gives "" for a missing key, and Color.parseColor throws on that or on any unknown
     * text; both cases become 0.
     */
    private static int color(String value) {
        try {
            return Color.parseColor(value);
        } catch (Exception e) {
            return 0;
        }
    }
}
