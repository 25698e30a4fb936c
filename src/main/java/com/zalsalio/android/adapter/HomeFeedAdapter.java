/*
 * Backs the home feed's RecyclerView, where each feed section becomes one row. getItemCount
 * rebuilds recyclerviewList from feedList and inserts ad rows (null key, ad code in the link)
 * after the sections named in the stored hpap list for the current language. getItemViewType maps
 * a section key to one of six view types. onBindViewHolder fills each row by inflating item views
 * into a container, a nested grid RecyclerView, or a ViewPager with indicator dots. Taps go to
 * HomeFeedAdapterListener with the row's index in recyclerviewList. Row 0 in English also gets
 * topic chips saved in shared preferences and a Handler loop that refreshes market data every two
 * minutes until the adapter is detached.
 */
package com.zalsalio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalsalio.android.R;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.activity.LoginHome;
import com.zalsalio.android.fragment.SettingsFragment;
import com.zalsalio.android.fragment.TopicsFragment;
import com.zalsalio.android.model.Image;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.model.MarketWatchList.MarketWatch;
import com.zalsalio.android.model.MarketWatchList.TableCrudeOil;
import com.zalsalio.android.model.MarketWatchList.TableGold;
import com.zalsalio.android.model.MarketWatchList.TableNifty;
import com.zalsalio.android.model.MarketWatchList.TableSensex;
import com.zalsalio.android.model.MarketWatchList.TableUsd;
import com.zalsalio.android.model.menu.MenuRoot;
import com.zalsalio.android.model.menu.Section;
import com.zalsalio.android.utility.AppUtil;
import com.zalsalio.android.utility.SharedPrefManager;
import com.zalsalio.android.utility.ShowAd;
import com.zalsalio.android.views.Textview65md;
import com.zalsalio.android.views.Textview95blk;
import com.zalsalio.android.views.TextviewRobotoRegular;
import com.zalsalio.android.webapi.ApiInterface;
import com.zalsalio.android.webapi.RetrofitClientInstance;
import com.google.android.material.chip.Chip;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binding casts mContext to HomeActivity to reach realmController and to Activity for ad loading,
 * so the adapter expects to be built with a HomeActivity context. The homeActivity field is used
 * separately, for the menu sections.
 */
