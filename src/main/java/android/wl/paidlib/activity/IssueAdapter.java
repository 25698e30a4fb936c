/*
 * Binds a list of DocumentItem issues to card rows showing cover, title and relative date, and
 * forwards card taps to an optional OnIssueClickListener. The list is held by reference. setIssues
 * swaps it without calling notifyDataSetChanged, so callers refresh the view themselves.
 */
package android.wl.paidlib.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.wl.paidlib.R;
import android.wl.paidlib.helper.Helper;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.androidquery.AQuery;

import model.DocumentItem;

import java.util.ArrayList;

public class IssueAdapter extends BaseAdapter {
    private Context context;
    private final ProgressDialog progressDialog;
    /**
     * Untyped list; getView casts each element to DocumentItem.
     */
    private ArrayList issues;
    private final String title;
    private final String subtitle;
    private final String footer;
    private IssueAdapter.OnIssueClickListener listener;

    public IssueAdapter (Context context, ArrayList issues, String title, String subtitle, String footer) {
        this.issues = issues;
        this.context = context;
        this.title = title;
        this.progressDialog = new ProgressDialog(this.context);
        this.subtitle = subtitle;
        this.footer = footer;
    }

    @Override
    public int getCount() {
        return issues.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the DocumentItem. The item reaches callers through the
        // click listener.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A row is inflated on every call but used only when convertView is null. A recycled view
        // is rebound instead.
        View rowView = ((LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.issue_item, null);
        if (convertView == null) {
            ViewHolder viewHolder = new ViewHolder ();
            viewHolder.coverImage = rowView.findViewById(R.id.ivProduct);
            viewHolder.card = rowView.findViewById(R.id.cv);
            viewHolder.titleText = rowView.findViewById(R.id.tvTitle);
            viewHolder.volumeText = rowView.findViewById (R.id.tvVolume);
            viewHolder.toolbar = rowView.findViewById (R.id.toolbar);
            rowView.setTag(viewHolder);
            convertView = rowView;
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        final DocumentItem item = (DocumentItem) this.issues.get(i);
        String name = item.getTitle();
        // The literal text "null" counts as missing, like null and empty titles.
        if (name != null && !name.isEmpty() && !name.equalsIgnoreCase("null")) {
            holder.titleText.setText(name);
        } else {
            holder.titleText.setText("");
        }
        String issueDate = item.getDate();
        if (Helper.isContainValue(issueDate)) {
            holder.volumeText.setText(Helper.getTimeAgoString(issueDate));
        } else {
            holder.volumeText.setText("");
        }
        try {
            // The "150" fallback applies when the "300" key is absent or fails isContainValue.
            String thumbnailUrl = item.getThumbnails().optString("300");
            if (!Helper.isContainValue(thumbnailUrl)) {
                thumbnailUrl = item.getThumbnails().getString("150");
            }
            // The two true flags turn on AQuery's memory and file caches for the cover.
            new AQuery(holder.coverImage).id(holder.coverImage).image(thumbnailUrl, true, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A fresh listener is attached on each bind, replacing the previous one on that card. The
        // listener field is read at tap time, so it may be set after binding.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IssueAdapter.this.listener != null) {
                    IssueAdapter.this.listener.onIssueClick(item);
                }
            }
        });

        return convertView;
    }

    public void setIssues(ArrayList issues) {
        this.issues = issues;
    }

    public void setOnIssueClickListener(IssueAdapter.OnIssueClickListener listener) {
        this.listener = listener;
    }

    /**
     * Row view references, stored in the row's tag and read back for recycled views.
     */
    public class ViewHolder {
        private ImageView coverImage;
        public CardView card;
        private TextView titleText;
        private TextView volumeText;
        public Toolbar toolbar;
    }

    public interface OnIssueClickListener {
        void onIssueClick(DocumentItem issue);
    }
}
