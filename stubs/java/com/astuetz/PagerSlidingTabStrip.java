// Stand-in for PagerSlidingTabStrip (served only for the old support-library ViewPager): one tab per page of an androidx ViewPager.
package com.astuetz;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Unlike the library, which draws an indicator under the current tab plus an underline and tab
 * dividers, this stub draws none of them; the current tab is only set selected and bold.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private static final int TAB_PADDING_DP = 16;

    private final LinearLayout tabsContainer;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };
    private ViewPager pager;
    private Integer textColor;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    /**
     * The library reads its own styling attributes from attrs; here attrs reaches only
     * HorizontalScrollView, so those XML settings do nothing.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per page, titled by the adapter's getPageTitle. A tap on a tab shows its page,
     * and the current page's tab is marked (selected, bold) and scrolled into view.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have an adapter");
        }
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        tabsContainer.removeAllViews();
        int padding = Math.round(TAB_PADDING_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(padding, 0, padding, 0);
            if (textColor != null) {
                tab.setTextColor(textColor);
            }
            tab.setOnClickListener(v -> this.pager.setCurrentItem(position));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        selectTab(pager.getCurrentItem());
    }

    public void setTextColor(int color) {
        textColor = color;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(color);
        }
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
        final View current = tabsContainer.getChildAt(position);
        if (current != null) {
            post(() -> smoothScrollTo(current.getLeft(), 0));
        }
    }
}
