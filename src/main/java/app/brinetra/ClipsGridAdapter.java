/*
 * Binds each Clips object to a cell of the given layout. The layout must contain a tvTitle text
 * and an ivProduct image, which get the clip's title and its thumbnail loaded through
 * Helper.loadImage.
 */
package app.brinetra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.wl.paidlib.R;
import android.wl.paidlib.helper.Helper;

import com.android.viewerlib.clips.Clips;

import java.util.ArrayList;

/** Grid cell per clip: its picture and title. */
public class ClipsGridAdapter extends ArrayAdapter<Clips> {

    private final int layout;

    public ClipsGridAdapter(Context context, int layout, ArrayList<Clips> clips) {
        super(context, layout, clips);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is reused, and only the layout is inflated fresh when there is none.
        if (view == null) view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        Clips clip = getItem(position);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(clip.getTitle());
        // No load callback is needed. A thumbnail URL that is empty or "null" skips loading, as
        // Helper.loadImage checks it.
        Helper.loadImage(getContext(), clip.getThumbUrl(), (ImageView) view.findViewById(R.id.ivProduct), null);
        return view;
    }
}
