/*
 * Builds one ViewPager page per feed item for a photo gallery. Each page shows the item's section,
 * its headline, a top ad and a vertical list of photos fetched asynchronously from the item's body
 * URL. instantiateItem inflates and binds the page, then photoDetailApi enqueues a Retrofit
 * request. Its success callback hands the first list entry's photos to addPhotos, which fills
 * llPhotos with photo rows and mixes in ad rows. The page at currentPos gets the custom-params ad
 * variants, every other page gets the plain ones, and the page view itself serves as the pager's
 * key object.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalsalio.android.R;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.model.photo.PhotoDetailRoot;
import com.zalsalio.android.model.photo.PhotoItem;
import com.zalsalio.android.utility.SharedPrefManager;
import com.zalsalio.android.utility.ShowAd;
import com.zalsalio.android.webapi.ApiInterface;
import com.zalsalio.android.webapi.RetrofitClientInstance;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PhotoPagerAdapter extends PagerAdapter {
    private Context context;
    private List<Item> articleList;
    /**
     * Shared by all pages; each photoDetailApi call creates a fresh ApiInterface from it.
     */
    private Retrofit retrofit;
    /**
     * Read once at construction, so a later change to the night-mode setting does not affect pages
     * of this adapter.
     */
    private boolean isNightMode;
    /**
     * Index of the page the user opened; each page's position is compared with it to choose
     * between the custom-params and plain ad calls.
     */
    private int currentPos;

    /**
     * Constructor for PhotoPagerAdapter class
     * @param context
     * The Context in which the adapter will operate.
     * @param articleList
     * List of home feed item to be displayed
     * @param currentPos
     * Position of the article selected from list
     */

    public PhotoPagerAdapter(Context context, List<Item> articleList, int currentPos) {
        this.context = context;
        this.articleList = articleList;
        retrofit = RetrofitClientInstance.getRetrofitInstanceHome();
        this.isNightMode = SharedPrefManager.read("setting_night_mode", false);
        this.currentPos = currentPos;
    }

    @Override
    public int getCount() {
        return articleList.size();
    }

    /**
     * The cast to View holds because instantiateItem returns the page view itself as the page
     * object.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_photo_detail, null);
        Item article = articleList.get(position);
        RelativeLayout llRoot = itemView.findViewById(R.id.llRoot);
        NestedScrollView scrollView = itemView.findViewById(R.id.scrollView);
        TextView tvCategory = itemView.findViewById(R.id.tvCategory);
        TextView tvTitle = itemView.findViewById(R.id.tvTitle);
        LinearLayout llPhotos = itemView.findViewById(R.id.llPhotos);
        RelativeLayout adView = itemView.findViewById(R.id.adView);

        if (position == currentPos) {
            ShowAd.loadTopStickyAdWithCustomParams((Activity) context, adView, ShowAd.getAdCodeArticlePage("photos", 0));
        } else {
            ShowAd.loadTopStickyAd((Activity) context, adView, ShowAd.getAdCodeArticlePage("photos", 0));
        }

        // A null or empty section hides the label with GONE, so it takes no space in the layout.
        if (article.getParentsection() != null && !article.getParentsection().equalsIgnoreCase("")) {
            tvCategory.setVisibility(View.VISIBLE);
            tvCategory.setText(article.getParentsection());
        } else {
            tvCategory.setVisibility(View.GONE);
        }
        // The headline is parsed as HTML so its tags render as styling rather than as literal
        // text.
        tvTitle.setText(Html.fromHtml(article.getHeadline()));

        if (isNightMode) {
            llRoot.setBackgroundColor(Color.parseColor("#000000"));
        } else {
            llRoot.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        if (llPhotos.getChildCount() == 0) {
            photoDetailApi(article.getBody(), llPhotos, position);
        }

        // The page must be added to the container before it is returned; isViewFromObject later
        // matches this same view.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Request for Photo item detail with specific URL
     * @param url
     * URL of the specific photo detail API
     * @param llPhotos
     * Parent layout for Photo item
     * @param position
     * position of the article selected from list
     */
    private void photoDetailApi(String url, ViewGroup llPhotos, int position) {
        // The call is asynchronous, so the page is shown first and the callback fills llPhotos
        // later, on the main thread as Retrofit does on Android.
        retrofit.create(ApiInterface.class).getPhotoDetail(url).enqueue(new Callback<PhotoDetailRoot>() {
            @Override
            public void onResponse(@NonNull Call<PhotoDetailRoot> call, @NonNull Response<PhotoDetailRoot> response) {
                if (response.isSuccessful() && response.body() != null) {
                    PhotoDetailRoot photoResp = response.body();
                    if (photoResp != null) {
                        // Only the first entry of the response list is used, so the response must
                        // hold at least one entry for get(0) to succeed.
                        addPhotos(llPhotos, photoResp.getList().get(0).getItems(), position);
                    }
                }
            }

            // A failed request leaves llPhotos with no photo rows.
            @Override
            public void onFailure(@NonNull Call<PhotoDetailRoot> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Add photo list data in Photo Detail view
     * @param llPhotos
     * Parent layout for Photo item
     * @param list
     * List of photo item that need to display one by one
     * @param position
     * position of the article selected from list
     */

    private void addPhotos(ViewGroup llPhotos, List<PhotoItem> list, int position) {
        // Clears earlier rows so that a repeated call rebuilds the list rather than appending a
        // second copy.
        llPhotos.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View itemView;
            // Integer.parseInt("2") is 2, so this selects indices 0, 2 and 4: i/2 is below 3 and i
            // is even. These rows use the ad layout, which also holds the photo views bound below.
            if (i / Integer.parseInt("2") < 3 && i % Integer.parseInt("2") == 0) {
                itemView = LayoutInflater.from(context).inflate(R.layout.item_photo_ad, null);

                RelativeLayout adRectangle = itemView.findViewById(R.id.adRectangle);
                RelativeLayout adViewLayout = itemView.findViewById(R.id.adViewLayout);

                // The ad slot number is i/2: index 2 loads slot 1 and index 4 loads slot 2, while
                // index 0 gets the ad layout but loads no ad. For example, with 6 photos rows 0, 2
                // and 4 use item_photo_ad and rows 1, 3 and 5 use item_photo.
                if ((i / Integer.parseInt("2")) == 1) {
                    if (position == currentPos) {
                        ShowAd.loadAdArticlePageMidWithCustomParams((Activity) context, adViewLayout, adRectangle, ShowAd.getAdCodeArticlePage("photos", 1));
                    } else {
                        ShowAd.loadAdArticlePageMid((Activity) context, adViewLayout, adRectangle, ShowAd.getAdCodeArticlePage("photos", 1));
                    }
                } else if ((i / Integer.parseInt("2")) == 2) {
                    if (position == currentPos) {
                        ShowAd.loadAdArticlePageMidWithCustomParams((Activity) context, adViewLayout, adRectangle, ShowAd.getAdCodeArticlePage("photos", 2));
                    } else {
                        ShowAd.loadAdArticlePageMid((Activity) context, adViewLayout, adRectangle, ShowAd.getAdCodeArticlePage("photos", 2));
                    }
                }
            } else {
                itemView = LayoutInflater.from(context).inflate(R.layout.item_photo, null);
            }
            // Both layouts must contain ivPicture, tvCaption and tvArticleNumber, because these
            // lookups run for every row.
            ImageView ivPicture = itemView.findViewById(R.id.ivPicture);
            TextView tvCaption = itemView.findViewById(R.id.tvCaption);
            TextView tvArticleNumber = itemView.findViewById(R.id.tvArticleNumber);
            Glide.with(context).load(list.get(i).getImage()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPicture);
            tvCaption.setText(Html.fromHtml(list.get(i).getCaption()));
            // The counter is one-based: the first of 5 photos shows 1/5.
            tvArticleNumber.setText((i + 1) + "/" + list.size());
            llPhotos.addView(itemView);
        }
    }

    /**
     * An identity check that matches the view returned by instantiateItem.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