public class HomeFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder.
     * onCreateViewHolder has a case for each type getItemViewType can return, so none of those
     * types leaves viewHolder null.
     */
    private final int TYPE_DEFAULT = 101;
    private final int TYPE_PHOTO_VIDEO = 102;
    private final int TYPE_TOPSTORIES = 103;
    private final int TYPE_EDITORPICK = 104;
    private final int TYPE_GRID = 105;
    private final int TYPE_CAFE_INVEST = 106;
    private final int VIEW_TYPE_AD = 107;

    private Context mContext;
    private HomeFeedAdapterListener homeFeedAdapterListener;
    /**
     * Sections as supplied by the caller, without ad rows. getItemCount reads it on every call to
     * rebuild recyclerviewList.
     */
    private List<com.zalsalio.android.model.List> feedList;
    /**
     * The list the adapter actually displays: feedList with ad rows mixed in. Every position
     * passed to bind, getItemViewType and the listener indexes this list, not feedList. It stays
     * null until getItemCount first runs.
     */
    private List<com.zalsalio.android.model.List> recyclerviewList;
    private Fragment fragment;
    private HomeActivity homeActivity;
    /**
     * Passed unchanged to each HomefeedItemsGridAdapter created for grid sections.
     */
    private String source;
    /**
     * Comma-separated section keys. The first and second entries name the sections that each get
     * an ad row after them, and any further entries are ignored by getItemCount.
     */
    private String hpapUrl;
    /**
     * Created on the thread that builds the adapter and owns the market-watch refresh loop.
     * onDetachedFromRecyclerView clears it.
     */
    private final Handler marketWatchHandler = new Handler();
    /**
     * The refresh callback currently posted on marketWatchHandler, kept so the next bind of row 0
     * and detachment can remove it.
     */
    private Runnable marketWatchRunnable;

    public HomeFeedAdapter(Context context, Fragment fragment, HomeFeedAdapterListener homeFeedAdapterListener, List<com.zalsalio.android.model.List> feedList, HomeActivity homeActivity, String source) {
        this.mContext = context;
        this.feedList = feedList;
        this.fragment = fragment;
        this.homeFeedAdapterListener = homeFeedAdapterListener;
        this.homeActivity = homeActivity;
        this.source = source;
        // The language is read once, so hpapUrl keeps the list for the language in effect at
        // construction; the Hindi key is used for any value other than "en", compared ignoring
        // case.
        if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en")) {
            hpapUrl = SharedPrefManager.read("hpap_url", "");
        } else {
            hpapUrl = SharedPrefManager.read("hpap_url_hindi", "");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // PHOTO_VIDEO and EDITORPICK inflate the same layout but wrap it in different holder
        // classes, and each bind branch casts to the class its key maps to.
        switch (viewType) {
            case TYPE_DEFAULT:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homefeed_default_new, parent, false);
                viewHolder = new DefaultViewHolder(itemView);
                break;

            case TYPE_PHOTO_VIDEO:
                View itemPhotoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homefeed_editorspick, parent, false);
                viewHolder = new PhotoViewHolder(itemPhotoView);
                break;

            case TYPE_EDITORPICK:
                View itemEditorpickView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homefeed_editorspick, parent, false);
                viewHolder = new EditorspickViewHolder(itemEditorpickView);
                break;

            case TYPE_GRID:
                View itemGridView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homefeed_grid, parent, false);
                viewHolder = new GridViewHolder(itemGridView);
                break;

            case TYPE_CAFE_INVEST:
                View itemCafeInvestView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homefeed_cafe_invest, parent, false);
                viewHolder = new CafeinvestViewHolder(itemCafeInvestView);
                break;

            case VIEW_TYPE_AD:
                View layoutAd = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_adview, parent, false);
                viewHolder = new AdViewHolder(layoutAd);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Ad rows are handled before the section switch because their key is null, and switching
        // on a null String would throw a NullPointerException.
        if (holder instanceof AdViewHolder) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            // A load is requested only while the ad layout is GONE; once it is visible, rebinding
            // the same holder leaves it as it is. The row's link holds the ad code set in
            // getItemCount.
            if (adHolder.adViewLayout.getVisibility() == View.GONE) {
                ShowAd.loadAdArticlePageMid((Activity) mContext, adHolder.adViewLayout, adHolder.adView, recyclerviewList.get(position).getLink());
            }
            return;
        }
        final com.zalsalio.android.model.List list;
        list = recyclerviewList.get(position);
        if (list != null) {
            // Keys without a case of their own fall into default, which casts to
            // DefaultViewHolder; this matches getItemViewType, which returns TYPE_DEFAULT for
            // those same keys. A null list entry is skipped, which leaves the recycled holder
            // showing its previous content.
            switch (list.getKey()) {
                default: {
                    DefaultViewHolder vh = (DefaultViewHolder) holder;
                    // An empty link means the section has no "more" page: the arrow is hidden and
                    // the header listener is cleared so a recycled holder keeps no stale click
                    // target. A null link would throw here.
                    if (!list.getLink().equalsIgnoreCase("")) {
                        vh.arrow.setVisibility(View.VISIBLE);
                        vh.categorylayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                homeFeedAdapterListener.onMoreClick(view, position);
                            }
                        });
                    } else {
                        vh.arrow.setVisibility(View.GONE);
                        vh.categorylayout.setOnClickListener(null);
                    }
                    // The three top-story keys show no section header at all. Every other key
                    // shows its name with backslashes removed before HTML parsing; for example the
                    // name `Money\'s` is displayed as `Money's`.
                    if (list.getKey().equalsIgnoreCase("hinditopstories") || list.getKey().equalsIgnoreCase("other-top-news") || list.getKey().equalsIgnoreCase("topstories")) {
                        vh.categorylayout.setVisibility(View.GONE);
                    } else {
                        vh.categorylayout.setVisibility(View.VISIBLE);
                        vh.tvCategory.setText(Html.fromHtml(list.getName().replaceAll("\\\\", "")));
                    }

                    // Both branches hide the divider lines and the more layout, so every key bound
                    // here ends up with them hidden.
                    if (list.getKey().equalsIgnoreCase("topstories")) {
                        vh.line1.setVisibility(View.GONE);
                        vh.line2.setVisibility(View.GONE);
                        vh.line3.setVisibility(View.GONE);
                        vh.moreLayout.setVisibility(View.GONE);
                    } else {
                        vh.line1.setVisibility(View.GONE);
                        vh.line2.setVisibility(View.GONE);
                        vh.line3.setVisibility(View.GONE);
                        vh.moreLayout.setVisibility(View.GONE);
                    }

                    // Passes the holder's containers so addListViews can build the article list
                    // and, for row 0, the custom-category and market-watch blocks.
                    addListViews(vh.llList, list, position, vh.llListCustom, vh.customCategoryLayout, vh.marketWatchLayout, vh.llListMarketWatch, vh.close, vh.customizeLayout);

                    // Both branches hide tvEnd, so it stays hidden whether or not this is the last
                    // row; its click listener is still attached below.
                    if (position == recyclerviewList.size() - 1) {
                        vh.tvEnd.setVisibility(View.GONE);
                    } else {
                        vh.tvEnd.setVisibility(View.GONE);
                    }
                    // Each bind replaces the previous listener, so a recycled holder never keeps a
                    // listener from an earlier row.
                    vh.tvEnd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mContext instanceof HomeActivity) {
                                Fragment topicsFragment = new TopicsFragment();
                                // Setting the target fragment with the category request code lets
                                // TopicsFragment report back to the hosting fragment when it
                                // finishes.
                                topicsFragment.setTargetFragment(fragment, SettingsFragment.CATEGORY_FRAG_REQUEST_CODE);
                                ((HomeActivity) mContext).loadFragment(topicsFragment, null);
                            }
                        }
                    });

                    break;
                }
                case "photos":
                case "hindi-photos":
                case "latest-videos": {
                    PhotoViewHolder vh = (PhotoViewHolder) holder;
                    if (!list.getLink().equalsIgnoreCase("")) {
                        vh.arrow.setVisibility(View.VISIBLE);
                        vh.categorylayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                homeFeedAdapterListener.onMoreClick(view, position);
                            }
                        });
                    } else {
                        vh.arrow.setVisibility(View.GONE);
                        vh.categorylayout.setOnClickListener(null);
                    }
                    if (list.getKey().equalsIgnoreCase("other-top-news")) {
                        vh.categorylayout.setVisibility(View.GONE);
                    } else {
                        vh.categorylayout.setVisibility(View.VISIBLE);
                        vh.tvCategory.setText(Html.fromHtml(list.getName().replaceAll("\\\\", "")));
                    }

                    vh.line1.setVisibility(View.GONE);
                    vh.line2.setVisibility(View.GONE);
                    vh.line3.setVisibility(View.GONE);
                    vh.moreLayout.setVisibility(View.GONE);

                    addPhotoListViews(vh.llList, list, position);

                    if (position == recyclerviewList.size() - 1) {
                        vh.tvEnd.setVisibility(View.GONE);
                    } else {
                        vh.tvEnd.setVisibility(View.GONE);
                    }
                    vh.tvEnd.setOnClickListener(new View.OnClickListener() {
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
                case "editors-pick":
                case "print-edits-columns": {
                    EditorspickViewHolder vh = (EditorspickViewHolder) holder;
                    if (!list.getLink().equalsIgnoreCase("")) {
                        vh.arrow.setVisibility(View.VISIBLE);
                        vh.categorylayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                homeFeedAdapterListener.onMoreClick(view, position);
                            }
                        });
                    } else {
                        vh.arrow.setVisibility(View.GONE);
                        vh.categorylayout.setOnClickListener(null);
                    }
                    if (list.getKey().equalsIgnoreCase("other-top-news")) {
                        vh.categorylayout.setVisibility(View.GONE);
                    } else {
                        vh.categorylayout.setVisibility(View.VISIBLE);
                        vh.tvCategory.setText(Html.fromHtml(list.getName().replaceAll("\\\\", "")));
                    }

                    vh.line1.setVisibility(View.GONE);
                    vh.line2.setVisibility(View.GONE);
                    vh.line3.setVisibility(View.GONE);
                    vh.moreLayout.setVisibility(View.GONE);

                    addEditorspickListViews(vh.llList, list, position);

                    if (position == recyclerviewList.size() - 1) {
                        vh.tvEnd.setVisibility(View.GONE);
                    } else {
                        vh.tvEnd.setVisibility(View.GONE);
                    }
                    vh.tvEnd.setOnClickListener(new View.OnClickListener() {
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
                case "economy":
                case "india-news":
                case "hindi-india-news":
                case "hindi-auto-news":
                case "industry":
                case "infrastructure":
                case "expressdrives": {
                    GridViewHolder vh = (GridViewHolder) holder;
                    if (!list.getLink().equalsIgnoreCase("")) {
                        vh.arrow.setVisibility(View.VISIBLE);
                        vh.categorylayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                homeFeedAdapterListener.onMoreClick(view, position);
                            }
                        });
                    } else {
                        vh.arrow.setVisibility(View.GONE);
                        vh.categorylayout.setOnClickListener(null);
                    }
                    if (list.getKey().equalsIgnoreCase("other-top-news")) {
                        vh.categorylayout.setVisibility(View.GONE);
                    } else {
                        vh.categorylayout.setVisibility(View.VISIBLE);
                        vh.tvCategory.setText(Html.fromHtml(list.getName().replaceAll("\\\\", "")));
                    }

                    vh.line1.setVisibility(View.GONE);
                    vh.line2.setVisibility(View.GONE);
                    vh.line3.setVisibility(View.GONE);
                    vh.moreLayout.setVisibility(View.GONE);

                    // First item spans the full width, the rest are two per row
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                    // Two columns in which item 0 takes both spans. With five items the rows come
                    // out as [0], [1, 2], [3, 4].
                    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            if (position == 0) {
                                return 2;
                            } else {
                                return 1;
                            }
                        }
                    });
                    vh.llList.setLayoutManager(gridLayoutManager);
                    vh.llList.setItemAnimator(new DefaultItemAnimator());
                    // A new grid adapter is built on each bind with this section's items. The key
                    // is passed twice, once for each of two constructor parameters.
                    HomefeedItemsGridAdapter homefeedItemsGridAdapter = new HomefeedItemsGridAdapter(mContext, list.getItems(), false, list.getKey(), source, list.getKey());
                    vh.llList.setAdapter(homefeedItemsGridAdapter);
                    // With nested scrolling off, vertical drags inside the grid scroll the outer
                    // feed instead of being consumed by the inner RecyclerView.
                    vh.llList.setNestedScrollingEnabled(false);

                    if (position == recyclerviewList.size() - 1) {
                        vh.tvEnd.setVisibility(View.GONE);
                    } else {
                        vh.tvEnd.setVisibility(View.GONE);
                    }
                    vh.tvEnd.setOnClickListener(new View.OnClickListener() {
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
                case "cafeinvest": {
                    CafeinvestViewHolder vh = (CafeinvestViewHolder) holder;

                    vh.moreLayout.setVisibility(View.GONE);

                    vh.tvCategory.setText(Html.fromHtml(list.getName().replaceAll("\\\\", "")));

                    // The pager adapter receives the row position and the listener, so taps inside
                    // the pager report this row's index in recyclerviewList.
                    CafeinvestPagerAdapter cafeinvestPagerAdapter = new CafeinvestPagerAdapter(mContext, list.getItems(), position, homeFeedAdapterListener);
                    vh.vpPhotos.setAdapter(cafeinvestPagerAdapter);
                    // Creates one dot per item, with the first shown as selected to match the
                    // pager's first page.
                    setupPagerIndidcatorDots(vh.llDots, list.getItems().size(), "cafeinvest");
                    // Clearing first matters because holders are recycled; without it each rebind
                    // would add another listener to the same pager.
                    vh.vpPhotos.clearOnPageChangeListeners();
                    vh.vpPhotos.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {

                            // Relies on llDots holding exactly one ImageView per item, as built by
                            // setupPagerIndidcatorDots just above. Every dot is reset before the
                            // selected page's dot is highlighted.
                            for (int i = 0; i < list.getItems().size(); i++) {
                                ((ImageView) vh.llDots.getChildAt(i)).setImageResource(R.drawable.dot_normal_cafeinvest);
                            }

                            ((ImageView) vh.llDots.getChildAt(position)).setImageResource(R.drawable.dot_selected);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });

                    vh.tvEnd.setVisibility(View.GONE);
                    vh.tvEnd.setOnClickListener(new View.OnClickListener() {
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
    }

    private void addListViews(ViewGroup llList, final com.zalsalio.android.model.List list, final int position, ViewGroup llListCustom, ViewGroup customCategoryLayout, ViewGroup marketWatchLayout, ViewGroup llListMarketWatch, ImageView close, ViewGroup customizeLayout) {
        // Child views are removed before rebuilding, so a recycled holder does not accumulate
        // article rows from earlier binds.
        llList.removeAllViews();
        List<Item> items = list.getItems();
        for (int i = 0; i < items.size(); i++) {
            View view;
            // Only the first top story uses the large layout, which also hosts a sticky ad slot;
            // every other item, in any section, uses the small layout.
            if ((list.getKey().equalsIgnoreCase("hinditopstories") || list.getKey().equalsIgnoreCase("topstories")) && i == 0) {
                view = LayoutInflater.from(mContext).inflate(R.layout.view_homefeed_large, null, false);
                RelativeLayout rlLayout = (RelativeLayout) view.findViewById(R.id.rl);
                AppUtil.setLayoutHeight(mContext, rlLayout);
                RelativeLayout adView = view.findViewById(R.id.adView);
                // The sticky ad is requested only while its container is GONE, mirroring the check
                // used for ad rows.
                if (adView.getVisibility() == View.GONE) {
                    ShowAd.loadTopStickyAd((Activity) mContext, adView, ShowAd.getAdCode("home", 0));
                }
            } else {
                view = LayoutInflater.from(mContext).inflate(R.layout.view_homefeed_small, null, false);
                LinearLayout headingLayout = view.findViewById(R.id.headingLayout);
                Textview95blk tvArticleNumber = view.findViewById(R.id.tvArticleNumber);
                // Top stories beyond the seventh item are shown as a numbered list
                if ((list.getKey().equalsIgnoreCase("hinditopstories") || list.getKey().equalsIgnoreCase("topstories")) && i > 6) {
                    // The numbered-list heading appears once, above the first numbered item at
                    // index 7, and is hidden on every later one.
                    if (i == 7) {
                        headingLayout.setVisibility(View.VISIBLE);
                    } else {
                        headingLayout.setVisibility(View.GONE);
                    }
                    // Numbers start at 1 for index 7 and are zero-padded to two digits below 10:
                    // index 7 shows "01", index 15 shows "09", index 16 shows "10".
                    if (i - 6 < 10) {
                        tvArticleNumber.setText("0" + (i - 6));
                    } else {
                        tvArticleNumber.setText("" + (i - 6));
                    }
                    tvArticleNumber.setVisibility(View.VISIBLE);
                } else {
                    tvArticleNumber.setVisibility(View.GONE);
                }
            }

            // The item index is stored as a tag on the row, bookmark and share views, because the
            // click listeners below pass only the section position; the receiver reads the tag to
            // find which item was tapped.
            view.setTag(i);
            ImageView picture = view.findViewById(R.id.ivPicture);
            TextView title = view.findViewById(R.id.tvTitle);
            TextView time = view.findViewById(R.id.tvTime);

            ImageView bookmark = view.findViewById(R.id.ivBookmark);
            View line = view.findViewById(R.id.line);
            bookmark.setTag(i);
            ImageView share = view.findViewById(R.id.ivShare);
            share.setTag(i);

            // Numbered top stories (index 7 and up) show no picture. Every other item loads the
            // first image's medium URL, so each such item needs at least one image.
            if ((list.getKey().equalsIgnoreCase("hinditopstories") || list.getKey().equalsIgnoreCase("topstories")) && i > 6) {
                picture.setVisibility(View.GONE);
            } else {
                Glide.with(mContext)
                        .load(items.get(i).getImages().get(0).getMediumImage())
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(picture);
                picture.setVisibility(View.VISIBLE);
            }
            title.setText(Html.fromHtml(items.get(i).getHeadline()));
            // Read state drives the title's selected state; any exception from the cast or the
            // lookup is swallowed and leaves the title's selected state as it was.
            try {
                if (((HomeActivity) mContext).realmController.isRead(items.get(i))) {
                    title.setSelected(true);
                } else {
                    title.setSelected(false);
                }
            } catch (Exception e) {

            }
            time.setText(AppUtil.getTimeAgo(items.get(i).getUpdationdate()));
            // Only the last item in the section shows its divider line.
            if (i == items.size() - 1) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.GONE);
            }

            // Unlike the read check above, this bookmark lookup sits outside any try, so a context
            // that is not a HomeActivity throws here.
            if (((HomeActivity) mContext).realmController.isBookmarked(items.get(i))) {
                bookmark.setSelected(true);
            } else {
                bookmark.setSelected(false);
            }
            // All three listeners pass the section's row position captured at bind time, not the
            // item index.
            bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeFeedAdapterListener.onBookmarkClick(view, position);
                }
            });
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeFeedAdapterListener.onShareClick(view, position);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeFeedAdapterListener.onItemClick(view, position);
                }
            });
            llList.addView(view);
        }

        // The custom-category block and market watch belong only to row 0 and only for English.
        // Every other case hides both, which matters because holders are recycled between rows.
        if (position == 0 && SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en")) {
            // "no" (the default) means the user has not dismissed the category block; the close
            // button writes "yes".
            String customizeCategory = SharedPrefManager.read("custom_categories_section", "no");
            if (customizeCategory.equalsIgnoreCase("no")) {
                addCustomizeCategories(position, llListCustom, customCategoryLayout, close, customizeLayout);
            } else {
                customCategoryLayout.setVisibility(View.GONE);
            }

            //Adding Market watch, refreshed every two minutes
            final Handler handler = marketWatchHandler;
            // The Handler uses the looper of the thread that created the adapter, so each run and
            // its view updates stay on that thread. The first fetch comes 1000 ms after binding,
            // and each run reposts itself 120000 ms later.
            handler.removeCallbacks(marketWatchRunnable);
            // The callback removed just above is the runnable from an earlier bind of row 0.
            // Replacing the field only after that removal keeps a single refresh loop running, and
            // the same field is what onDetachedFromRecyclerView cancels.
            marketWatchRunnable = new Runnable() {
                @Override
                public void run() {
                    addMarketWatch(marketWatchLayout, llListMarketWatch);
                    handler.postDelayed(this, 1000 * 60 * 2);
                }
            };
            handler.postDelayed(marketWatchRunnable, 1000);
        } else {
            // Row 0 in Hindi reaches this branch as well, so neither block ever appears for
            // non-English users.
            customCategoryLayout.setVisibility(View.GONE);
            marketWatchLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the custom-category block with one row and chip per menu section whose key is in the
     * menu's customizable topic list. It depends on homeActivity's menu having loaded; if it is
     * null, the block keeps whatever visibility it had.
     */
    private void addCustomizeCategories(int position, ViewGroup llListCustom, ViewGroup customCategoryLayout, ImageView closeCategory, ViewGroup customizeLayout) {
        customCategoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users are sent to the login screen with a toast; logged-in users open
                // TopicsFragment, here without a target fragment.
                if (!SharedPrefManager.read("is_user_logged_in", false)) {
                    Intent intent = new Intent(mContext, LoginHome.class);
                    mContext.startActivity(intent);
                    Toast.makeText(mContext, mContext.getString(R.string.signin_first), Toast.LENGTH_LONG).show();
                } else if (mContext instanceof HomeActivity) {
                    Fragment topicsFragment = new TopicsFragment();
                    ((HomeActivity) mContext).loadFragment(topicsFragment, null);
                }
            }
        });

        // Dismissal is remembered in preferences, so later binds of row 0 go straight to hiding
        // the block instead of rebuilding it.
        closeCategory.setOnClickListener(v -> {
            customCategoryLayout.setVisibility(View.GONE);
            SharedPrefManager.write("custom_categories_section", "yes");
        });

        if (homeActivity.getMenuRoot() != null) {
            final MenuRoot menuRoot = homeActivity.getMenuRoot();
            if (menuRoot != null) {
                List<Section> sections = menuRoot.getSections();

                llListCustom.removeAllViews();

                // Followed topics are stored as a comma-terminated string. "economy,industry,"
                // splits to [economy, industry] because split drops trailing empty strings; an
                // empty preference gives a single empty entry.
                String user_categories = SharedPrefManager.read("user_categories", "");
                String[] user_categoriesArray = user_categories.split(",");
                List<String> user_categories_list = new ArrayList<>();
                Collections.addAll(user_categories_list, user_categoriesArray);

                // Rows follow the order of the menu's sections, not the order of the topic list,
                // and each section produces a row for every topic entry its key matches, ignoring
                // case.
                for (Section section : sections) {
                    for (int pos = 0; pos < menuRoot.getCustomize_User_Topics().size(); pos++) {
                        if (section.getKey().equalsIgnoreCase(menuRoot.getCustomize_User_Topics().get(pos))) {
                            View view;
                            view = LayoutInflater.from(mContext).inflate(R.layout.item_home_customize_category, null, false);

                            // Capitalizes the first letter, e.g. "economy" becomes "Economy". The
                            // comparison below ignores case anyway, so "Economy" still matches a
                            // stored "economy". An empty topic string would throw at substring.
                            String userTopics = menuRoot.getCustomize_User_Topics().get(pos).substring(0, 1).toUpperCase() + menuRoot.getCustomize_User_Topics().get(pos).substring(1);

                            Textview65md tvName = view.findViewById(R.id.tvName);
                            tvName.setText(section.getName());
                            Chip chip = view.findViewById(R.id.chip);
                            // The topic index is stored on the chip so the click handler can look
                            // the topic up again from menuRoot.
                            chip.setTag(pos);
                            chip.setText("Follow");

                            // The chip starts unchecked with "Follow" and switches to checked and
                            // "Following" on the first stored topic that matches.
                            for (String name : user_categories_list) {
                                if (userTopics.equalsIgnoreCase(name)) {
                                    chip.setChecked(true);
                                    chip.setText("Following");
                                    break;
                                }
                            }

                            chip.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        if(!SharedPrefManager.read("is_user_logged_in", false)){
                                            Intent intent = new Intent(mContext, LoginHome.class);
                                            mContext.startActivity(intent);
                                            Toast.makeText(mContext, mContext.getString(R.string.signin_first), Toast.LENGTH_LONG).show();
                                        }else {
                                            // Chip is a checkable CompoundButton, so by the time
                                            // this listener runs, isChecked already holds the
                                            // state after the tap; the label and the saved list
                                            // are updated to agree with it.
                                            Chip chip = (Chip) v;
                                            String topic = menuRoot.getCustomize_User_Topics().get((Integer) chip.getTag());
                                            if (chip.isChecked()) {
                                                chip.setText("Following");
                                                saveOrRemoveTopics(topic, true);
                                            } else {
                                                chip.setText("Follow");
                                                saveOrRemoveTopics(topic, false);
                                            }
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                            });

                            llListCustom.addView(view);

                        }
                    }
                }
                // The block is shown only after its rows are built, including when no section
                // matched and llListCustom is empty.
                customCategoryLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * One refresh cycle. Without a network connection it returns at once, and the views keep the
     * data from the previous fetch.
     */
    private void addMarketWatch(ViewGroup marketWatchLayout, ViewGroup llListMarketWatch) {
        if (!AppUtil.isNetworkAvailable(mContext)) {
            return;
        }

        ApiInterface apiInterface = RetrofitClientInstance.getRetrofitInstance().create(ApiInterface.class);
        Call<MarketWatch> call = apiInterface.getMarketWatchFeed("https://data.newsfeed.example/dec2018el/fe_header_data.json");
        // enqueue runs the request off the calling thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so the views can be updated directly inside them.
        call.enqueue(new Callback<MarketWatch>() {
            @Override
            public void onResponse(Call<MarketWatch> call, Response<MarketWatch> response) {
                // Error responses and empty bodies are ignored, leaving the previous rows on
                // screen.
                if (response.isSuccessful() && response.body() != null) {
                    MarketWatch marketWatch = response.body();
                    setMarketWatchData(marketWatch, marketWatchLayout, llListMarketWatch);
                }
            }

            // Failures are ignored too; the next attempt comes from the runnable's repost two
            // minutes later.
            @Override
            public void onFailure(Call<MarketWatch> call, Throwable t) {

            }
        });
    }

    /**
     * Rebuilds the market rows from one response. Each instrument sits in its own try, so a
     * missing table, an empty list or a null change value skips only that row. The layout becomes
     * visible as soon as any row is added and is never hidden here.
     */
    private void setMarketWatchData(MarketWatch marketWatch, ViewGroup marketWatchLayout, ViewGroup llListMarketWatch) {
        // Clearing first keeps each two-minute refresh from appending a second copy of every row.
        llListMarketWatch.removeAllViews();
        try {
            // The null check on get(0) does not cover an empty list, where get(0) throws; the
            // surrounding catch then drops the Nifty row.
            if (marketWatch.getNifty() != null && marketWatch.getNifty().getTableNifty() != null && marketWatch.getNifty().getTableNifty().get(0) != null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_market_watch, null, false);
                ((TextView) view.findViewById(R.id.tvHeading)).setText("Nifty");
                Textview95blk tvTitle = view.findViewById(R.id.tvTitle);
                Textview95blk tvDesc = view.findViewById(R.id.tvDesc);
                tvTitle.setText(convertTwoDecimalPlaces(marketWatch.getNifty().getTableNifty().get(0).getPRICE()));
                // A minus sign anywhere in the string marks a fall, shown in the negative colours;
                // any other value gets a "+" prefix. A change of "0.5" shows "+0.50", and "-1.234"
                // shows "-1.23".
                if (marketWatch.getNifty().getTableNifty().get(0).getPER_CHANGE().contains("-")) {
                    tvDesc.setText(convertTwoDecimalPlaces(marketWatch.getNifty().getTableNifty().get(0).getPER_CHANGE()));
                    tvDesc.setBackgroundColor(mContext.getResources().getColor(R.color.market_watch_negative));
                    tvDesc.setTextColor(mContext.getResources().getColor(R.color.market_watch_negative_text));
                } else {
                    tvDesc.setText("+" + convertTwoDecimalPlaces(marketWatch.getNifty().getTableNifty().get(0).getPER_CHANGE()));
                    tvDesc.setBackgroundColor(mContext.getResources().getColor(R.color.market_watch_positive));
                    tvDesc.setTextColor(mContext.getResources().getColor(R.color.market_watch_positive_text));
                }

                llListMarketWatch.addView(view);

                marketWatchLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }

        try {
            if (marketWatch.getSensex() != null && marketWatch.getSensex().getTableSensex() != null && marketWatch.getSensex().getTableSensex().get(0) != null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_market_watch, null, false);
                ((TextView) view.findViewById(R.id.tvHeading)).setText("Sensex");
                Textview95blk tvTitle = view.findViewById(R.id.tvTitle);
                Textview95blk tvDesc = view.findViewById(R.id.tvDesc);
                tvTitle.setText(convertTwoDecimalPlaces(marketWatch.getSensex().getTableSensex().get(0).getPRICE()));
                if (marketWatch.getSensex().getTableSensex().get(0).getPER_CHANGE().contains("-")) {
                    tvDesc.setText(convertTwoDecimalPlaces(marketWatch.getSensex().getTableSensex().get(0).getPER_CHANGE()));
                    tvDesc.setBackgroundColor(mContext.getResources().getColor(R.color.market_watch_negative));
                    tvDesc.setTextColor(mContext.getResources().getColor(R.color.market_watch_negative_text));
                } else {
                    tvDesc.setText("+" + convertTwoDecimalPlaces(marketWatch.getSensex().getTableSensex().get(0).getPER_CHANGE()));
                    tvDesc.setBackgroundColor(mContext.getResources().getColor(R.color.market_watch_positive));
                    tvDesc.setTextColor(mContext.getResources().getColor(R.color.market_watch_positive_text));
                }

                llListMarketWatch.addView(view);

                marketWatchLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }

        try {
            if (marketWatch.getUsd() != null && marketWatch.getUsd().getTableUsds() != null && marketWatch.getUsd().getTableUsds().get(0) != null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_market_watch, null, false);
                ((TextView) view.findViewById(R.id.tvHeading)).setText("USD");
                Textview95blk tvTitle = view.findViewById(R.id.tvTitle);
                Textview95blk tvDesc = view.findViewById(R.id.tvDesc);
                // USD, gold and crude oil read last-traded price and change fields, while the two
                // indices read price and percentage change.
                tvTitle.setText(convertTwoDecimalPlaces(marketWatch.getUsd().getTableUsds().get(0).getLtp()));
                // This first text is overwritten by whichever branch runs next.
                tvDesc.setText(convertTwoDecimalPlaces(marketWatch.getUsd().getTableUsds().get(0).getChange()));
                if (marketWatch.getUsd().getTableUsds().get(0).getChange().contains("-")) {
                    tvDesc.setText(convertTwoDecimalPlaces(marketWatch.getUsd().getTableUsds().get(0).getChange()));
                    tvDesc.setBackgroundColor(mContext.getResources().getColor(R.color.market_watch_negative));
                    tvDesc.setTextColor(mContext.getResources().getColor(R.color.market_watch_negative_text));
                } else {
                    tvDesc.setText("+" + convertTwoDecimalPlaces(marketWatch.getUsd().getTableUsds().get(0).getChange()));
                    tvDesc.setBackgroundColor(mContext.getResources().getColor(R.color.market_watch_positive));
                    tvDesc.setTextColor(mContext.getResources().getColor(R.color.market_watch_positive_text));
                }

                llListMarketWatch.addView(view);

                marketWatchLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }

        try {
            if (marketWatch.getGold() != null && marketWatch.getGold().getTableGold() != null && marketWatch.getGold().getTableGold().get(0) != null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_market_watch, null, false);
                ((TextView) view.findViewById(R.id.tvHeading)).setText("Gold");
                Textview95blk tvTitle = view.findViewById(R.id.tvTitle);
                Textview95blk tvDesc = view.findViewById(R.id.tvDesc);
                tvTitle.setText(convertTwoDecimalPlaces(marketWatch.getGold().getTableGold().get(0).getLtp()));
                if (marketWatch.getGold().getTableGold().get(0).getChange().contains("-")) {
                    tvDesc.setText(convertTwoDecimalPlaces(marketWatch.getGold().getTableGold().get(0).getChange()));
                    tvDesc.setBackgroundColor(mContext.getResources().getColor(R.color.market_watch_negative));
                    tvDesc.setTextColor(mContext.getResources().getColor(R.color.market_watch_negative_text));
                } else {
                    tvDesc.setText("+" + convertTwoDecimalPlaces(marketWatch.getGold().getTableGold().get(0).getChange()));
                    tvDesc.setBackgroundColor(mContext.getResources().getColor(R.color.market_watch_positive));
                    tvDesc.setTextColor(mContext.getResources().getColor(R.color.market_watch_positive_text));
                }

                llListMarketWatch.addView(view);

                marketWatchLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }

        try {
            if (marketWatch.getCrudeOil() != null && marketWatch.getCrudeOil().getTableCrudeOil() != null && marketWatch.getCrudeOil().getTableCrudeOil().get(0) != null) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_market_watch, null, false);
                ((TextView) view.findViewById(R.id.tvHeading)).setText("Crude oil");
                Textview95blk tvTitle = view.findViewById(R.id.tvTitle);
                Textview95blk tvDesc = view.findViewById(R.id.tvDesc);
                tvTitle.setText(convertTwoDecimalPlaces(marketWatch.getCrudeOil().getTableCrudeOil().get(0).getLtp()));
                if (marketWatch.getCrudeOil().getTableCrudeOil().get(0).getChange().contains("-")) {
                    tvDesc.setText(convertTwoDecimalPlaces(marketWatch.getCrudeOil().getTableCrudeOil().get(0).getChange()));
                    tvDesc.setBackgroundColor(mContext.getResources().getColor(R.color.market_watch_negative));
                    tvDesc.setTextColor(mContext.getResources().getColor(R.color.market_watch_negative_text));
                } else {
                    tvDesc.setText("+" + convertTwoDecimalPlaces(marketWatch.getCrudeOil().getTableCrudeOil().get(0).getChange()));
                    tvDesc.setBackgroundColor(mContext.getResources().getColor(R.color.market_watch_positive));
                    tvDesc.setTextColor(mContext.getResources().getColor(R.color.market_watch_positive_text));
                }

                llListMarketWatch.addView(view);

                marketWatchLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Formats a numeric string to exactly two decimals, e.g. "1234.5" gives "1234.50" and
     * "12345.678" gives "12345.68", with no grouping separators. Input that does not parse, such
     * as "N/A", is returned unchanged, and null is returned as null.
     */
    private String convertTwoDecimalPlaces(String value) {
        try {
            // DecimalFormat uses the device's default locale symbols, so the decimal separator
            // follows the locale.
            value = new DecimalFormat("0.00").format(Double.parseDouble(value)); //will always have two decimal places
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Moves a topic between the followed and unfollowed preference lists and shows a toast. Both
     * lists are rewritten at the end; an exception before that point leaves both preferences
     * untouched.
     */
    private void saveOrRemoveTopics(String topic, boolean toAdd) {
        String user_categories;
        String[] user_categoriesArray;
        String user_categoriesUnfollow;
        String[] user_categoriesUnfollowArray;
        try {
            user_categories = SharedPrefManager.read("user_categories", "");
            user_categoriesArray = user_categories.split(",");
            List<String> user_categories_list = new ArrayList<>();
            // Same comma-terminated format as in addCustomizeCategories, parsed the same way.
            Collections.addAll(user_categories_list, user_categoriesArray);

            user_categoriesUnfollow = SharedPrefManager.read("user_categories_unfollow", "");
            user_categoriesUnfollowArray = user_categoriesUnfollow.split(",");
            List<String> user_categories_list_Unfollow = new ArrayList<>();
            Collections.addAll(user_categories_list_Unfollow, user_categoriesUnfollowArray);

            // Looks up the display name for the toast and capitalizes its first letter; a key with
            // no matching section leaves name null.
            String name = findSectionName(topic);
            if (name != null) {
                name = name.substring(0, 1).toUpperCase() + name.substring(1);
            }
            // The lists change only when the state actually flips, so a duplicate follow or
            // unfollow neither changes storage nor shows a toast.
            if (toAdd) {
                if (!user_categories_list.contains(topic)) {
                    user_categories_list.add(topic);
                    user_categories_list_Unfollow.remove(topic);
                    Toast.makeText(mContext, name + " has been added to your front page", Toast.LENGTH_LONG).show();
                }
            } else {
                if (user_categories_list.contains(topic)) {
                    user_categories_list.remove(topic);
                    user_categories_list_Unfollow.add(topic);
                    Toast.makeText(mContext, name + " has been removed from your front page", Toast.LENGTH_LONG).show();
                }
            }

            //Saving follow list
            StringBuilder builder = new StringBuilder();
            // Each entry is followed by a comma. Following "industry" when the stored value is
            // "economy," gives the list [economy, industry] and writes "economy,industry,".
            for (int i = 0; i < user_categories_list.size(); i++) {
                builder.append(user_categories_list.get(i)).append(",");
            }
            // The empty write comes before the real one; the value that remains is the joined
            // list.
            SharedPrefManager.write("user_categories", "");
            SharedPrefManager.write("user_categories", builder.toString());

            //Saving unfollow list
            StringBuilder builderUnfollow = new StringBuilder();
            for (int i = 0; i < user_categories_list_Unfollow.size(); i++) {
                builderUnfollow.append(user_categories_list_Unfollow.get(i)).append(",");
            }
            // The unfollow list is written the same way; remove(topic) above drops only the first
            // matching entry.
            SharedPrefManager.write("user_categories_unfollow", "");
            SharedPrefManager.write("user_categories_unfollow", builderUnfollow.toString());
        } catch (Exception e) {

        }
    }

    /**
     * Builds editor's-pick rows the same way as addListViews but with a single layout, a per-item
     * parent-section label and no numbering, so every item needs a first image. Bookmark and share
     * views carry the item index as a tag.
     */
    private void addEditorspickListViews(ViewGroup llList, final com.zalsalio.android.model.List list, final int position) {
        llList.removeAllViews();
        List<Item> items = list.getItems();
        for (int i = 0; i < items.size(); i++) {
            View view;

            view = LayoutInflater.from(mContext).inflate(R.layout.view_homefeed_editorspick, null, false);

            view.setTag(i);
            ImageView picture = view.findViewById(R.id.ivPicture);
            TextView category = view.findViewById(R.id.tvCategory);
            TextView title = view.findViewById(R.id.tvTitle);
            TextView time = view.findViewById(R.id.tvTime);

            ImageView bookmark = view.findViewById(R.id.ivBookmark);
            bookmark.setTag(i);
            ImageView share = view.findViewById(R.id.ivShare);
            share.setTag(i);

            Glide.with(mContext)
                    .load(items.get(i).getImages().get(0).getMediumImage())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(picture);
            // Shows the item's parent section parsed as HTML, so entities and tags in it are
            // rendered, not shown as raw text.
            category.setText(Html.fromHtml(items.get(i).getParentsection()));
            title.setText(Html.fromHtml(items.get(i).getHeadline()));
            time.setText(AppUtil.getTimeAgo(items.get(i).getUpdationdate()));

            if (((HomeActivity) mContext).realmController.isBookmarked(items.get(i))) {
                bookmark.setSelected(true);
            } else {
                bookmark.setSelected(false);
            }
            try {
                if (((HomeActivity) mContext).realmController.isRead(items.get(i))) {
                    title.setSelected(true);
                } else {
                    title.setSelected(false);
                }
            } catch (Exception e) {

            }
            bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeFeedAdapterListener.onBookmarkClick(view, position);
                }
            });
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeFeedAdapterListener.onShareClick(view, position);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeFeedAdapterListener.onItemClick(view, position);
                }
            });
            llList.addView(view);
        }
    }

    /**
     * Builds photo and video rows. Structure and tags match the other list builders, plus a
     * photo-count badge.
     */
    private void addPhotoListViews(ViewGroup llList, final com.zalsalio.android.model.List list, final int position) {
        llList.removeAllViews();
        List<Item> items = list.getItems();
        for (int i = 0; i < items.size(); i++) {
            View view;

            view = LayoutInflater.from(mContext).inflate(R.layout.view_homefeed_photo, null, false);

            view.setTag(i);
            CardView cvPhotoCount = view.findViewById(R.id.layoutPhotoCount);
            TextviewRobotoRegular tvPhotocount = view.findViewById(R.id.tvPhotocount);
            ImageView picture = view.findViewById(R.id.ivPicture);
            TextView title = view.findViewById(R.id.tvTitle);
            TextView time = view.findViewById(R.id.tvTime);

            ImageView bookmark = view.findViewById(R.id.ivBookmark);
            bookmark.setTag(i);
            ImageView share = view.findViewById(R.id.ivShare);
            share.setTag(i);

            Glide.with(mContext)
                    .load(items.get(i).getImages().get(0).getMediumImage())
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(picture);

            // The badge appears only for a positive count; a count of 0 hides its card.
            if (items.get(i).getPhotoCount() > 0) {
                tvPhotocount.setText(items.get(i).getPhotoCount() + "");
                tvPhotocount.setVisibility(View.VISIBLE);
                cvPhotoCount.setVisibility(View.VISIBLE);
            } else {
                cvPhotoCount.setVisibility(View.GONE);
            }
            title.setText(Html.fromHtml(items.get(i).getHeadline()));
            time.setText(AppUtil.getTimeAgo(items.get(i).getUpdationdate()));

            if (((HomeActivity) mContext).realmController.isBookmarked(items.get(i))) {
                bookmark.setSelected(true);
            } else {
                bookmark.setSelected(false);
            }
            bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeFeedAdapterListener.onBookmarkClick(view, position);
                }
            });
            try {
                if (((HomeActivity) mContext).realmController.isRead(items.get(i))) {
                    title.setSelected(true);
                } else {
                    title.setSelected(false);
                }
            } catch (Exception e) {

            }
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeFeedAdapterListener.onShareClick(view, position);
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeFeedAdapterListener.onItemClick(view, position);
                }
            });
            llList.addView(view);
        }
    }

    @Override
    public int getItemCount() {
        // Rebuilds the list with ad slots inserted after the sections named in hpapUrl
        recyclerviewList = new ArrayList<>();
        // Runs on every call, so the list is recreated whenever RecyclerView asks for the count,
        // and any later change to feedList or hpapUrl shows up on the next call.
        try {
            // An empty hpapUrl splits to [""], which never equals a real key. The first check then
            // finds no match, the second check reaches get(1) on a one-entry list, and that throws
            // into the catch below.
            String[] hpapUrlArray = hpapUrl.split(",");
            ArrayList hpapArrayList = new ArrayList();
            Collections.addAll(hpapArrayList, hpapUrlArray);
            // Example with feedList keys [topstories, economy, photos] and hpapUrl
            // "economy,photos": topstories is copied; economy is copied, followed by an ad with
            // home code 1; photos is copied, followed by an ad with home code 2. That gives five
            // rows.
            for (int i = 0; i < feedList.size(); i++) {
                recyclerviewList.add(feedList.get(i));
                // getAdPosition rescans feedList for every i. The else-if allows at most one ad
                // after a section, so if both names resolve to the same index only the first ad is
                // added.
                if (i == getAdPosition(feedList, (String) hpapArrayList.get(0))) {
                    com.zalsalio.android.model.List listAds = new com.zalsalio.android.model.List();
                    listAds.setKey(null);
                    listAds.setLink(ShowAd.getAdCode("home", 1));
                    recyclerviewList.add(listAds);
                } else if (i == getAdPosition(feedList, (String) hpapArrayList.get(1))) {
                    com.zalsalio.android.model.List listAds = new com.zalsalio.android.model.List();
                    listAds.setKey(null);
                    listAds.setLink(ShowAd.getAdCode("home", 2));
                    recyclerviewList.add(listAds);
                }
            }
        } catch (Exception e) {
            // The fallback shows feedList itself, without any ad rows, and recyclerviewList then
            // refers to the same list object as feedList.
            recyclerviewList = feedList;
        }
        return recyclerviewList != null ? recyclerviewList.size() : 0;
    }

    /**
     * Returns the index of the first section whose key equals value ignoring case, or -1 when none
     * does. A null key just fails the comparison.
     */
    private int getAdPosition(List<com.zalsalio.android.model.List> feedList, String value) {
        for (int x = 0; x < feedList.size(); x++) {
            if (value.equalsIgnoreCase(feedList.get(x).getKey())) {
                return x;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // A null key marks the ad rows built in getItemCount; real sections are expected to carry
        // a non-null key.
        if (recyclerviewList.get(position).getKey() == null) {
            return VIEW_TYPE_AD;
        }
        switch (recyclerviewList.get(position).getKey()) {
            case "topstories":
            case "hinditopstories":
            case "other-top-news":
                return TYPE_DEFAULT;
            case "photos":
            case "hindi-photos":
            case "latest-videos":
                return TYPE_PHOTO_VIDEO;
            case "editors-pick":
            case "print-edits-columns":
                return TYPE_EDITORPICK;
            case "economy":
            case "india-news":
            case "hindi-india-news":
            case "hindi-auto-news":
            case "industry":
            case "infrastructure":
            case "expressdrives":
                return TYPE_GRID;
            case "cafeinvest":
                return TYPE_CAFE_INVEST;
            // Any key not listed above, including new ones, is drawn as a default list section.
            default:
                return TYPE_DEFAULT;
        }
    }


    /**
     * Rebuilds the dots from scratch, so a recycled row does not keep dots from an earlier bind.
     * Dot 0 is selected and the rest use the cafeinvest or regular unselected drawable depending
     * on categoryKey.
     */
    private void setupPagerIndidcatorDots(ViewGroup llDots, int count, String categoryKey) {
        llDots.removeAllViews();

        ImageView[] dots = new ImageView[count];
        for (int i = 0; i < count; i++) {
            dots[i] = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are set in pixels, giving 5 px on each side of a dot whatever the screen
            // density.
            params.setMargins(5, 0, 5, 0);
            dots[i].setLayoutParams(params);

            if (i == 0) {
                dots[i].setImageResource(R.drawable.dot_selected);
            } else {
                if (categoryKey.equalsIgnoreCase("cafeinvest")) {
                    dots[i].setImageResource(R.drawable.dot_normal_cafeinvest);
                } else {
                    dots[i].setImageResource(R.drawable.dot_normal);
                }
            }
            llDots.addView(dots[i]);
            // Brings the dot container to the front on each pass so it draws above sibling views
            // such as the pager.
            llDots.bringToFront();
        }
    }

    /**
     * Stops the market-watch refresh loop when the list releases the adapter; without this the
     * Handler would keep reposting the runnable and fetching data for views no longer shown.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        marketWatchHandler.removeCallbacks(marketWatchRunnable);
    }

    /**
     * Returns the displayed list including ad rows, so the positions reported through
     * HomeFeedAdapterListener can be used to index it directly.
     */
    public List<com.zalsalio.android.model.List> getFeedList() {
        return recyclerviewList;
    }

    /**
     * Holder for TYPE_DEFAULT rows. Besides the header and article container, it holds the
     * custom-category and market-watch views that are filled only for row 0.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        ImageView close;
        LinearLayout llListMarketWatch;
        LinearLayout llListCustom;
        LinearLayout marketWatchLayout;
        LinearLayout customCategoryLayout;
        LinearLayout categorylayout;
        ImageView arrow;
        Textview95blk tvCategory;
        LinearLayout llList;
        LinearLayout moreLayout;
        TextView tvMore;
        View line1, line2, line3;
        TextView tvEnd;
        LinearLayout customizeLayout;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            close = itemView.findViewById(R.id.close);
            llListMarketWatch = itemView.findViewById(R.id.llListMarketWatch);
            llListCustom = itemView.findViewById(R.id.llListCustom);
            marketWatchLayout = itemView.findViewById(R.id.marketWatchLayout);
            customCategoryLayout = itemView.findViewById(R.id.customCategoryLayout);
            categorylayout = itemView.findViewById(R.id.categoryLayout);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            llList = itemView.findViewById(R.id.llList);
            moreLayout = itemView.findViewById(R.id.moreLayout);
            tvMore = itemView.findViewById(R.id.tvMore);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
            line3 = itemView.findViewById(R.id.line3);
            tvEnd = itemView.findViewById(R.id.tvEnd);
            arrow = itemView.findViewById(R.id.arrow);
            customizeLayout = itemView.findViewById(R.id.customizeLayout);
        }
    }

    /**
     * Holder for photo and video sections, inflated from the same layout as the editor's-pick
     * holder.
     */
    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        LinearLayout categorylayout;
        ImageView arrow;
        Textview95blk tvCategory;
        LinearLayout llList;
        LinearLayout moreLayout;
        TextView tvMore;
        View line1, line2, line3;
        TextView tvEnd;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            categorylayout = itemView.findViewById(R.id.categoryLayout);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            llList = itemView.findViewById(R.id.llList);
            moreLayout = itemView.findViewById(R.id.moreLayout);
            tvMore = itemView.findViewById(R.id.tvMore);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
            line3 = itemView.findViewById(R.id.line3);
            tvEnd = itemView.findViewById(R.id.tvEnd);
            arrow = itemView.findViewById(R.id.arrow);
        }
    }

    public class EditorspickViewHolder extends RecyclerView.ViewHolder {
        LinearLayout categorylayout;
        ImageView arrow;
        Textview95blk tvCategory;
        LinearLayout llList;
        LinearLayout moreLayout;
        TextView tvMore;
        View line1, line2, line3;
        TextView tvEnd;

        public EditorspickViewHolder(View itemView) {
            super(itemView);
            categorylayout = itemView.findViewById(R.id.categoryLayout);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            llList = itemView.findViewById(R.id.llList);
            moreLayout = itemView.findViewById(R.id.moreLayout);
            tvMore = itemView.findViewById(R.id.tvMore);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
            line3 = itemView.findViewById(R.id.line3);
            tvEnd = itemView.findViewById(R.id.tvEnd);
            arrow = itemView.findViewById(R.id.arrow);

            // This placeholder listener is replaced by bind when the section has a link and
            // cleared when it has none.
            categorylayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        LinearLayout categorylayout;
        ImageView arrow;
        Textview95blk tvCategory;
        /**
         * Unlike the other holders, llList here is a RecyclerView; bind gives it a two-column grid
         * manager and a new grid adapter each time.
         */
        RecyclerView llList;
        LinearLayout moreLayout;
        TextView tvMore;
        View line1, line2, line3;
        TextView tvEnd;

        public GridViewHolder(View itemView) {
            super(itemView);
            categorylayout = itemView.findViewById(R.id.categoryLayout);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            llList = itemView.findViewById(R.id.llList);
            moreLayout = itemView.findViewById(R.id.moreLayout);
            tvMore = itemView.findViewById(R.id.tvMore);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
            line3 = itemView.findViewById(R.id.line3);
            tvEnd = itemView.findViewById(R.id.tvEnd);
            arrow = itemView.findViewById(R.id.arrow);
        }
    }

    /**
     * Holder for the paged cafeinvest section; the header, pager and dots are filled in
     * onBindViewHolder.
     */
    public class CafeinvestViewHolder extends RecyclerView.ViewHolder {
        LinearLayout categorylayout;
        Textview95blk tvCategory;
        TextView tvEnd;
        ViewPager vpPhotos;
        LinearLayout llDots;
        LinearLayout moreLayout;
        TextView tvMore;

        public CafeinvestViewHolder(View itemView) {
            super(itemView);
            categorylayout = itemView.findViewById(R.id.categoryLayout);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            tvEnd = itemView.findViewById(R.id.tvEnd);
            vpPhotos = itemView.findViewById(R.id.vpPhotos);
            llDots = itemView.findViewById(R.id.llDots);
            moreLayout = itemView.findViewById(R.id.moreLayout);
            tvMore = itemView.findViewById(R.id.tvMore);
            // Set once per holder. getAdapterPosition is read at tap time, so the reported row
            // stays correct after the holder is recycled, unlike the positions captured during
            // binding.
            categorylayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    homeFeedAdapterListener.onMoreClick(view, CafeinvestViewHolder.this.getAdapterPosition());
                }
            });
        }
    }

    /**
     * Static because it needs nothing from the adapter instance; it only holds the ad container
     * views used in onBindViewHolder.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout adView;
        RelativeLayout adViewLayout;

        AdViewHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.adView);
            adViewLayout = itemView.findViewById(R.id.adViewLayout);
        }
    }


    /**
     * Returns the display name of the menu section whose key equals selectedKey exactly,
     * case-sensitive. It returns null when nothing matches or the menu is unavailable, since any
     * exception is caught.
     */
    private String findSectionName(String selectedKey) {
        try {
            List<Section> sections = homeActivity.getMenuRoot().getSections();
            for (Section section : sections) {
                if (section.getKey().equals(selectedKey)) {
                    return section.getName();
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Callbacks for taps in the feed. Each position is the row index in recyclerviewList, ad rows
     * included; for item-level taps, the item index is in the tapped view's tag.
     */
    public interface HomeFeedAdapterListener {
        void onBookmarkClick(View view, int position);

        void onShareClick(View view, int position);

        void onItemClick(View view, int position);

        void onMoreClick(View view, int position);
    }
}
