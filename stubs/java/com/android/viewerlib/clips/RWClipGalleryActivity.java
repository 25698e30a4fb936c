// Stand-in for the e-paper viewer library's clip gallery: a plain screen with the chosen clip
// (extras "cliplist" and "position"): its title and picture.
package com.android.viewerlib.clips;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RWClipGalleryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Clips> clips = getIntent().getParcelableArrayListExtra("cliplist");
        Clips clip = clips.get(getIntent().getIntExtra("position", 0));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(clip.getTitle());
        ImageView image = new ImageView(this);
        layout.addView(title);
        layout.addView(image);
        setContentView(layout);
        Picasso.get().load(clip.getImageUrl()).into(image);
    }
}
