/*
 * Lists shelf titles in a RecyclerView, one row per title: the title name, an optional
 * subscription end date, up to four issue thumbnails and a "view all" link. onBindViewHolder fills
 * a row and hands the thumbnails to bindIssueThumbs. Tapping a thumbnail passes its DocumentItem
 * to the registered IssueClickListener, while "view all" opens ShelfTitleIssuesActivity with the
 * title's id, name and type. replaceItems swaps the list and appendItems extends it, and both
 * refresh every row.
 */
package app.brinetra;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.wl.paidlib.R;
import android.wl.paidlib.activity.ShelfTitleIssuesActivity;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.androidquery.AQuery;

import java.util.ArrayList;

import org.json.JSONException;

import model.DocumentItem;
import model.ShelfTitle;

public class TitleShelfAdapter extends RecyclerView.Adapter<TitleShelfAdapter.TitleViewHolder> {

    private final Context context;
    private final boolean showThumbs;
    private final ProgressDialog progressDialog;
    private int issueCount;
    /**
     * Elements must be ShelfTitle objects, because the bind code casts them without checking.
     */
    private ArrayList items;
    private boolean isExpanded = false;
    private boolean isEnabled = true;
    /**
     * Null until setIssueClickListener is called, and thumbnail taps are ignored while it stays
     * null.
     */
    private IssueClickListener issueClickListener = null;

    public TitleShelfAdapter(Context context, ArrayList items, boolean showThumbs) {
        this.context = context;
        this.items = items;
        this.showThumbs = showThumbs;
        progressDialog = new ProgressDialog(context);
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shelf_title_item, null);
        return new TitleViewHolder(itemView);
    }

    public void replaceItems(ArrayList items) {
        // The new list is kept by reference, so later appendItems calls add to it.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, final int position) {
        final ShelfTitle item = (ShelfTitle) items.get(position);
        String titleName = item.getTitleName();
        // A null or empty name, or the literal text "null", clears the text so a recycled holder
        // does not keep another title's name.
        if (titleName != null && !titleName.isEmpty() && !titleName.equalsIgnoreCase("null")) {
            holder.titleView.setText(titleName);
        } else {
            holder.titleView.setText("");
        }
        // Hidden first so a recycled holder does not keep a previous row's date; it is shown again
        // only when both the start and end dates exist.
        holder.subscriptionInfo.setVisibility(View.GONE);
        if (item.getStartDate() != null && item.getEndDate() != null) {
            holder.subscriptionInfo.setVisibility(View.VISIBLE);
            holder.endDateView.setText(Html.fromHtml("<b>Till</b>    " + item.getEndDate()));
        }
        issueCount = item.getIssueCount();
        bindIssueThumbs(holder, position);

        // Decided from the title's reported issue count, not from the size of its issues list: a
        // count of 5 shows the link, while a count of 4 or less hides it.
        if (item.getIssueCount() > 4) {
            holder.viewAllView.setVisibility(View.VISIBLE);
            holder.viewAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent shelfIntent = new Intent(context, ShelfTitleIssuesActivity.class);
                    shelfIntent.putExtra("title_id", item.getTitleId());
                    shelfIntent.putExtra("title_name", item.getTitleName());
                    shelfIntent.putExtra("title_type", item.getTitleType());
                    context.startActivity(shelfIntent);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the link's space in the layout.
            holder.viewAllView.setVisibility(View.INVISIBLE);
        }
    }

    private void bindIssueThumbs(TitleViewHolder holder, int position) {
        // Clearing first stops a recycled holder from stacking its old thumbnails onto the new
        // title's.
        holder.thumbsContainer.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ShelfTitle title = (ShelfTitle) items.get(position);
        // getIssues must not return null, because its size is read directly.
        final ArrayList documents = title.getIssues();
        // Caps the thumbnails at four: 7 issues give 4 thumbnails, 2 give 2, and none leaves the
        // container empty.
        int documentLimit = documents.size() <= 4 ? documents.size() : 4;
        AQuery aq = new AQuery(context);
        for (int i = 0; i < documentLimit; i++) {
            final DocumentItem document = (DocumentItem) documents.get(i);
            View item_view = inflater.inflate(R.layout.shelf_issue_item, null);
            ImageView productImage = (ImageView) item_view.findViewById(R.id.ivProduct);
            CardView cardView = (CardView) item_view.findViewById(R.id.cv);
            TextView nameView = (TextView) item_view.findViewById(R.id.tvIssueName);
            // If the thumbnails JSON has no usable entry under this key, the error is logged and
            // the issue is still added, without an image.
            try {
                String imageUrl = document.getThumbnails().getString("300");
                aq.id(productImage).image(imageUrl, true, true, 0, 0, null, -1);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String documentName = document.getName();
            // A name that is null, empty or the text "null" leaves the view with whatever text the
            // issue layout gives it.
            if (documentName != null && !documentName.isEmpty() && !documentName.equalsIgnoreCase("null")) {
                nameView.setText(documentName);
            }

            holder.thumbsContainer.addView(item_view);
            // Each listener captures its own final document, so a tap reports the issue under that
            // card.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (issueClickListener != null) {
                        issueClickListener.onIssueClick(document);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void appendItems(ArrayList issues) {
        // Adds to the list held now, which is the caller's own list when it came from the
        // constructor or from replaceItems.
        items.addAll(issues);
        notifyDataSetChanged();
    }

    public void setIssueClickListener(IssueClickListener listener) {
        issueClickListener = listener;
    }

    public interface IssueClickListener {
        void onIssueClick(DocumentItem issue);
    }

    /**
     * Looks up the row's views once per holder, so binding only sets their contents.
     */
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout thumbsContainer;
        public LinearLayout subscriptionInfo;
        public TextView endDateView;
        public TextView viewAllView;

        public TitleViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tvTitleName);
            thumbsContainer = (LinearLayout) view.findViewById(R.id.llThumbsContainer);
            subscriptionInfo = (LinearLayout) view.findViewById(R.id.llSubscriptionInfo);
            endDateView = (TextView) view.findViewById(R.id.tvEndDate);
            viewAllView = (TextView) view.findViewById(R.id.viewAllTV);
        }
    }
}
