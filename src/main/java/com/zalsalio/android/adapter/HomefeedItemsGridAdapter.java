/*
 * Binds a list of news items into a RecyclerView grid with two row layouts: a large card for the
 * first row and compact rows for the rest, or compact rows only on the saved screen.
 * getItemViewType picks the layout, onCreateViewHolder inflates it and onBindViewHolder fills it
 * and wires the row, bookmark and share clicks. Clicks talk to the hosting HomeActivity: opening
 * an article loads an ArticleDetailFragment and marks the item read, and the bookmark icon saves
 * or removes the item through its realmController. setLoadMore toggles a spinner on the last row
 * and rebinds every row so the change shows.
 */
package com.zalsalio.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalsalio.android.R;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.fragment.ArticleDetailFragment;
import com.zalsalio.android.model.Image;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.utility.AppUtil;
import com.zalsalio.android.utility.ShareContent;
import com.zalsalio.android.utility.SharedPrefManager;
import com.zalsalio.android.views.Textview65md;
import com.zalsalio.android.views.Textview95blk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomefeedItemsGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Item> articleList;
    /**
     * When true, the row at the last position shows its progress spinner; it changes only through
     * setLoadMore.
     */
    private boolean showLoadMore;
    /**
     * When true, every row uses the compact layout, including position 0.
     */
    private boolean isSavedScreen;
    /**
     * The two view-type codes returned by getItemViewType and matched in onCreateViewHolder; they
     * only need to differ from each other.
     */
    private final int TYPE_LARGE = 101;
    private final int TYPE_SMALL = 102;
    private HomeActivity homeActivity;
    /**
     * key selects per-list styling in onBindViewHolder, while source and section are only
     * forwarded to the detail fragment's arguments.
     */
    private String key, source, section;

    public HomefeedItemsGridAdapter(Context mContext, List<Item> articleList, boolean isSavedScreen, String key, String source, String section) {
        this.mContext = mContext;
        this.articleList = articleList;
        this.showLoadMore = false;
        this.isSavedScreen = isSavedScreen;
        // Stable ids come from getItemId, so RecyclerView can match rows across
        // notifyDataSetChanged calls by item rather than by position.
        setHasStableIds(true);
        // The context must be a HomeActivity, or this cast throws; the click handlers need it to
        // load fragments and reach realmController.
        homeActivity = (HomeActivity) mContext;
        this.key = key;
        this.source = source;
        this.section = section;
    }

    /**
     * Holder for the large card; rl is the block whose height AppUtil.setLayoutHeight sets, and
     * line is a divider this adapter hides.
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout rl;
        private ImageView ivPicture, ivBookmark, ivShare;
        private Textview95blk tvTitle;
        private TextView tvTime;
        private ProgressBar pbLoadMore;
        LinearLayout root;
        View line;

        public ArticleViewHolder(View view) {
            super(view);
            rl = view.findViewById(R.id.rl);
            ivPicture = view.findViewById(R.id.ivPicture);
            ivBookmark = view.findViewById(R.id.ivBookmark);
            ivShare = view.findViewById(R.id.ivShare);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
            pbLoadMore = view.findViewById(R.id.pbLoadMore);
            root = view.findViewById(R.id.root);
            line = view.findViewById(R.id.line);
        }
    }

    /**
     * Holder for the compact row; unlike the large card it has no rl block and no divider.
     */
    public class ArticleViewHolderSmall extends RecyclerView.ViewHolder {
        private ImageView ivPicture, ivBookmark, ivShare;
        private Textview65md tvTitle;
        private TextView tvTime;
        private ProgressBar pbLoadMore;
        LinearLayout root;

        public ArticleViewHolderSmall(View view) {
            super(view);
            ivPicture = view.findViewById(R.id.ivPicture);
            ivBookmark = view.findViewById(R.id.ivBookmark);
            ivShare = view.findViewById(R.id.ivShare);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
            pbLoadMore = view.findViewById(R.id.pbLoadMore);
            root = view.findViewById(R.id.root);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any other viewType returns no holder; getItemViewType only ever produces these two
        // codes.
        if (viewType == TYPE_LARGE) {
            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_article_large, parent, false);

            return new ArticleViewHolder(itemView);
        } else if (viewType == TYPE_SMALL) {
            View itemView = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_grid, parent, false);

            return new ArticleViewHolderSmall(itemView);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is read by adapter position, so articleList must not shrink between a notify
        // call and this bind.
        Item item = articleList.get(position);

        if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;

            if (item != null) {
                // key is fixed for the adapter's life, so either every row in this list gets the
                // tinted background or none does.
                if (key.equalsIgnoreCase("article_detail_trending")) {
                    articleViewHolder.root.setBackgroundColor(mContext.getResources().getColor(R.color.ice_blue_article_detail_trending));
                }
                AppUtil.setLayoutHeight(mContext, articleViewHolder.rl);
                // Each item must have at least one image; only the first image's medium size is
                // loaded, with a placeholder shown until it arrives.
                Glide.with(mContext).load(((Image) item.getImages().get(0)).getMediumImage()).skipMemoryCache(false)
                        .placeholder(R.drawable.article_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(articleViewHolder.ivPicture);
                articleViewHolder.ivPicture.setVisibility(View.VISIBLE);
                articleViewHolder.line.setVisibility(View.GONE);

                articleViewHolder.tvTitle.setText(Html.fromHtml(item.getHeadline()));
                articleViewHolder.tvTime.setText(AppUtil.getTimeAgo(item.getUpdationdate()));

                // The position is stored on the row view so the click handler reads the position
                // of the latest bind from the tag.
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(v -> {
                    try {
                        // The detail fragment gets a copy of the list, so later changes to
                        // articleList do not alter what it pages through.
                        List<Item> localItems = new ArrayList<>(articleList);

                        Fragment fragment = new ArticleDetailFragment();
                        Bundle args = new Bundle();
                        // A liveBlog value of "yes", in any case, adds is_live; for any other
                        // value the flag is left out of the bundle.
                        if (localItems.get((Integer) holder.itemView.getTag()).getLiveBlog().equalsIgnoreCase("yes")) {
                            args.putBoolean("is_live", true);
                        }
                        args.putParcelableArrayList("article_list", (ArrayList<? extends Parcelable>) localItems);
                        args.putString("post_type", "");
                        args.putInt("position", (Integer) holder.itemView.getTag());
                        args.putBoolean("fromSaved", false);
                        // The large card sends source and section joined by a colon, for example
                        // "home:top" from source "home" and section "top", while compact rows send
                        // source alone.
                        args.putString("KEY_GA_SOURCE", source + ":" + section);
                        args.putString("KEY_GA_SECTION", section);
                        fragment.setArguments(args);
                        homeActivity.loadFragment(fragment, null);

                        // The item is marked read only after loadFragment returns; an exception
                        // from either call is logged and the click does nothing more.
                        homeActivity.realmController.markItemRead(localItems.get((Integer) holder.itemView.getTag()));
                    } catch (Exception e) {
                        Log.e("HomefeedItemsGridAdapter", "Could not open article", e);
                    }
                });

                articleViewHolder.ivBookmark.setOnClickListener(v -> {
                    try {
                        // This handler and the share handler use the position captured at bind
                        // time, not the view tag.
                        Item clickedItem = articleList.get(position);

                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("article_id", clickedItem.getId());
                        hashMap.put("article_publish_date", AppUtil.millisToDateFormat(clickedItem.getCreationdate(), "dd MMM yy  hh:mm a"));
                        hashMap.put("article_headline", clickedItem.getHeadline());
                        hashMap.put("article_tags", "NA");
                        hashMap.put("article_category", "");
                        hashMap.put("article_subcategory", "NA");
                        hashMap.put("author", "NA");
                        hashMap.put("source", "Home Page");
                        hashMap.put("is_multimedia", "NA");
                        hashMap.put("multimedia_tag", "NA");

                        // The icon's selected state mirrors whether the item is bookmarked, so one
                        // tap toggles: a selected icon removes the bookmark, an unselected one
                        // saves it.
                        if (v.isSelected()) {
                            v.setSelected(false);
                            homeActivity.realmController.removeBookmark(clickedItem);
                            Toast.makeText(mContext, v.getContext().getResources().getString(R.string.text_article_removed), Toast.LENGTH_LONG).show();
                        } else {
                            try {
                                v.setSelected(true);

                                // The stored language defaults to "en"; any other value saves the
                                // bookmark as "hi".
                                if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en")) {
                                    clickedItem.setBookmarkType("en");
                                } else {
                                    clickedItem.setBookmarkType("hi");
                                }
                                homeActivity.realmController.saveBookmark(clickedItem);

                                Toast.makeText(mContext, v.getContext().getResources().getString(R.string.text_article_saved), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                Log.e("HomefeedItemsGridAdapter", "Could not save bookmark", e);
                            }
                        }
                        // Rebinding every row re-reads isBookmarked for each item, so all icons
                        // match the store after the change.
                        notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                });

                articleViewHolder.ivShare.setOnClickListener(view -> {
                    // Sharing passes the headline, post URL and id to ShareContent.shareAll, which
                    // receives the adapter's context.
                    Item clickedItem = articleList.get(position);

                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("article_id", clickedItem.getId());
                    hashMap.put("article_publish_date", AppUtil.millisToDateFormat(clickedItem.getCreationdate(), "dd MMM yy  hh:mm a"));
                    hashMap.put("article_headline", clickedItem.getHeadline());
                    hashMap.put("article_tags", "NA");
                    hashMap.put("article_category", clickedItem.getParentsection());
                    hashMap.put("article_subcategory", "NA");
                    hashMap.put("author", "NA");
                    hashMap.put("is_direct_twitter_share", "NA");
                    hashMap.put("is_direct_watsapp_share", "NA");
                    hashMap.put("is_direct_facebook_share", "NA");
                    hashMap.put("is_share_post_article_click", "NO");
                    hashMap.put("is_saved_article", "NA");
                    hashMap.put("source", "Listing View");
                    hashMap.put("is_multimedia", "NO");
                    hashMap.put("multimedia_tag", "NA");

                    ShareContent.shareAll(mContext, clickedItem.getHeadline(), clickedItem.getPostUrl(), clickedItem.getId());
                });

                // Bookmarking is hidden for videos and picture galleries, compared
                // case-insensitively; visibility is set both ways because holders are recycled.
                if (item.getPosttype().equalsIgnoreCase("videos")
                        || item.getPosttype().equalsIgnoreCase("picture-gallery")) {
                    articleViewHolder.ivBookmark.setVisibility(View.GONE);
                } else {
                    articleViewHolder.ivBookmark.setVisibility(View.VISIBLE);
                }

                // The selected state is set on every bind from realmController, so a recycled
                // holder never keeps the previous item's state.
                if (((HomeActivity) mContext).realmController.isBookmarked(item)) {
                    articleViewHolder.ivBookmark.setSelected(true);
                } else {
                    articleViewHolder.ivBookmark.setSelected(false);
                }
                // Only one row can show the spinner: the one at index size minus one, and only
                // while showLoadMore is true.
                if (showLoadMore && position == (articleList.size() - 1)) {
                    articleViewHolder.pbLoadMore.setVisibility(View.VISIBLE);
                } else {
                    articleViewHolder.pbLoadMore.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof ArticleViewHolderSmall) {
            ArticleViewHolderSmall articleViewHolderSmall = (ArticleViewHolderSmall) holder;

            if (item != null) {
                if (key.equalsIgnoreCase("article_detail_trending")) {
                    articleViewHolderSmall.root.setBackgroundColor(mContext.getResources().getColor(R.color.ice_blue_article_detail_trending));
                }

                // For these auto and industry keys every compact row shows an image sized by
                // setImageHeightGrid.
                if (key.equalsIgnoreCase("infrastructure")
                        || key.equalsIgnoreCase("industry")
                        || key.equalsIgnoreCase("expressdrives")
                        || key.equalsIgnoreCase("autonews")
                        || key.equalsIgnoreCase("autoreviews")
                        || key.equalsIgnoreCase("hindi-auto-news")) {
                    AppUtil.setImageHeightGrid(mContext, articleViewHolderSmall.ivPicture);
                    Glide.with(mContext).load(((Image) item.getImages().get(0)).getMediumImage()).skipMemoryCache(false)
                            .placeholder(R.drawable.article_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(articleViewHolderSmall.ivPicture);
                    articleViewHolderSmall.ivPicture.setVisibility(View.VISIBLE);
                } else {
                    // Otherwise only the first row of the "trending" list gets an image; for
                    // example, row 0 shows its picture and rows 1 and later hide it.
                    if (key.equalsIgnoreCase("trending") && position == 0) {
                        Glide.with(mContext).load(((Image) item.getImages().get(0)).getMediumImage()).skipMemoryCache(false)
                                .placeholder(R.drawable.article_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(articleViewHolderSmall.ivPicture);
                        articleViewHolderSmall.ivPicture.setVisibility(View.VISIBLE);
                    } else {
                        articleViewHolderSmall.ivPicture.setVisibility(View.GONE);
                    }
                }

                articleViewHolderSmall.tvTitle.setText(Html.fromHtml(item.getHeadline()));

                try {
                    // The title's selected state marks an already-read item; if the lookup throws,
                    // the state stays as the recycled view left it.
                    if (((HomeActivity) mContext).realmController.isRead(item)) {
                        articleViewHolderSmall.tvTitle.setSelected(true);
                    } else {
                        articleViewHolderSmall.tvTitle.setSelected(false);
                    }
                } catch (Exception e) {
                }

                articleViewHolderSmall.tvTime.setText(AppUtil.getTimeAgo(item.getUpdationdate()));

                holder.itemView.setTag(position);
                // Same flow as the large card's click, except that an exception here is not
                // caught.
                holder.itemView.setOnClickListener(view -> {
                    List<Item> localItems = new ArrayList<>(articleList);

                    Fragment fragment = new ArticleDetailFragment();
                    Bundle args = new Bundle();
                    if (localItems.get((Integer) holder.itemView.getTag()).getLiveBlog().equalsIgnoreCase("yes")) {
                        args.putBoolean("is_live", true);
                    }
                    args.putParcelableArrayList("article_list", (ArrayList<? extends Parcelable>) localItems);
                    args.putString("post_type", "");
                    args.putInt("position", (Integer) holder.itemView.getTag());
                    args.putBoolean("fromSaved", false);
                    // Compact rows pass source without the section suffix that the large card
                    // adds.
                    args.putString("KEY_GA_SOURCE", source);
                    args.putString("KEY_GA_SECTION", section);
                    fragment.setArguments(args);
                    homeActivity.loadFragment(fragment, null);

                    homeActivity.realmController.markItemRead(localItems.get((Integer) holder.itemView.getTag()));
                });

                // Same toggle as the large card, without the outer catch, so a failure while
                // removing a bookmark is not caught here.
                articleViewHolderSmall.ivBookmark.setOnClickListener(v -> {
                    Item clickedItem = articleList.get(position);

                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("article_id", clickedItem.getId());
                    hashMap.put("article_publish_date", AppUtil.millisToDateFormat(clickedItem.getCreationdate(), "dd MMM yy  hh:mm a"));
                    hashMap.put("article_headline", clickedItem.getHeadline());
                    hashMap.put("article_tags", "NA");
                    hashMap.put("article_category", "");
                    hashMap.put("article_subcategory", "NA");
                    hashMap.put("author", "NA");
                    hashMap.put("source", "Home Page");
                    hashMap.put("is_multimedia", "NA");
                    hashMap.put("multimedia_tag", "NA");

                    if (v.isSelected()) {
                        v.setSelected(false);
                        homeActivity.realmController.removeBookmark(clickedItem);
                        Toast.makeText(mContext, v.getContext().getResources().getString(R.string.text_article_removed), Toast.LENGTH_LONG).show();
                    } else {
                        try {
                            v.setSelected(true);

                            if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en")) {
                                clickedItem.setBookmarkType("en");
                            } else {
                                clickedItem.setBookmarkType("hi");
                            }
                            homeActivity.realmController.saveBookmark(clickedItem);

                            Toast.makeText(mContext, v.getContext().getResources().getString(R.string.text_article_saved), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            Log.e("HomefeedItemsGridAdapter", "Could not save bookmark", e);
                        }
                    }
                    notifyDataSetChanged();
                });

                articleViewHolderSmall.ivShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This local item is read again by the captured position and shadows the
                        // item bound above.
                        Item item = articleList.get(position);

                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("article_id", item.getId());
                        hashMap.put("article_publish_date", AppUtil.millisToDateFormat(item.getCreationdate(), "dd MMM yy  hh:mm a"));
                        hashMap.put("article_headline", item.getHeadline());
                        hashMap.put("article_tags", "NA");
                        hashMap.put("article_category", item.getParentsection());
                        hashMap.put("article_subcategory", "NA");
                        hashMap.put("author", "NA");
                        hashMap.put("is_direct_twitter_share", "NA");
                        hashMap.put("is_direct_watsapp_share", "NA");
                        hashMap.put("is_direct_facebook_share", "NA");
                        hashMap.put("is_share_post_article_click", "NO");
                        hashMap.put("is_saved_article", "NA");
                        hashMap.put("source", "Listing View");
                        hashMap.put("is_multimedia", "NO");
                        hashMap.put("multimedia_tag", "NA");

                        ShareContent.shareAll(mContext, item.getHeadline(), item.getPostUrl(), item.getId());
                    }
                });

                if (item.getPosttype().equalsIgnoreCase("videos")
                        || item.getPosttype().equalsIgnoreCase("picture-gallery")) {
                    articleViewHolderSmall.ivBookmark.setVisibility(View.GONE);
                } else {
                    articleViewHolderSmall.ivBookmark.setVisibility(View.VISIBLE);
                }

                if (((HomeActivity) mContext).realmController.isBookmarked(item)) {
                    articleViewHolderSmall.ivBookmark.setSelected(true);
                } else {
                    articleViewHolderSmall.ivBookmark.setSelected(false);
                }
                // The same last-row spinner rule as the large card.
                if (showLoadMore && position == (articleList.size() - 1)) {
                    articleViewHolderSmall.pbLoadMore.setVisibility(View.VISIBLE);
                } else {
                    articleViewHolderSmall.pbLoadMore.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The spinner shares the last item's row, so the count equals the list size with no extra
        // footer row.
        return articleList.size();
    }

    /**
     * Callback contract for row, bookmark and share taps by adapter position.
     */
    public interface ArticleAdapterListener {
        void onItemClick(View view, int position);

        void onBookmarkClick(View view, int position);

        void onShareClick(View view, int position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's creation timestamp as its stable id, so two items with the same
        // timestamp get the same id.
        return articleList.get(position).getCreationdate();
    }

    @Override
    public int getItemViewType(int position) {
        // The saved screen always uses compact rows; otherwise position 0 gets the large card, so
        // a five-item list yields large, small, small, small, small.
        if (isSavedScreen) {
            return TYPE_SMALL;
        }
        if (position <= 0) {
            return TYPE_LARGE;
        }
        return TYPE_SMALL;
    }

    public void setLoadMore(boolean shouldShowLoading) {
        // The whole list is rebound so the last row picks up the new spinner state.
        showLoadMore = shouldShowLoading;
        notifyDataSetChanged();
    }
}
