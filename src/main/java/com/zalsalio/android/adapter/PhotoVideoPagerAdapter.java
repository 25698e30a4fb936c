/*
 * Supplies ViewPager pages that each show one feed item's first medium image and its HTML
 * headline, with a video badge when the adapter was built for videos. Pages are plain inflated
 * views returned as their own key objects. A tap on any page is forwarded to the shared home-feed
 * listener.
 */
package com.zalsalio.android.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalsalio.android.R;
import com.zalsalio.android.model.Image;
import com.zalsalio.android.model.Item;

import java.util.List;

public class PhotoVideoPagerAdapter extends PagerAdapter {
    private Context context;
    private List<Item> articleList;
    /**
     * Applies to every page alike; it is not read from each item.
     */
    private boolean typeVideo;
    private HomeFeedAdapter.HomeFeedAdapterListener clickListener;
    /**
     * Fixed at construction and reported by every page's click, whichever page was tapped.
     */
    private int position;

    /**
     * Constructor for PhotoVideoPagerAdapter class
     * @param context
     * The Context in which the adapter will operate.
     * @param articleList
     * List of home feed item to be displayed
     * @param position
     * position of the article selected from list
     * @param clickListener
     * interface for click action
     */

    public PhotoVideoPagerAdapter(Context context, List<Item> articleList, boolean typeVideo, int position, HomeFeedAdapter.HomeFeedAdapterListener clickListener) {
        this.context = context;
        this.articleList = articleList;
        this.typeVideo = typeVideo;
        this.clickListener = clickListener;
        this.position = position;
    }

    @Override
    public int getCount() {
        return articleList.size();
    }

    /**
     * The cast holds because the object is the page view returned by instantiateItem.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_photo_video, null);
        itemView.setTag(position);
        Item article = articleList.get(position);
        ImageView ivPicture = itemView.findViewById(R.id.ivPicture);
        TextView tvCaption = itemView.findViewById(R.id.tvCaption);
        ImageView ivVideoIcon = itemView.findViewById(R.id.ivVideoIcon);

        if (typeVideo) {
            ivVideoIcon.setVisibility(View.VISIBLE);
        } else {
            ivVideoIcon.setVisibility(View.GONE);
        }
        // The item needs at least one image, since get(0) throws on an empty list, and that
        // element must be an Image for the cast. The placeholder shows until Glide loads the
        // medium image, center-cropped to the view.
        Glide.with(context).load(((Image) article.getImages().get(0)).getMediumImage()).centerCrop().placeholder(R.drawable.article_placeholder).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivPicture);

        tvCaption.setText(Html.fromHtml(article.getHeadline()));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qualified name reaches the field, because the method parameter named
                // position shadows it here.
                clickListener.onItemClick(v, PhotoVideoPagerAdapter.this.position);
            }
        });

        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
