/*
 * Pages through a list of articles in a ViewPager. Each page is inflated when the pager asks for
 * it. The page's caption comes from the headline, and its author and description come from the
 * item's alt topics. Because instantiateItem returns the page view itself, isViewFromObject can
 * use identity and destroyItem can remove that same view.
 */
package com.zalsalio.android.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalsalio.android.R;
import com.zalsalio.android.model.Item;
import com.zalsalio.android.views.Textview65md;
import com.zalsalio.android.views.Textview95blk;

import java.util.List;

public class CafeinvestPagerAdapter extends PagerAdapter {
    private Context context;
    private List<Item> articleList;
    private HomeFeedAdapter.HomeFeedAdapterListener clickListener;
    /**
     * The position of this pager within the enclosing feed. Every page click reports it to the
     * listener.
     */
    private int position;

    public CafeinvestPagerAdapter(Context context, List<Item> articleList, int position, HomeFeedAdapter.HomeFeedAdapterListener clickListener) {
        this.context = context;
        this.articleList = articleList;
        this.clickListener = clickListener;
        this.position = position;
    }

    @Override
    public int getCount() {
        return articleList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because the key object for each page is the page view returned by instantiateItem.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated with no parent and then added to the container by hand; the tag records the
        // page index.
        View vItem = LayoutInflater.from(context).inflate(R.layout.item_cafeinvest, null);
        vItem.setTag(position);

        final Item item = articleList.get(position);
        final Textview95blk tvCaption = vItem.findViewById(R.id.tvCaption);
        final Textview65md tvAuthor = vItem.findViewById(R.id.tvAuthor);
        final TextView tvDesc = vItem.findViewById(R.id.tvDesc);

        tvCaption.setText(Html.fromHtml(item.getHeadline()));

        // When alt topics are missing, or reading them throws, the author and description keep the
        // layout's default text.
        try {
            if (item.getAltTopics() != null) {
                tvAuthor.setText(item.getAltTopics().getName());
                tvDesc.setText(item.getAltTopics().getDesc());
            }
        } catch (Exception e) {
        }

        // reports the pager's position in the feed, not the page index
        vItem.setOnClickListener(v -> clickListener.onItemClick(v, CafeinvestPagerAdapter.this.position));

        container.addView(vItem);
        return vItem;

    }

}
