// Stand-in for the e-paper viewer library's reader: a plain screen that names the issue (looked up
// through the API base the library was given) and says whether it shows the preview or the full
// issue. It renders no pages.
package com.android.viewerlib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

public class ViewerActivity extends Activity {

    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        final String vid = getIntent().getStringExtra("vid"), clip = getIntent().getStringExtra("clip");
        title = new TextView(this);
        title.setTextSize(20);
        title.setText(vid != null ? "Issue " + vid : "Clip " + clip);
        TextView mode = new TextView(this);
        mode.setText(clip != null ? "Clip" : getIntent().getBooleanExtra("preview", false) ? "Preview" : "Full issue");
        layout.addView(title);
        layout.addView(mode);
        setContentView(layout);
        if (vid == null) return;
        new Thread(() -> {
            JSONObject detail = Viewerlib.getInstance().fetch("content/volumedetail/volume_id/" + vid);
            final String name = detail == null || detail.optJSONObject("data") == null ? "" : detail.optJSONObject("data").optString("v_name");
            if (name.isEmpty()) return;
            Viewerlib.getInstance().record(this, vid, getIntent().getStringExtra("type"), getIntent().getBooleanExtra("preview", false), name);
            runOnUiThread(() -> title.setText(name));
        }).start();
    }
}
