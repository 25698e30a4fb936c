/*
 * Binds the view_home_feed_topstory layout, rooted at a LinearLayout, to typed fields: eighteen
 * looked-up children plus a root field, with adView wrapped in a nested AdLayoutBinding. inflate
 * creates the layout and passes the root to bind. bind searches for the eighteen IDs in a fixed
 * order, builds the nested binding as soon as its container is found, and casts the root for the
 * root field. The first missing ID ends the search with a NullPointerException naming it. Every
 * reference is final once the private constructor runs, so a binding never changes which views it
 * holds.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class ViewHomeFeedTopstoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding, not a view: bind passes the adView child to AdLayoutBinding.bind and
     * stores what it returns.
     */
    @NonNull
    public final AdLayoutBinding adView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final LinearLayout categoryLayout;

    @NonNull
    public final ImageView close;

    @NonNull
    public final LinearLayout customCategoryLayout;

    @NonNull
    public final LinearLayout customizeLayout;

    /**
     * line through line3 are typed as plain View, so bind accepts any view type under those IDs.
     */
    @NonNull
    public final View line;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final LinearLayout llListCustom;

    @NonNull
    public final LinearLayout llListMarketWatch;

    @NonNull
    public final LinearLayout marketWatchLayout;

    @NonNull
    public final LinearLayout moreLayout;

    /**
     * The same object as rootView; bind casts the root instead of finding a child.
     */
    @NonNull
    public final LinearLayout root;

    /**
     * Looked up under the ID top_recyclerview, which differs from the camelCase field name, unlike
     * the other children.
     */
    @NonNull
    public final RecyclerView topRecyclerview;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvMore;

    /**
     * Only bind calls this, and it passes the root twice: once as rootView and once as root.
     */
    private ViewHomeFeedTopstoryBinding(@NonNull LinearLayout rootView,
                                        @NonNull AdLayoutBinding adView, @NonNull ImageView arrow,
                                        @NonNull LinearLayout categoryLayout, @NonNull ImageView close,
                                        @NonNull LinearLayout customCategoryLayout,
                                        @NonNull LinearLayout customizeLayout, @NonNull View line,
                                        @NonNull View line1, @NonNull View line2, @NonNull View line3,
                                        @NonNull LinearLayout llListCustom,
                                        @NonNull LinearLayout llListMarketWatch,
                                        @NonNull LinearLayout marketWatchLayout,
                                        @NonNull LinearLayout moreLayout, @NonNull LinearLayout root,
                                        @NonNull RecyclerView topRecyclerview, @NonNull TextView tvCategory,
                                        @NonNull TextView tvEnd, @NonNull TextView tvMore) {
        this.rootView = rootView;
        this.adView = adView;
        this.arrow = arrow;
        this.categoryLayout = categoryLayout;
        this.close = close;
        this.customCategoryLayout = customCategoryLayout;
        this.customizeLayout = customizeLayout;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.llListCustom = llListCustom;
        this.llListMarketWatch = llListMarketWatch;
        this.marketWatchLayout = marketWatchLayout;
        this.moreLayout = moreLayout;
        this.root = root;
        this.topRecyclerview = topRecyclerview;
        this.tvCategory = tvCategory;
        this.tvEnd = tvEnd;
        this.tvMore = tvMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeFeedTopstoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeFeedTopstoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches directly; parent only shapes layout params, and the manual
        // addView below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.view_home_feed_topstory, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeFeedTopstoryBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A null lookup breaks out of this labeled block past the return, leaving id on the failed
        // ID for the throw below. For example, if everything up to customizeLayout is found but
        // line is absent, id is R.id.line when control leaves the block, and line1 and later IDs
        // are never searched.
        missingId: {
            id = R.id.adView;
            View adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }
            // Built immediately after adView is found, before arrow is searched. Any exception
            // from AdLayoutBinding.bind propagates ahead of the missing-view checks that follow.
            AdLayoutBinding binding_adView = AdLayoutBinding.bind(adView);

            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.categoryLayout;
            LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayout == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.customCategoryLayout;
            LinearLayout customCategoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (customCategoryLayout == null) {
                break missingId;
            }

            id = R.id.customizeLayout;
            LinearLayout customizeLayout = ViewBindings.findChildViewById(rootView, id);
            if (customizeLayout == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.llListCustom;
            LinearLayout llListCustom = ViewBindings.findChildViewById(rootView, id);
            if (llListCustom == null) {
                break missingId;
            }

            id = R.id.llListMarketWatch;
            LinearLayout llListMarketWatch = ViewBindings.findChildViewById(rootView, id);
            if (llListMarketWatch == null) {
                break missingId;
            }

            id = R.id.marketWatchLayout;
            LinearLayout marketWatchLayout = ViewBindings.findChildViewById(rootView, id);
            if (marketWatchLayout == null) {
                break missingId;
            }

            id = R.id.moreLayout;
            LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root that is not a LinearLayout throws
            // ClassCastException here, before top_recyclerview is searched.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.top_recyclerview;
            RecyclerView topRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (topRecyclerview == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tvEnd;
            TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter order. Reordering
            // arguments of the same type, such as the four View lines or the many LinearLayout
            // sections, would silently swap fields, because the types alone cannot catch the
            // mistake.
            return new ViewHomeFeedTopstoryBinding((LinearLayout) rootView, binding_adView, arrow,
                    categoryLayout, close, customCategoryLayout, customizeLayout, line, line1, line2,
                    line3, llListCustom, llListMarketWatch, marketWatchLayout, moreLayout, root,
                    topRecyclerview, tvCategory, tvEnd, tvMore);
        }
        // getResourceName turns the failed numeric ID into its package:type/entry name, so the
        // message identifies the view, for example …:id/line for the missing line above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
