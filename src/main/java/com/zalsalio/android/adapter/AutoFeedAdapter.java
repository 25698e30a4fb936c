/*
 * Renders a vertical feed of sections, each a list of articles, choosing one of three row layouts
 * from the section key. getItemViewType and onBindViewHolder test the same key strings, so each
 * bound holder is the class that onCreateViewHolder built for that key. Grid sections hand their
 * articles to a nested two-column RecyclerView. Photo, video and default sections instead rebuild
 * their article rows by hand on every bind. All clicks go to a single HomeFeedAdapterListener, and
 * several steps cast the context to Activity or HomeActivity, so the adapter expects to be built
 * with a HomeActivity context.
 */
package com.zalsalio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalsalio.android.R;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.fragment.SettingsFragment;
import com.zalsalio.android.fragment.TopicsFragment;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.utility.AppUtil;
import com.zalsalio.android.utility.ShowAd;
import com.zalsalio.android.views.Textview95blk;
import com.zalsalio.android.views.TextviewRobotoRegular;

import java.util.List;

public class AutoFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is kept, not copied, and getFeedList returns this same object, so changes
     * made through either reference show here once the adapter is notified.
     */
    private List<com.zalsalio.android.model.List> feedList;
    /**
     * Receives every header, article, bookmark and share click from all three row kinds, always
     * with the section's adapter position.
     */
    private HomeFeedAdapterListener homeFeedAdapterListener;
    private Fragment fragment;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder.
     * getItemViewType only ever yields 101, 102 or 105.
     */
    private final int TYPE_DEFAULT = 101;
    private final int TYPE_PHOTO_VIDEO = 102;
    private final int TYPE_TOPSTORIES = 103;
    private final int TYPE_EDITORPICK = 104;
    private final int TYPE_GRID = 105;
    /**
     * Passed unchanged to each nested HomefeedItemsGridAdapter built for grid sections.
     */
    private String source;

    public AutoFeedAdapter(Context context, Fragment fragment, HomeFeedAdapterListener listener, List<com.zalsalio.android.model.List> list,String source) {
        mContext = context;
        feedList = list;
        this.fragment = fragment;
        homeFeedAdapterListener = listener;
        this.source = source;
    }

    /**
     * Maps the section key to a row layout: "autophotos" and "autovideos" go to 102, "autoreviews"
     * and "autonews" go to 105, and every other key goes to 101. The switch compares exact,
     * case-sensitive strings, so "AutoNews" falls to the default type. The key must be non-null,
     * or the switch throws.
     */
    @Override
    public int getItemViewType(int position) {

        com.zalsalio.android.model.List list = feedList.get(position);
        String key = list.getKey();
        int type;
        switch (key) {
            case "autophotos":
            case "autovideos":
                type = TYPE_PHOTO_VIDEO;
                break;

            case "autoreviews":
            case "autonews":
                type = TYPE_GRID;
                break;

            default:
                type = TYPE_DEFAULT;
        }

        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder class. onBindViewHolder casts the holder
        // according to the section key, so this mapping has to stay in step with getItemViewType.
        View view;
        switch (viewType) {
            case TYPE_GRID:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homefeed_grid, parent, false);
                return new GridViewHolder(view);
            case TYPE_PHOTO_VIDEO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homefeed_editorspick, parent, false);
                return new PhotoViewHolder(view);
            case TYPE_DEFAULT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homefeed_default_new, parent, false);
                return new DefaultViewHolder(view);

        }
        return null;
    }

    /**
     * Rebinding a recycled holder overwrites text, visibility and child rows. A header click
     * listener set by an earlier binding is cleared when the link is empty.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null section binds nothing, so a recycled holder keeps whatever the previous binding
        // left in it.
        com.zalsalio.android.model.List list = feedList.get(position);
        if (list != null) {

            // The case labels repeat the key groups from getItemViewType. A key added to one
            // switch but not the other makes the holder cast below fail with a ClassCastException.
            switch (list.getKey()) {
                case "autoreviews":
                case "autonews":
                    GridViewHolder gridViewHolder = (GridViewHolder) holder;
                    // Strips backslashes, then sentence-cases the name. For example, "AUTO NEWS"
                    // becomes "A" plus "uto news", giving "Auto news". substring(0, 1) needs at
                    // least one character left after stripping.
                    String name = list.getName().replaceAll("\\\\", "");
                    name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
                    gridViewHolder.tvCategory.setText(Html.fromHtml(name));
                    // The header is clickable and shows its arrow only when the section has a
                    // non-empty link. getLink must not return null here.
                    if (!list.getLink().equalsIgnoreCase("")) {
                        gridViewHolder.arrow.setVisibility(View.VISIBLE);
                        gridViewHolder.categorylayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // position is the value captured when this holder was bound;
                                // rebinding replaces the listener with one holding the new value.
                                homeFeedAdapterListener.onMoreClick(view, position);
                            }
                        });
                    } else {
                        gridViewHolder.arrow.setVisibility(View.GONE);
                        gridViewHolder.categorylayout.setOnClickListener(null);
                    }
                    gridViewHolder.line1.setVisibility(View.GONE);
                    gridViewHolder.line2.setVisibility(View.GONE);
                    gridViewHolder.line3.setVisibility(View.GONE);
                    gridViewHolder.moreLayout.setVisibility(View.GONE);

                    // A new layout manager and a new nested adapter are built on every bind, so a
                    // recycled holder never shows the previous section's items.
                    GridLayoutManager manager = new GridLayoutManager(mContext, 2);

                    // first item spans the full width, the rest take one column each
                    manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            return position == 0 ? 2 : 1;
                        }
                    });

                    // With the two-column span lookup, five items lay out as one full-width row,
                    // then items 1 and 2 side by side, then items 3 and 4.
                    gridViewHolder.llList.setLayoutManager(manager);
                    gridViewHolder.llList.setItemAnimator(new DefaultItemAnimator());
                    HomefeedItemsGridAdapter adapter = new HomefeedItemsGridAdapter(mContext, list.getItems(), false, list.getKey(), source,list.getKey());
                    gridViewHolder.llList.setAdapter(adapter);
                    // Turning off nested scrolling keeps the inner grid from scrolling on its own
                    // inside the outer feed.
                    gridViewHolder.llList.setNestedScrollingEnabled(false);
                    if(position==feedList.size()-1){
                        gridViewHolder.tvEnd.setVisibility(View.GONE);
                    }
                    else {
                        gridViewHolder.tvEnd.setVisibility(View.GONE);
                    }
                    // The footer opens TopicsFragment with the hosting fragment as its target and
                    // the category request code, so the result comes back to that fragment. The
                    // footer does nothing unless the context is a HomeActivity.
                    gridViewHolder.tvEnd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mContext instanceof HomeActivity) {
                                Fragment topicsFragment = new TopicsFragment();
                                topicsFragment.setTargetFragment(fragment, SettingsFragment.CATEGORY_FRAG_REQUEST_CODE);
                                ((HomeActivity) mContext).loadFragment(topicsFragment, null);
                            }
                        }
                    });

                    // Only the "autonews" grid requests a mid-article ad, and only while its ad
                    // container is GONE. Once something makes that container visible, later
                    // rebinds of the holder skip the request. The context must be an Activity for
                    // the cast.
                    if(list.getKey().equalsIgnoreCase("autonews")&&gridViewHolder.adViewLayout.getVisibility()==View.GONE){
                        ShowAd.loadAdArticlePageMid((Activity) mContext, gridViewHolder.adViewLayout, gridViewHolder.adView, ShowAd.getAdCode("expressdrives",1));
                    }

                    break;
                case "autophotos":
                case "autovideos":
                    PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
                    // The header is set VISIBLE again on every bind, so a holder always shows it
                    // here.
                    photoViewHolder.categorylayout.setVisibility(View.VISIBLE);
                    name = list.getName().replaceAll("\\\\", "");
                    name = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
                    photoViewHolder.tvCategory.setText(Html.fromHtml(name));
                    if (!list.getLink().equalsIgnoreCase("")) {
                        photoViewHolder.arrow.setVisibility(View.VISIBLE);
                        photoViewHolder.categorylayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                homeFeedAdapterListener.onMoreClick(view, position);
                            }
                        });
                    } else {
                        photoViewHolder.arrow.setVisibility(View.GONE);
                        photoViewHolder.categorylayout.setOnClickListener(null);
                    }
                    photoViewHolder.line1.setVisibility(View.GONE);
                    photoViewHolder.line2.setVisibility(View.GONE);
                    photoViewHolder.line3.setVisibility(View.GONE);
                    photoViewHolder.moreLayout.setVisibility(View.GONE);
                    boolean isVideo;
                    // Both branches set the text colour, arrow tint and background, so a holder
                    // recycled from a video section into a photo section, or the reverse, never
                    // keeps the other's colours. Photos get white text on the editors-pick
                    // background, and videos get black text on the video background.
                    if (list.getKey().equalsIgnoreCase("autophotos")) {
                        isVideo = false;
                        photoViewHolder.tvCategory.setTextColor(Color.parseColor("#ffffff"));
                        photoViewHolder.arrow.setColorFilter(Color.parseColor("#ffffff"));
                        photoViewHolder.root.setBackgroundColor(mContext.getResources().getColor(R.color.editors_pick_background));
                    } else {
                        isVideo = true;
                        photoViewHolder.tvCategory.setTextColor(mContext.getResources().getColor(R.color.black));
                        photoViewHolder.arrow.setColorFilter(mContext.getResources().getColor(R.color.black));
                        photoViewHolder.root.setBackgroundColor(mContext.getResources().getColor(R.color.auto_video));
                    }
                    addPhotoListViews(photoViewHolder.llList, list, position, isVideo);

                    if(position==feedList.size()-1){
                        photoViewHolder.tvEnd.setVisibility(View.GONE);
                    }
                    else {
                        photoViewHolder.tvEnd.setVisibility(View.GONE);
                    }
                    photoViewHolder.tvEnd.setOnClickListener(v -> {
                        if (mContext instanceof HomeActivity) {
                            Fragment topicsFragment = new TopicsFragment();
                            topicsFragment.setTargetFragment(fragment, SettingsFragment.CATEGORY_FRAG_REQUEST_CODE);
                            ((HomeActivity) mContext).loadFragment(topicsFragment, null);
                        }
                    });


                    // Mirrors the grid case: only "autovideos" requests an ad, and with a
                    // different ad-code index.
                    if (list.getKey().equalsIgnoreCase("autovideos")&&photoViewHolder.adViewLayout.getVisibility()==View.GONE) {
                        ShowAd.loadAdArticlePageMid((Activity) mContext, photoViewHolder.adViewLayout, photoViewHolder.adView, ShowAd.getAdCode("expressdrives",2));
                    }
                    break;
                default:
                    DefaultViewHolder defaultViewHolder = (DefaultViewHolder) holder;
                    // The header is hidden for "other-top-news" and "autotopstories" keys. Every
                    // other default section shows the de-backslashed name, without the
                    // sentence-casing the other two row kinds apply.
                    if (list.getKey().equalsIgnoreCase("other-top-news") || list.getKey().equalsIgnoreCase("autotopstories")) {
                        defaultViewHolder.categorylayout.setVisibility(View.GONE);
                    } else {
                        defaultViewHolder.categorylayout.setVisibility(View.VISIBLE);
                        defaultViewHolder.tvCategory.setText(Html.fromHtml(list.getName().replaceAll("\\\\", "")));
                    }

                    if (!list.getLink().equalsIgnoreCase("")) {
                        defaultViewHolder.arrow.setVisibility(View.VISIBLE);
                        defaultViewHolder.categorylayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                homeFeedAdapterListener.onMoreClick(view, position);
                            }
                        });
                    } else {
                        defaultViewHolder.arrow.setVisibility(View.GONE);
                        defaultViewHolder.categorylayout.setOnClickListener(null);
                    }
                    if (list.getKey().equalsIgnoreCase("topstories")) {
                        defaultViewHolder.line1.setVisibility(View.GONE);
                        defaultViewHolder.line2.setVisibility(View.GONE);
                        defaultViewHolder.line3.setVisibility(View.GONE);
                        defaultViewHolder.moreLayout.setVisibility(View.GONE);
                    } else {
                        defaultViewHolder.line1.setVisibility(View.GONE);
                        defaultViewHolder.line2.setVisibility(View.GONE);
                        defaultViewHolder.line3.setVisibility(View.GONE);
                        defaultViewHolder.moreLayout.setVisibility(View.GONE);
                    }

                    // Rebuilds this section's article rows inside the holder's LinearLayout.
                    addListViews(defaultViewHolder.llList, list, position);
                    if(position==feedList.size()-1){
                        defaultViewHolder.tvEnd.setVisibility(View.GONE);
                    }
                    else {
                        defaultViewHolder.tvEnd.setVisibility(View.GONE);
                    }
                    defaultViewHolder.tvEnd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mContext instanceof HomeActivity) {
                                Fragment topicsFragment = new TopicsFragment();
                                topicsFragment.setTargetFragment(fragment, SettingsFragment.CATEGORY_FRAG_REQUEST_CODE);
                                ((HomeActivity) mContext).loadFragment(topicsFragment, null);
                            }
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Clears the container first so that rebinding a recycled holder does not append to the old
     * rows, then inflates one child view per item. Item 0 uses the large layout, and every later
     * item uses the small one. Every click on a row, its bookmark or its share icon reports
     * rowPosition, the section's feed position. The item index is stored as the tag on the row,
     * bookmark and share views so the listener can recover it.
     */
    private void addListViews(ViewGroup llMain, com.zalsalio.android.model.List list, final int rowPosition) {
        llMain.removeAllViews();
        final List<Item> items = list.getItems();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            View vi;
            if (position == 0) {
                // The large lead view gets its height from AppUtil and loads a sticky ad with
                // ad-code index 0. This happens once per bind of the section.
                vi = LayoutInflater.from(mContext).inflate(R.layout.view_homefeed_large, null, false);
                RelativeLayout relativeLayout = vi.findViewById(R.id.rl);
                AppUtil.setLayoutHeight(mContext, relativeLayout);
                RelativeLayout adViewLayout = vi.findViewById(R.id.adView);
                ShowAd.loadTopStickyAd((Activity) mContext, adViewLayout, ShowAd.getAdCode("expressdrives",0));

            } else {
                vi = LayoutInflater.from(mContext).inflate(R.layout.view_homefeed_small, null, false);
                LinearLayout headingLayout =  vi.findViewById(R.id.headingLayout);
                TextView tvArticleNumber = vi.findViewById(R.id.tvArticleNumber);
                // Only "topstories" numbers its small rows, starting at item 7, and the heading
                // appears only above item 7. Item 7 gives pos 1, shown as "01", and item 16 gives
                // pos 10, shown as "10". In every other section, and for items 1 to 6, the number
                // is hidden.
                if (list.getKey().equalsIgnoreCase("topstories") && position > 6) {
                    if (position == 7) {
                        headingLayout.setVisibility(View.VISIBLE);
                    } else {
                        headingLayout.setVisibility(View.GONE);
                    }
                    int pos = position - 6;
                    if (pos < 10) {
                        tvArticleNumber.setText("0" + (pos));
                    } else {
                        tvArticleNumber.setText("" + pos);
                    }
                    tvArticleNumber.setVisibility(View.VISIBLE);
                } else {
                    tvArticleNumber.setVisibility(View.GONE);
                }
            }
            vi.setTag(position);
            ImageView ivImage = vi.findViewById(R.id.ivPicture);
            TextView tvTitle = vi.findViewById(R.id.tvTitle);
            TextView tvTime = vi.findViewById(R.id.tvTime);
            ImageView ivBookmark = vi.findViewById(R.id.ivBookmark);
            View line = vi.findViewById(R.id.line);

            ivBookmark.setTag(position);
            ImageView ivShare = vi.findViewById(R.id.ivShare);
            ivShare.setTag(position);
            // Each item must have at least one image, because get(0) is read unconditionally.
            // Glide caches the medium image both in memory and on disk.
            Glide.with(mContext).load(items.get(position).getImages().get(0).getMediumImage()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImage);
            ivImage.setVisibility(View.VISIBLE);
            tvTitle.setText(Html.fromHtml(items.get(position).getHeadline()));
            tvTime.setText(AppUtil.getTimeAgo(items.get(position).getUpdationdate()));
            // Any exception while checking read state is swallowed, and the title's selected state
            // is then left as inflated. The read state drives the selected look of the title.
            try {
                if (((HomeActivity) mContext).realmController.isRead(items.get(position))) {
                    tvTitle.setSelected(true);
                } else {
                    tvTitle.setSelected(false);
                }
            } catch (Exception e) {
            }
            // The divider shows only under the last row of the section. For three items, only
            // index 2 shows it.
            if (position + 1 == items.size()) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }

            // Unlike the read check, this one is not wrapped. It needs mContext to be a
            // HomeActivity whose realmController is ready.
            if (((HomeActivity) mContext).realmController.isBookmarked(items.get(position))) {
                ivBookmark.setSelected(true);
            } else {
                ivBookmark.setSelected(false);
            }

            ivBookmark.setOnClickListener(v -> homeFeedAdapterListener.onBookmarkClick(v, rowPosition));
            ivShare.setOnClickListener(v -> homeFeedAdapterListener.onShareClick(v, rowPosition));

            vi.setOnClickListener(v -> homeFeedAdapterListener.onItemClick(v, rowPosition));
            llMain.addView(vi);
        }
    }

    /**
     * Works like addListViews, but every item uses the photo layout. The badge in the corner shows
     * either a photo count or a play icon.
     */
    private void addPhotoListViews(ViewGroup llMain, com.zalsalio.android.model.List list, final int rowPosition, boolean isVideo) {
        llMain.removeAllViews();
        final List<Item> items = list.getItems();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            View vi = LayoutInflater.from(mContext).inflate(R.layout.view_homefeed_photo, null, false);
            vi.setTag(position);
            CardView layoutPhotoCount = (CardView) vi.findViewById(R.id.layoutPhotoCount);
            TextviewRobotoRegular tvPhotocount = vi.findViewById(R.id.tvPhotocount);
            ImageView ivImage = vi.findViewById(R.id.ivPicture);
            TextView tvTitle = vi.findViewById(R.id.tvTitle);
            TextView tvTime = vi.findViewById(R.id.tvTime);
            ImageView ivBookmark = vi.findViewById(R.id.ivBookmark);
            ivBookmark.setTag(position);
            ImageView ivShare = vi.findViewById(R.id.ivShare);
            ivShare.setTag(position);
            Glide.with(mContext).load(items.get(position).getImages().get(0).getMediumImage()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivImage);
            // For photos, the count badge is shown only when the count is above zero; a count of 0
            // hides the whole badge. For videos, the badge is always shown, with its text hidden,
            // a play drawable, and a transparent card background.
            if (!isVideo) {
                if (items.get(position).getPhotoCount() > 0) {
                    tvPhotocount.setText("" + items.get(position).getPhotoCount());
                    tvPhotocount.setVisibility(View.VISIBLE);
                    layoutPhotoCount.setVisibility(View.VISIBLE);
                } else {
                    layoutPhotoCount.setVisibility(View.GONE);
                }
            } else {
                layoutPhotoCount.setVisibility(View.VISIBLE);
                tvPhotocount.setVisibility(View.GONE);
                ImageView imageView = vi.findViewById(R.id.ivPhotoCount);
                imageView.setBackgroundResource(R.drawable.video_play);
                layoutPhotoCount.setCardBackgroundColor(Color.parseColor("#00000000"));
            }
            tvTitle.setText(Html.fromHtml(items.get(position).getHeadline()));
            tvTime.setText(AppUtil.getTimeAgo(items.get(position).getUpdationdate()));
            try {
                if (((HomeActivity) mContext).realmController.isRead(items.get(position))) {
                    tvTitle.setSelected(true);
                } else {
                    tvTitle.setSelected(false);
                }
            } catch (Exception e) {
            }

            if (((HomeActivity) mContext).realmController.isBookmarked(items.get(position))) {
                ivBookmark.setSelected(true);
            } else {
                ivBookmark.setSelected(false);
            }

            ivBookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeFeedAdapterListener.onBookmarkClick(v, rowPosition);
                }
            });
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeFeedAdapterListener.onShareClick(v, rowPosition);
                }
            });

            vi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    homeFeedAdapterListener.onItemClick(v, rowPosition);
                }
            });
            llMain.addView(vi);
        }
    }

    /**
     * One feed row per section, not per article.
     */
    @Override
    public int getItemCount() {
        return feedList.size();
    }

    public List<com.zalsalio.android.model.List> getFeedList() {
        return feedList;
    }

    /**
     * Holds the views of the photo and video section layout. root receives the per-bind background
     * colour.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        LinearLayout categorylayout, moreLayout;
        Textview95blk tvCategory;
        TextView tvMore, tvEnd;
        LinearLayout llList;
        RelativeLayout adView,adViewLayout;
        View line1, line2, line3;
        ImageView arrow;

        PhotoViewHolder(View view) {
            super(view);
            adView = (RelativeLayout) view.findViewById(R.id.adRectangle);
            adViewLayout = (RelativeLayout) view.findViewById(R.id.adViewLayout);
            root =  view.findViewById(R.id.root);
            categorylayout =  view.findViewById(R.id.categoryLayout);
            tvCategory =  view.findViewById(R.id.tvCategory);
            llList =  view.findViewById(R.id.llList);
            moreLayout =  view.findViewById(R.id.moreLayout);
            tvMore =  view.findViewById(R.id.tvMore);
            line1 =  view.findViewById(R.id.line1);
            line2 =  view.findViewById(R.id.line2);
            line3 =  view.findViewById(R.id.line3);
            tvEnd = (TextView) view.findViewById(R.id.tvEnd);
            arrow = (ImageView) view.findViewById(R.id.arrow);
        }
    }

    /**
     * Holds the grid section's views. llList here is a RecyclerView, unlike the LinearLayout in
     * the other two holders.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder {
        LinearLayout  categorylayout, moreLayout;
        TextView tvCategory,tvMore,tvEnd;
        RecyclerView llList;
        RelativeLayout adView, adViewLayout;
        View line1, line2, line3;
        ImageView arrow;

        GridViewHolder(View view) {
            super(view);
            adView =  view.findViewById(R.id.adRectangle);
            adViewLayout =  view.findViewById(R.id.adViewLayout);
            categorylayout =  view.findViewById(R.id.categoryLayout);
            tvCategory =  view.findViewById(R.id.tvCategory);
            llList =  view.findViewById(R.id.llList);
            moreLayout =  view.findViewById(R.id.moreLayout);
            tvMore =  view.findViewById(R.id.tvMore);
            line1 =  view.findViewById(R.id.line1);
            line2 =  view.findViewById(R.id.line2);
            line3 =  view.findViewById(R.id.line3);
            tvEnd = (TextView) view.findViewById(R.id.tvEnd);
            arrow = (ImageView) view.findViewById(R.id.arrow);
        }
    }

    /**
     * The default section's adView is looked up by a different ID than in the other two holders,
     * and this adapter never reads it.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        LinearLayout categorylayout, moreLayout;
        TextView tvCategory,tvMore,tvEnd;
        LinearLayout llList;
        private RelativeLayout adView;
        View line1, line2, line3;
        ImageView arrow;

        DefaultViewHolder(View view) {
            super(view);
            adView =  view.findViewById(R.id.adView);
            categorylayout =  view.findViewById(R.id.categoryLayout);
            tvCategory =  view.findViewById(R.id.tvCategory);
            llList =  view.findViewById(R.id.llList);
            moreLayout =  view.findViewById(R.id.moreLayout);
            tvMore =  view.findViewById(R.id.tvMore);
            line1 =  view.findViewById(R.id.line1);
            line2 =  view.findViewById(R.id.line2);
            line3 =  view.findViewById(R.id.line3);
            tvEnd = (TextView) view.findViewById(R.id.tvEnd);
            arrow = (ImageView) view.findViewById(R.id.arrow);
        }
    }

    /**
     * Redeclares the four callbacks of HomeFeedAdapter.HomeFeedAdapterListener, so any
     * implementation can be passed where either listener type is expected. In every callback,
     * position is the feed row of the section.
     */
    public interface HomeFeedAdapterListener extends HomeFeedAdapter.HomeFeedAdapterListener {
        @Override
        void onMoreClick(View v, int position);

        @Override
        void onItemClick(View v, int position);

        @Override
        void onBookmarkClick(View v, int position);

        @Override
        void onShareClick(View v, int position);
    }
}
