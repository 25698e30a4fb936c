/*
 * Binds each Category issue to a cell of the given layout, which must hold tvTitle and ivProduct.
 * The cell shows the issue's date in readable form and its thumbnail.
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

import java.util.ArrayList;

import model.Category;

/** Grid cell per previous issue: cover and date. A list not loaded yet (null) shows no cells. */
public class PrevIssueAdapter extends ArrayAdapter<Category> {

    private final int layout;

    public PrevIssueAdapter(Context context, int layout, ArrayList<Category> issues) {
        // A null list is replaced by a new empty one, so the adapter shows no cells.
        super(context, layout, issues == null ? new ArrayList<>() : issues);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        Category issue = getItem(position);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(Helper.getVolumeDate(issue.getDate()));
        Helper.loadImage(getContext(), issue.getThumbnailUrl(), (ImageView) view.findViewById(R.id.ivProduct), null);
        return view;
    }
}
