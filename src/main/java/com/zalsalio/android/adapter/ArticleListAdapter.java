/*
 * Feeds a RecyclerView from a list of Item articles. For each position it picks one of several row
 * layouts, then binds the headline, image, time, read state and bookmark state into that row.
 * getItemViewType assigns each position a type from three things: its post type, whether this is
 * the saved screen, and its index measured against an interval read from preferences.
 * onCreateViewHolder inflates the matching layout into one of six holder classes, and
 * onBindViewHolder fills the row according to the holder's class. Row, bookmark and share taps go
 * back to the ArticleAdapterListener given at construction. The context must be a HomeActivity,
 * whose realmController supplies the read and bookmark state.
 */
package com.zalsalio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalsalio.android.R;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.utility.AppUtil;
import com.zalsalio.android.utility.SharedPrefManager;
import com.zalsalio.android.utility.ShowAd;

import java.util.List;

/**
 * Holders are inner, non-static classes so that their click handlers can reach this adapter's
 * listener field directly.
 */
public class ArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; they only have
     * to be distinct from one another.
     */
    private final int TYPE_LARGE = 101;
    private final int TYPE_SMALL = 102;
    private final int TYPE_PHOTO_VIDEO = 103;
    private final int TYPE_ITEM_FIRST = 104;
    private final int TYPE_PHOTO_VIDEO_FIRST = 105;
    /**
     * Article rows that carry a mid-list ad slot; TYPE_PHOTO_VIDEO_AD below is the photo/video
     * counterpart.
     */
    private final int TYPE_AD_ITEM = 106;
    private final int TYPE_PHOTO_VIDEO_AD = 107;

    /**
     * Held by reference and not copied, so callers that change this list must notify the adapter
     * themselves; setLoadMore is the only method here that triggers a rebind.
     */
    private List<Item> articleList;
    /**
     * Cast to HomeActivity to reach realmController and cast to Activity for ad loading during
     * binding, so it has to be a HomeActivity.
     */
    private Context mContext;
    private ArticleAdapterListener listener;
    /**
     * When true, the last row shows its pbLoadMore spinner. It starts false and changes only
     * through setLoadMore.
     */
    private boolean showLoadMore;
    /**
     * On the saved screen every item gets an article type and never a photo/video type, whatever
     * its post type.
     */
    private boolean isSavedScreen;
    /**
     * key is passed to ShowAd.getAdCode together with slot 0, 1 or 2. lpapUrl holds the ad
     * interval as a decimal string, parsed again each time it is used, and defaults to 5.
     */
    private String key, lpapUrl="5";


    /**
     * Reads the ad interval stored in preferences under lpap_url. An empty stored value falls back
     * to 5, and if the read itself throws, the field initializer's 5 is kept.
     */
    public ArticleListAdapter(Context context, ArticleAdapterListener articleAdapterListener, List<Item> articleList, boolean isSavedScreen, String key) {
        this.mContext = context;
        this.articleList = articleList;
        this.listener = articleAdapterListener;
        this.showLoadMore = false;
        this.isSavedScreen = isSavedScreen;
        this.key = key;
        try {
            lpapUrl = SharedPrefManager.read("lpap_url", "");
            if (lpapUrl.equalsIgnoreCase(""))
                lpapUrl = "5";
        } catch (Exception e) {
        }
        // Stable ids come from getItemId, which uses each item's creation date. This lets
        // RecyclerView keep rows tied to their items across notifyDataSetChanged.
        setHasStableIds(true);
    }

    /**
     * Maps each view type to a layout and a holder class. TYPE_SMALL and TYPE_LARGE both produce
     * ArticleViewHolder but with different layouts. TYPE_ITEM_FIRST reuses the small article
     * layout with its own holder class so that binding can add the top ad. A type not listed here
     * returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_ad, parent, false);
            return new ArticleViewHolderAd(view);
        } else if (viewType == TYPE_ITEM_FIRST) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
            return new ArticleViewHolderFirst(view);
        } else if (viewType == TYPE_LARGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_large_photo_video, parent, false);
            return new ArticleViewHolder(view);
        } else if (viewType == TYPE_SMALL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article, parent, false);
            return new ArticleViewHolder(view);
        } else if (viewType == TYPE_PHOTO_VIDEO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_photo, parent, false);
            return new PhotoViewHolder(view);
        } else if (viewType == TYPE_PHOTO_VIDEO_FIRST) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_photo, parent, false);
            return new ArticleViewHolderPhotoFirst(view);
        } else if (viewType == TYPE_PHOTO_VIDEO_AD) {
            // The photo/video ad type shares the large ad layout, where ArticleViewHolderPhotoAd
            // finds the adRectangle and adViewLayout views.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_large_ad, parent, false);
            return new ArticleViewHolderPhotoAd(view);
        }
        return null;
    }

    /**
     * Dispatches on the holder's class, not on the view type. The final else casts to
     * ArticleViewHolder, which only TYPE_SMALL and TYPE_LARGE create. Every branch repeats the
     * same binding steps. They differ only in whether the bookmark is visible for non-horoscope
     * items and in which ad, if any, they load.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ArticleViewHolderAd) {
            // A null item skips all binding, so the recycled holder keeps showing whatever it
            // displayed last.
            final Item item = articleList.get(position);
            final ArticleViewHolderAd articleViewHolder = (ArticleViewHolderAd) holder;
            if (item != null) {
                // Non-horoscope items show the image card, time and bookmark with no divider.
                // Horoscope items hide all of those and instead show the introduction text above a
                // divider line.
                if (!item.getPosttype().equalsIgnoreCase("horoscope")) {
                    // Requires the item to have at least one image. The medium image loads with
                    // the memory cache enabled and disk caching of both source and resized data,
                    // and the placeholder shows until the image arrives.
                    Glide.with(mContext).load(item.getImages().get(0).getMediumImage()).skipMemoryCache(false).placeholder(R.drawable.article_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(articleViewHolder.ivPicture);
                    if (isSavedScreen || position != 0 || !item.getPosttype().equalsIgnoreCase("post"))
                        articleViewHolder.tvDesc.setVisibility(View.GONE);
                    else
                        articleViewHolder.tvDesc.setVisibility(View.GONE);
                    // The relative time text is built by AppUtil.getTimeAgo from the item's update
                    // date, not its creation date.
                    articleViewHolder.tvTime.setText(AppUtil.getTimeAgo(item.getUpdationdate()));
                    articleViewHolder.cardView.setVisibility(View.VISIBLE);
                    articleViewHolder.ivBookmark.setVisibility(View.VISIBLE);
                    articleViewHolder.tvTime.setVisibility(View.VISIBLE);
                    articleViewHolder.line.setVisibility(View.GONE);
                    // The video icon overlays the picture only for the post types videos and
                    // autovideos, compared case-insensitively.
                    if (item.getPosttype().equalsIgnoreCase("videos") || item.getPosttype().equalsIgnoreCase("autovideos")) {
                        articleViewHolder.ivVideoIcon.setVisibility(View.VISIBLE);
                    } else {
                        articleViewHolder.ivVideoIcon.setVisibility(View.GONE);
                    }
                } else {
                    articleViewHolder.tvDesc.setVisibility(View.VISIBLE);
                    articleViewHolder.tvDesc.setText(item.getIntroduction());
                    articleViewHolder.cardView.setVisibility(View.GONE);
                    articleViewHolder.ivBookmark.setVisibility(View.GONE);
                    articleViewHolder.tvTime.setVisibility(View.GONE);
                    articleViewHolder.line.setVisibility(View.VISIBLE);
                    articleViewHolder.ivVideoIcon.setVisibility(View.GONE);
                }
                // Html.fromHtml renders any markup in the headline as styled text rather than
                // showing the raw tags.
                articleViewHolder.tvTitle.setText(Html.fromHtml(item.getHeadline()));
                // Read state drives the title's selected state, which the layout can style. Any
                // exception here, including a context that is not a HomeActivity, is swallowed and
                // leaves whatever selection the holder had from its previous binding.
                try {
                    if (((HomeActivity) mContext).realmController.isRead(item))
                        articleViewHolder.tvTitle.setSelected(true);
                    else
                        articleViewHolder.tvTitle.setSelected(false);
                } catch (Exception e) {
                }
                // The click listener captures the position at bind time, and the tag records that
                // same position. The bookmark and share handlers, by contrast, ask
                // getAdapterPosition when they are tapped.
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position);
                    }
                });
                // This bookmark lookup is not wrapped in try/catch, so an exception from the cast
                // or from realmController propagates out of binding.
                if (((HomeActivity) mContext).realmController.isBookmarked(item))
                    articleViewHolder.ivBookmark.setSelected(true);
                else
                    articleViewHolder.ivBookmark.setSelected(false);
                //Show load more at the end if enabled
                if (showLoadMore && position == articleList.size() - 1) {
                    articleViewHolder.pbLoadMore.setVisibility(View.VISIBLE);
                } else {
                    articleViewHolder.pbLoadMore.setVisibility(View.GONE);
                }

                // Integer division picks the ad slot. With the default interval 5, position 5
                // gives 5/5 = 1 and loads slot 1, and position 10 gives 10/5 = 2 and loads slot 2.
                // getItemViewType gives this holder only to those multiples that fall below three
                // intervals. A stored interval of 0 or a non-numeric one makes this arithmetic
                // throw.
                if (position/Integer.parseInt(lpapUrl)==1){
                    // The load is attempted only while adViewLayout is GONE, so a recycled holder
                    // whose ad layout has already been made visible is not loaded again on rebind.
                    if (articleViewHolder.adViewLayout.getVisibility()==View.GONE){
                        ShowAd.loadAdArticlePageMid((Activity) mContext, articleViewHolder.adViewLayout, articleViewHolder.adView, ShowAd.getAdCode(key, 1));
                    }
                }else if (position/Integer.parseInt(lpapUrl)==2){
                    if (articleViewHolder.adViewLayout.getVisibility()==View.GONE){
                        ShowAd.loadAdArticlePageMid((Activity) mContext, articleViewHolder.adViewLayout, articleViewHolder.adView, ShowAd.getAdCode(key, 2));
                    }
                }
            }
        }else if (holder instanceof ArticleViewHolderFirst) {
            // Uses the same binding as the ad row. Only position 0 reaches this holder, and it
            // loads the top sticky ad instead of a mid-list ad.
            final Item item = articleList.get(position);
            final ArticleViewHolderFirst articleViewHolder = (ArticleViewHolderFirst) holder;
            if (item != null) {
                if (!item.getPosttype().equalsIgnoreCase("horoscope")) {
                    Glide.with(mContext).load(item.getImages().get(0).getMediumImage()).skipMemoryCache(false).placeholder(R.drawable.article_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(articleViewHolder.ivPicture);
                    if (isSavedScreen || position != 0 || !item.getPosttype().equalsIgnoreCase("post"))
                        articleViewHolder.tvDesc.setVisibility(View.GONE);
                    else
                        articleViewHolder.tvDesc.setVisibility(View.GONE);
                    articleViewHolder.tvTime.setText(AppUtil.getTimeAgo(item.getUpdationdate()));
                    articleViewHolder.cardView.setVisibility(View.VISIBLE);
                    articleViewHolder.ivBookmark.setVisibility(View.VISIBLE);
                    articleViewHolder.tvTime.setVisibility(View.VISIBLE);
                    articleViewHolder.line.setVisibility(View.GONE);
                    if (item.getPosttype().equalsIgnoreCase("videos") || item.getPosttype().equalsIgnoreCase("autovideos")) {
                        articleViewHolder.ivVideoIcon.setVisibility(View.VISIBLE);
                    } else {
                        articleViewHolder.ivVideoIcon.setVisibility(View.GONE);
                    }
                } else {
                    articleViewHolder.tvDesc.setVisibility(View.VISIBLE);
                    articleViewHolder.tvDesc.setText(item.getIntroduction());
                    articleViewHolder.cardView.setVisibility(View.GONE);
                    articleViewHolder.ivBookmark.setVisibility(View.GONE);
                    articleViewHolder.tvTime.setVisibility(View.GONE);
                    articleViewHolder.line.setVisibility(View.VISIBLE);
                    articleViewHolder.ivVideoIcon.setVisibility(View.GONE);
                }
                articleViewHolder.tvTitle.setText(Html.fromHtml(item.getHeadline()));
                try {
                    if (((HomeActivity) mContext).realmController.isRead(item))
                        articleViewHolder.tvTitle.setSelected(true);
                    else
                        articleViewHolder.tvTitle.setSelected(false);
                } catch (Exception e) {
                }
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position);
                    }
                });
                if (((HomeActivity) mContext).realmController.isBookmarked(item))
                    articleViewHolder.ivBookmark.setSelected(true);
                else
                    articleViewHolder.ivBookmark.setSelected(false);
                //Show load more at the end if enabled
                if (showLoadMore && position == articleList.size() - 1) {
                    articleViewHolder.pbLoadMore.setVisibility(View.VISIBLE);
                } else {
                    articleViewHolder.pbLoadMore.setVisibility(View.GONE);
                }

                // The sticky ad uses slot 0 of the key's ad codes and loads only while adView is
                // still GONE, so rebinding the first row does not request it again.
                if (position == 0 && articleViewHolder.adView.getVisibility() == View.GONE)
                    ShowAd.loadTopStickyAd((Activity) mContext, articleViewHolder.adView, ShowAd.getAdCode(key, 0));
            }
        } else if (holder instanceof ArticleViewHolderPhotoFirst) {
            // Photo/video row at position 0. For non-horoscope items the bookmark icon stays
            // hidden, although its selected state is still set further down.
            final Item item = articleList.get(position);
            final ArticleViewHolderPhotoFirst articleViewHolder = (ArticleViewHolderPhotoFirst) holder;
            if (item != null) {
                if (!item.getPosttype().equalsIgnoreCase("horoscope")) {
                    Glide.with(mContext).load(item.getImages().get(0).getMediumImage()).skipMemoryCache(false).placeholder(R.drawable.article_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(articleViewHolder.ivPicture);
                    if (isSavedScreen || position != 0 || !item.getPosttype().equalsIgnoreCase("post"))
                        articleViewHolder.tvDesc.setVisibility(View.GONE);
                    else
                        articleViewHolder.tvDesc.setVisibility(View.GONE);
                    articleViewHolder.tvTime.setText(AppUtil.getTimeAgo(item.getUpdationdate()));
                    articleViewHolder.cardView.setVisibility(View.VISIBLE);
                    articleViewHolder.ivBookmark.setVisibility(View.GONE);
                    articleViewHolder.tvTime.setVisibility(View.VISIBLE);
                    articleViewHolder.line.setVisibility(View.GONE);
                    if (item.getPosttype().equalsIgnoreCase("videos") || item.getPosttype().equalsIgnoreCase("autovideos")) {
                        articleViewHolder.ivVideoIcon.setVisibility(View.VISIBLE);
                    } else {
                        articleViewHolder.ivVideoIcon.setVisibility(View.GONE);
                    }
                } else {
                    articleViewHolder.tvDesc.setVisibility(View.VISIBLE);
                    articleViewHolder.tvDesc.setText(item.getIntroduction());
                    articleViewHolder.cardView.setVisibility(View.GONE);
                    articleViewHolder.ivBookmark.setVisibility(View.GONE);
                    articleViewHolder.tvTime.setVisibility(View.GONE);
                    articleViewHolder.line.setVisibility(View.VISIBLE);
                    articleViewHolder.ivVideoIcon.setVisibility(View.GONE);
                }
                articleViewHolder.tvTitle.setText(Html.fromHtml(item.getHeadline()));
                try {
                    if (((HomeActivity) mContext).realmController.isRead(item))
                        articleViewHolder.tvTitle.setSelected(true);
                    else
                        articleViewHolder.tvTitle.setSelected(false);
                } catch (Exception e) {
                }
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position);
                    }
                });
                if (((HomeActivity) mContext).realmController.isBookmarked(item))
                    articleViewHolder.ivBookmark.setSelected(true);
                else
                    articleViewHolder.ivBookmark.setSelected(false);
                //Show load more at the end if enabled
                if (showLoadMore && position == articleList.size() - 1) {
                    articleViewHolder.pbLoadMore.setVisibility(View.VISIBLE);
                } else {
                    articleViewHolder.pbLoadMore.setVisibility(View.GONE);
                }

                if (position == 0 && articleViewHolder.adView.getVisibility() == View.GONE)
                    ShowAd.loadTopStickyAd((Activity) mContext, articleViewHolder.adView, ShowAd.getAdCode(key, 0));
            }
        } else if (holder instanceof ArticleViewHolderPhotoAd) {
            // Photo/video row at an ad interval. It uses the same slot arithmetic and GONE check
            // as the article ad row, with the bookmark hidden for non-horoscope items.
            final Item item = articleList.get(position);
            final ArticleViewHolderPhotoAd articleViewHolderPhoto = (ArticleViewHolderPhotoAd) holder;
            if (item != null) {
                if (!item.getPosttype().equalsIgnoreCase("horoscope")) {
                    Glide.with(mContext).load(item.getImages().get(0).getMediumImage()).skipMemoryCache(false).placeholder(R.drawable.article_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(articleViewHolderPhoto.ivPicture);
                    if (isSavedScreen || position != 0 || !item.getPosttype().equalsIgnoreCase("post"))
                        articleViewHolderPhoto.tvDesc.setVisibility(View.GONE);
                    else
                        articleViewHolderPhoto.tvDesc.setVisibility(View.GONE);
                    articleViewHolderPhoto.tvTime.setText(AppUtil.getTimeAgo(item.getUpdationdate()));
                    articleViewHolderPhoto.cardView.setVisibility(View.VISIBLE);
                    articleViewHolderPhoto.ivBookmark.setVisibility(View.GONE);
                    articleViewHolderPhoto.tvTime.setVisibility(View.VISIBLE);
                    articleViewHolderPhoto.line.setVisibility(View.GONE);
                    if (item.getPosttype().equalsIgnoreCase("videos") || item.getPosttype().equalsIgnoreCase("autovideos")) {
                        articleViewHolderPhoto.ivVideoIcon.setVisibility(View.VISIBLE);
                    } else {
                        articleViewHolderPhoto.ivVideoIcon.setVisibility(View.GONE);
                    }
                } else {
                    articleViewHolderPhoto.tvDesc.setVisibility(View.VISIBLE);
                    articleViewHolderPhoto.tvDesc.setText(item.getIntroduction());
                    articleViewHolderPhoto.cardView.setVisibility(View.GONE);
                    articleViewHolderPhoto.ivBookmark.setVisibility(View.GONE);
                    articleViewHolderPhoto.tvTime.setVisibility(View.GONE);
                    articleViewHolderPhoto.line.setVisibility(View.VISIBLE);
                    articleViewHolderPhoto.ivVideoIcon.setVisibility(View.GONE);
                }
                articleViewHolderPhoto.tvTitle.setText(Html.fromHtml(item.getHeadline()));
                try {
                    if (((HomeActivity) mContext).realmController.isRead(item))
                        articleViewHolderPhoto.tvTitle.setSelected(true);
                    else
                        articleViewHolderPhoto.tvTitle.setSelected(false);
                } catch (Exception e) {
                }
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position);
                    }
                });
                if (((HomeActivity) mContext).realmController.isBookmarked(item))
                    articleViewHolderPhoto.ivBookmark.setSelected(true);
                else
                    articleViewHolderPhoto.ivBookmark.setSelected(false);
                //Show load more at the end if enabled
                if (showLoadMore && position == articleList.size() - 1) {
                    articleViewHolderPhoto.pbLoadMore.setVisibility(View.VISIBLE);
                } else {
                    articleViewHolderPhoto.pbLoadMore.setVisibility(View.GONE);
                }

                if (position/Integer.parseInt(lpapUrl)==1){
                    if (articleViewHolderPhoto.adViewLayout.getVisibility()==View.GONE){
                        ShowAd.loadAdArticlePageMid((Activity) mContext, articleViewHolderPhoto.adViewLayout, articleViewHolderPhoto.adView, ShowAd.getAdCode(key, 1));
                    }
                }else if (position/Integer.parseInt(lpapUrl)==2){
                    if (articleViewHolderPhoto.adViewLayout.getVisibility()==View.GONE){
                        ShowAd.loadAdArticlePageMid((Activity) mContext, articleViewHolderPhoto.adViewLayout, articleViewHolderPhoto.adView, ShowAd.getAdCode(key, 2));
                    }
                }
            }
        } else if (holder instanceof PhotoViewHolder) {
            // Plain photo/video row. It has no ad handling, and its bookmark is hidden for
            // non-horoscope items.
            final Item item = articleList.get(position);
            final PhotoViewHolder articleViewHolderPhoto = (PhotoViewHolder) holder;
            if (item != null) {
                if (!item.getPosttype().equalsIgnoreCase("horoscope")) {
                    Glide.with(mContext).load(item.getImages().get(0).getMediumImage()).skipMemoryCache(false).placeholder(R.drawable.article_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(articleViewHolderPhoto.ivPicture);
                    if (isSavedScreen || position != 0 || !item.getPosttype().equalsIgnoreCase("post"))
                        articleViewHolderPhoto.tvDesc.setVisibility(View.GONE);
                    else
                        articleViewHolderPhoto.tvDesc.setVisibility(View.GONE);
                    articleViewHolderPhoto.tvTime.setText(AppUtil.getTimeAgo(item.getUpdationdate()));
                    articleViewHolderPhoto.cardView.setVisibility(View.VISIBLE);
                    articleViewHolderPhoto.ivBookmark.setVisibility(View.GONE);
                    articleViewHolderPhoto.tvTime.setVisibility(View.VISIBLE);
                    articleViewHolderPhoto.line.setVisibility(View.GONE);
                    if (item.getPosttype().equalsIgnoreCase("videos") || item.getPosttype().equalsIgnoreCase("autovideos")) {
                        articleViewHolderPhoto.ivVideoIcon.setVisibility(View.VISIBLE);
                    } else {
                        articleViewHolderPhoto.ivVideoIcon.setVisibility(View.GONE);
                    }
                } else {
                    articleViewHolderPhoto.tvDesc.setVisibility(View.VISIBLE);
                    articleViewHolderPhoto.tvDesc.setText(item.getIntroduction());
                    articleViewHolderPhoto.cardView.setVisibility(View.GONE);
                    articleViewHolderPhoto.ivBookmark.setVisibility(View.GONE);
                    articleViewHolderPhoto.tvTime.setVisibility(View.GONE);
                    articleViewHolderPhoto.line.setVisibility(View.VISIBLE);
                    articleViewHolderPhoto.ivVideoIcon.setVisibility(View.GONE);
                }
                articleViewHolderPhoto.tvTitle.setText(Html.fromHtml(item.getHeadline()));
                try {
                    if (((HomeActivity) mContext).realmController.isRead(item))
                        articleViewHolderPhoto.tvTitle.setSelected(true);
                    else
                        articleViewHolderPhoto.tvTitle.setSelected(false);
                } catch (Exception e) {
                }
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position);
                    }
                });
                if (((HomeActivity) mContext).realmController.isBookmarked(item))
                    articleViewHolderPhoto.ivBookmark.setSelected(true);
                else
                    articleViewHolderPhoto.ivBookmark.setSelected(false);
                //Show load more at the end if enabled
                if (showLoadMore && position == articleList.size() - 1) {
                    articleViewHolderPhoto.pbLoadMore.setVisibility(View.VISIBLE);
                } else {
                    articleViewHolderPhoto.pbLoadMore.setVisibility(View.GONE);
                }
            }
        } else {
            // Reached by ArticleViewHolder for TYPE_SMALL and TYPE_LARGE. This is the plain
            // article row, with the bookmark visible and no ad.
            final Item item = articleList.get(position);
            final ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            if (item != null) {
                if (!item.getPosttype().equalsIgnoreCase("horoscope")) {
                    Glide.with(mContext).load(item.getImages().get(0).getMediumImage()).skipMemoryCache(false).placeholder(R.drawable.article_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(articleViewHolder.ivPicture);
                    if (isSavedScreen || position != 0 || !item.getPosttype().equalsIgnoreCase("post"))
                        articleViewHolder.tvDesc.setVisibility(View.GONE);
                    else
                        articleViewHolder.tvDesc.setVisibility(View.GONE);
                    articleViewHolder.tvTime.setText(AppUtil.getTimeAgo(item.getUpdationdate()));
                    articleViewHolder.cardView.setVisibility(View.VISIBLE);
                    articleViewHolder.ivBookmark.setVisibility(View.VISIBLE);
                    articleViewHolder.tvTime.setVisibility(View.VISIBLE);
                    articleViewHolder.line.setVisibility(View.GONE);
                    if (item.getPosttype().equalsIgnoreCase("videos") || item.getPosttype().equalsIgnoreCase("autovideos")) {
                        articleViewHolder.ivVideoIcon.setVisibility(View.VISIBLE);
                    } else {
                        articleViewHolder.ivVideoIcon.setVisibility(View.GONE);
                    }
                } else {
                    articleViewHolder.tvDesc.setVisibility(View.VISIBLE);
                    articleViewHolder.tvDesc.setText(item.getIntroduction());
                    articleViewHolder.cardView.setVisibility(View.GONE);
                    articleViewHolder.ivBookmark.setVisibility(View.GONE);
                    articleViewHolder.tvTime.setVisibility(View.GONE);
                    articleViewHolder.line.setVisibility(View.VISIBLE);
                    articleViewHolder.ivVideoIcon.setVisibility(View.GONE);
                }
                articleViewHolder.tvTitle.setText(Html.fromHtml(item.getHeadline()));
                try {
                    if (((HomeActivity) mContext).realmController.isRead(item))
                        articleViewHolder.tvTitle.setSelected(true);
                    else
                        articleViewHolder.tvTitle.setSelected(false);
                } catch (Exception e) {
                }
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v, position);
                    }
                });
                if (((HomeActivity) mContext).realmController.isBookmarked(item))
                    articleViewHolder.ivBookmark.setSelected(true);
                else
                    articleViewHolder.ivBookmark.setSelected(false);
                //Show load more at the end if enabled
                if (showLoadMore && position == articleList.size() - 1) {
                    articleViewHolder.pbLoadMore.setVisibility(View.VISIBLE);
                } else {
                    articleViewHolder.pbLoadMore.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Every list entry is one row; no extra footer row is added, so the load-more spinner
        // lives inside the last item's row.
        return articleList.size();
    }

    @Override
    public long getItemId(int position) {
        // With stable ids on, items that share a creation date also share an id. The date value is
        // returned as is, without any mixing with position.
        return articleList.get(position).getCreationdate();
    }

    /**
     * Example with interval 5, off the saved screen. Position 0 gives a FIRST type. Positions 5
     * and 10 give ad types (5/5 = 1 and 10/5 = 2, each with remainder 0). Position 15 gives 15/5 =
     * 3, which is not below 3, so it becomes a plain row, as does every non-multiple. A video at
     * position 5 becomes TYPE_PHOTO_VIDEO_AD; an article there becomes TYPE_AD_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        // Post types videos, autovideos, picture-gallery, autogallery and hindi-gallery select the
        // photo/video family; every other post type, including horoscope, selects the article
        // family.
        if (!isSavedScreen && (articleList.get(position).getPosttype().equalsIgnoreCase("videos") || articleList.get(position).getPosttype().equalsIgnoreCase("autovideos")
                || articleList.get(position).getPosttype().equalsIgnoreCase("picture-gallery") || articleList.get(position).getPosttype().equalsIgnoreCase("autogallery") || articleList.get(position).getPosttype().equalsIgnoreCase("hindi-gallery"))) {
            if (position == 0)
                return TYPE_PHOTO_VIDEO_FIRST;
            else if (position/Integer.parseInt(lpapUrl) < 3 && position%Integer.parseInt(lpapUrl) == 0)
                return TYPE_PHOTO_VIDEO_AD;
            return TYPE_PHOTO_VIDEO;
        } else{
            if (position == 0)
                return TYPE_ITEM_FIRST;
            else if (position/Integer.parseInt(lpapUrl) < 3 && position%Integer.parseInt(lpapUrl) == 0)
                return TYPE_AD_ITEM;
            return TYPE_SMALL;
        }
    }

    /**
     * The flag only changes the last row's spinner, and notifyDataSetChanged rebinds every row so
     * that the new value actually reaches that row.
     */
    public void setLoadMore(boolean showLoadMore) {
        this.showLoadMore = showLoadMore;
        notifyDataSetChanged();
    }

    /**
     * Plain article holder used for both the small and the large article layouts. Its views are
     * found once per inflated view and reused on every rebind.
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPicture, ivBookmark, ivShare, ivVideoIcon;
        private TextView tvTitle, tvTime, tvDesc;
        private ProgressBar pbLoadMore;
        private CardView cardView;
        private View line;
        private RelativeLayout adView;

        ArticleViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.adView);
            ivPicture = view.findViewById(R.id.ivPicture);
            ivBookmark = view.findViewById(R.id.ivBookmark);
            ivShare = view.findViewById(R.id.ivShare);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
            pbLoadMore = view.findViewById(R.id.pbLoadMore);
            tvDesc = view.findViewById(R.id.tvDesc);
            cardView = view.findViewById(R.id.cardview);
            line = view.findViewById(R.id.line);
            ivVideoIcon = view.findViewById(R.id.ivVideoIcon);

            // Bookmark and share taps report getAdapterPosition at tap time. This is
            // RecyclerView.NO_POSITION (-1) when the holder no longer maps to a position, and
            // listeners receive that value unchecked.
            ivBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBookmarkClick(v, getAdapterPosition());
                }
            });

            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShareClick(v, getAdapterPosition());
                }
            });
        }
    }

    /**
     * Same view set as ArticleViewHolder but inflated from the photo layout; onBindViewHolder
     * hides its bookmark for non-horoscope items.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPicture, ivBookmark, ivShare, ivVideoIcon;
        private TextView tvTitle, tvTime, tvDesc;
        private ProgressBar pbLoadMore;
        private CardView cardView;
        private View line;
        private RelativeLayout adView;

        PhotoViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.adView);
            ivPicture = view.findViewById(R.id.ivPicture);
            ivBookmark = view.findViewById(R.id.ivBookmark);
            ivShare = view.findViewById(R.id.ivShare);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
            pbLoadMore = view.findViewById(R.id.pbLoadMore);
            tvDesc = view.findViewById(R.id.tvDesc);
            cardView = view.findViewById(R.id.cardview);
            line = view.findViewById(R.id.line);
            ivVideoIcon = view.findViewById(R.id.ivVideoIcon);

            ivBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBookmarkClick(v, getAdapterPosition());
                }
            });

            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShareClick(v, getAdapterPosition());
                }
            });

        }
    }

    /**
     * Holder for the first article row. Its adView, found by the adView id, receives the top
     * sticky ad.
     */
    public class ArticleViewHolderFirst extends RecyclerView.ViewHolder {
        private ImageView ivPicture, ivBookmark, ivShare, ivVideoIcon;
        private TextView tvTitle, tvTime, tvDesc;
        private ProgressBar pbLoadMore;
        private CardView cardView;
        private View line;
        private RelativeLayout adView;

        ArticleViewHolderFirst(View view) {
            super(view);
            adView = view.findViewById(R.id.adView);
            ivPicture = view.findViewById(R.id.ivPicture);
            ivBookmark = view.findViewById(R.id.ivBookmark);
            ivShare = view.findViewById(R.id.ivShare);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
            pbLoadMore = view.findViewById(R.id.pbLoadMore);
            tvDesc = view.findViewById(R.id.tvDesc);
            cardView = view.findViewById(R.id.cardview);
            line = view.findViewById(R.id.line);
            ivVideoIcon = view.findViewById(R.id.ivVideoIcon);

            // The lambdas behave like the anonymous listeners in the other holders and also read
            // the position at tap time.
            ivBookmark.setOnClickListener(v -> listener.onBookmarkClick(v, getAdapterPosition()));

            ivShare.setOnClickListener(v -> listener.onShareClick(v, getAdapterPosition()));
        }
    }

    /**
     * Holder for the first photo/video row. Its adView receives the top sticky ad in the same way
     * as ArticleViewHolderFirst.
     */
    public class ArticleViewHolderPhotoFirst extends RecyclerView.ViewHolder {
        private ImageView ivPicture, ivBookmark, ivShare, ivVideoIcon;
        private TextView tvTitle, tvTime, tvDesc;
        private ProgressBar pbLoadMore;
        private CardView cardView;
        private View line;
        private RelativeLayout adView;

        ArticleViewHolderPhotoFirst(View view) {
            super(view);
            adView = view.findViewById(R.id.adView);
            ivPicture = view.findViewById(R.id.ivPicture);
            ivBookmark = view.findViewById(R.id.ivBookmark);
            ivShare = view.findViewById(R.id.ivShare);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
            pbLoadMore = view.findViewById(R.id.pbLoadMore);
            tvDesc = view.findViewById(R.id.tvDesc);
            cardView = view.findViewById(R.id.cardview);
            line = view.findViewById(R.id.line);
            ivVideoIcon = view.findViewById(R.id.ivVideoIcon);

            ivBookmark.setOnClickListener(v -> listener.onBookmarkClick(v, getAdapterPosition()));

            ivShare.setOnClickListener(v -> listener.onShareClick(v, getAdapterPosition()));

        }
    }

    /**
     * Holder for photo/video rows at ad intervals. Binding passes both of its ad views to
     * ShowAd.loadAdArticlePageMid.
     */
    public class ArticleViewHolderPhotoAd extends RecyclerView.ViewHolder {
        private ImageView ivPicture, ivBookmark, ivShare, ivVideoIcon;
        private TextView tvTitle, tvTime, tvDesc;
        private ProgressBar pbLoadMore;
        private CardView cardView;
        private View line;
        private RelativeLayout adView, adViewLayout;

        ArticleViewHolderPhotoAd(View view) {
            super(view);
            // In the ad holders, adView comes from the adRectangle id. adViewLayout is a separate
            // container whose visibility decides whether a mid-list ad load is attempted.
            adView = view.findViewById(R.id.adRectangle);
            adViewLayout = view.findViewById(R.id.adViewLayout);
            ivPicture = view.findViewById(R.id.ivPicture);
            ivBookmark = view.findViewById(R.id.ivBookmark);
            ivShare = view.findViewById(R.id.ivShare);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
            pbLoadMore = view.findViewById(R.id.pbLoadMore);
            tvDesc = view.findViewById(R.id.tvDesc);
            cardView = view.findViewById(R.id.cardview);
            line = view.findViewById(R.id.line);
            ivVideoIcon = view.findViewById(R.id.ivVideoIcon);

            ivBookmark.setOnClickListener(v -> listener.onBookmarkClick(v, getAdapterPosition()));

            ivShare.setOnClickListener(v -> listener.onShareClick(v, getAdapterPosition()));
        }
    }

    /**
     * Holder for article rows at ad intervals. It mirrors ArticleViewHolderPhotoAd but is inflated
     * from the article ad layout.
     */
    public class ArticleViewHolderAd extends RecyclerView.ViewHolder {
        private ImageView ivPicture, ivBookmark, ivShare, ivVideoIcon;
        private TextView tvTitle, tvTime, tvDesc;
        private ProgressBar pbLoadMore;
        private CardView cardView;
        private View line;
        RelativeLayout adView, adViewLayout;

        ArticleViewHolderAd(View view) {
            super(view);
            adView = view.findViewById(R.id.adRectangle);
            adViewLayout = view.findViewById(R.id.adViewLayout);
            ivPicture = view.findViewById(R.id.ivPicture);
            ivBookmark = view.findViewById(R.id.ivBookmark);
            ivShare = view.findViewById(R.id.ivShare);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvTime = view.findViewById(R.id.tvTime);
            pbLoadMore = view.findViewById(R.id.pbLoadMore);
            tvDesc = view.findViewById(R.id.tvDesc);
            cardView = view.findViewById(R.id.cardview);
            line = view.findViewById(R.id.line);
            ivVideoIcon = view.findViewById(R.id.ivVideoIcon);

            ivBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBookmarkClick(v, getAdapterPosition());
                }
            });

            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onShareClick(v, getAdapterPosition());
                }
            });

        }
    }

    /**
     * Callbacks to the hosting screen. pos indexes articleList: for onItemClick it is the
     * bind-time position, and for the bookmark and share callbacks it is the position at tap time.
     */
    public interface ArticleAdapterListener {
        void onItemClick(View view, int pos);

        void onBookmarkClick(View view, int pos);

        void onShareClick(View view, int pos);
    }
}
