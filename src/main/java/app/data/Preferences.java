/*
 * Reads and writes strings and booleans in the private "dvPref" preferences through one editor
 * made in the constructor; a missing key reads as null for strings and false for booleans.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {


    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    Context context;
    int counter = 0;
    private String remoteVersionKey = "remote_version";


    public Preferences(Context c) {

        context = c;
        prefs = c.getSharedPreferences("dvPref", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }


    public String readString(String key) {


        return prefs.getString(key, null);
    }


    public Boolean readBoolean(String key) {
        return prefs.getBoolean(key, false);
    }


    public void writeString(String key, String value) {
        editor.putString(key, value);
        // commit writes to disk on the calling thread before returning.
        editor.commit();
    }


    public void writeBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }


}
