/*
 * Binds each viewer Document to a lastread_issue_item cell, showing its name and a cover fetched
 * from the cover API by volume id. Tapping a cell hands its volume id, preview flag and type to
 * ViewerHelper to open it.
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
import android.wl.paidlib.constant.Constant;
import android.wl.paidlib.helper.Helper;

import com.android.viewerlib.utility.Document;

import java.util.ArrayList;

/** Grid cell per issue the viewer opened last: its cover and name; a tap opens it again. */
public class LastReadsAdapter extends ArrayAdapter<Document> {

    public LastReadsAdapter(Context context, ArrayList<Document> documents) {
        super(context, R.layout.lastread_issue_item, documents);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) view = LayoutInflater.from(getContext()).inflate(R.layout.lastread_issue_item, parent, false);
        final Document document = getItem(position);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(document.getName());
        // The cover URL is the API base followed by the volume id and the size 300, for example
        // COVER_IMAGE_API + "5123/300" for volume 5123.
        Helper.loadImage(getContext(), Constant.COVER_IMAGE_API + document.get_VID() + "/300", (ImageView) view.findViewById(R.id.ivProduct), null);
        // The listener is set on every bind, so a recycled cell opens the document it now shows,
        // keeping the same preview flag and type.
        view.setOnClickListener(v -> new app.content.ViewerHelper(getContext()).gotoViewer(document.get_VID(), document.isPreview(), document.getType()));
        return view;
    }
}
