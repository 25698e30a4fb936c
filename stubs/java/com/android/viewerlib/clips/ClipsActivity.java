// Stand-in for the e-paper viewer library's clip list: a plain screen listing the titles of an
// issue's clips (extra "v_id"), fetched through the API base the library was given.
package com.android.viewerlib.clips;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.android.viewerlib.Viewerlib;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClipsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView list = new TextView(this);
        list.setPadding(32, 32, 32, 32);
        final String vid = getIntent().getStringExtra("v_id");
        list.setText("Clips of issue " + vid);
        setContentView(list);
        new Thread(() -> {
            JSONObject answer = Viewerlib.getInstance().fetch("clip/get/vol_id/" + vid);
            JSONArray clips = answer == null || answer.optJSONObject("data") == null ? null : answer.optJSONObject("data").optJSONArray("clips");
            StringBuilder text = new StringBuilder("Clips of issue " + vid);
            for (int i = 0; clips != null && i < clips.length(); i++) text.append("\n").append(clips.optJSONObject(i).optString("title"));
            runOnUiThread(() -> list.setText(text));
        }).start();
    }
}
