/*
 * Shows a list of IssueItem entries as cards with a title and an image; tapping a card opens
 * TitleDescriptionActivity for that entry's title id. Rows are bound in getView, which keeps each
 * row's views in a SubscriptionViewHolder stored as the view's tag.
 */
package app.brinetra;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.wl.paidlib.R;
import android.wl.paidlib.activity.TitleDescriptionActivity;
import android.wl.paidlib.helper.Helper;

import androidx.cardview.widget.CardView;

import model.IssueItem;

import java.util.ArrayList;

public class SubscriptionListAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Every element must be an IssueItem, because getView casts it without checking.
     */
    private final ArrayList items;
    private final ProgressDialog progressDialog;

    public SubscriptionListAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
        progressDialog = new ProgressDialog(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the stored entry.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A row is inflated on every call but is used only when convertView is null; a recycled
        // convertView is rebound through the holder already in its tag.
        View item_view = inflater.inflate(R.layout.my_subscriptions_item, null);
        if (convertView == null) {
            SubscriptionViewHolder subscriptionViewHolder = new SubscriptionViewHolder();
            subscriptionViewHolder.productImage = (ImageView) item_view.findViewById(R.id.ivProduct);
            subscriptionViewHolder.cardView = (CardView) item_view.findViewById(R.id.cvLastRead);
            subscriptionViewHolder.titleView = (TextView) item_view.findViewById(R.id.tvTitle);
            convertView = item_view;
            convertView.setTag(subscriptionViewHolder);
        }
        // Both paths reach here with a tagged holder: a new one for a fresh row, or the earlier
        // one for a recycled row.
        SubscriptionViewHolder holder = (SubscriptionViewHolder) convertView.getTag();
        final IssueItem item = (IssueItem) items.get(position);
        holder.titleView.setText(item.getTitle());
        String imageUrl = item.getImageUrl();
        Helper.loadImage(context, imageUrl, holder.productImage, null);
        // Each bind sets a new listener, replacing the previous one. A recycled card therefore
        // opens the entry it now shows, which is captured in the final item.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shelfIntent = new Intent(context, TitleDescriptionActivity.class);
                shelfIntent.putExtra("title_id", item.getTitleId());
                context.startActivity(shelfIntent);
            }
        });
        return convertView;
    }

    /**
     * Holds the three views looked up from the row layout, so a recycled row is rebound without
     * looking them up again.
     */
    public class SubscriptionViewHolder {
        public CardView cardView;
        private ImageView productImage;
        private TextView titleView;
    }

}
