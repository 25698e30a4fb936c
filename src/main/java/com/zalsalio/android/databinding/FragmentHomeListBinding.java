/*
 * Holds typed references to the views of the fragment_home_list layout so callers can reach them
 * without their own lookups. Both inflate overloads create the layout and pass its root to bind.
 * bind looks up each required id in a fixed order, wraps the two ad views in their own
 * AdLayoutBinding objects, and only then builds the object through the private constructor. The
 * fields are final and set once, so a binding keeps pointing at the one view tree it was bound to.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;
import com.zalsalio.android.util.CustomWebViewFragment;

public final class FragmentHomeListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Nested binding made from the view with id adView, so that view's children are reached
     * through this object rather than as fields of this class.
     */
    @NonNull
    public final AdLayoutBinding adView;

    /**
     * A separate AdLayoutBinding built from a different view than adView, although both fields
     * have the same type.
     */
    @NonNull
    public final AdLayoutBinding adViewBottom;

    @NonNull
    public final LinearLayout adViewLayout;

    @NonNull
    public final RecyclerView feHomeFeed;

    @NonNull
    public final RelativeLayout header;

    /**
     * iframe and marketBand share the type CustomWebViewFragment; bind tells them apart only by
     * the ids iframe and market_band.
     */
    @NonNull
    public final CustomWebViewFragment iframe;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final CustomWebViewFragment marketBand;

    @NonNull
    public final NestedScrollView nestedScrollableView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvHeader;

    /**
     * Private, so instances come only from bind. Arguments are positional and some share a type
     * (the two AdLayoutBindings, the two CustomWebViewFragments, rootView and header), so swapping
     * such a pair at the call site would compile and give a field the wrong view.
     */
    private FragmentHomeListBinding(@NonNull RelativeLayout rootView, @NonNull AdLayoutBinding adView,
            @NonNull AdLayoutBinding adViewBottom, @NonNull LinearLayout adViewLayout,
            @NonNull RecyclerView feHomeFeed, @NonNull RelativeLayout header, @NonNull CustomWebViewFragment iframe,
            @NonNull ImageView ivBack, @NonNull CustomWebViewFragment marketBand,
            @NonNull NestedScrollView nestedScrollableView, @NonNull ProgressBar progressBar,
            @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvHeader) {
        this.rootView = rootView;
        this.adView = adView;
        this.adViewBottom = adViewBottom;
        this.adViewLayout = adViewLayout;
        this.feHomeFeed = feHomeFeed;
        this.header = header;
        this.iframe = iframe;
        this.ivBack = ivBack;
        this.marketBand = marketBand;
        this.nestedScrollableView = nestedScrollableView;
        this.progressBar = progressBar;
        this.swipeRefresh = swipeRefresh;
        this.tvHeader = tvHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflater has nothing to derive layout parameters from, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent. The parent is still used to shape layout parameters. When
        // attachToParent is true, a null parent makes the addView call below throw
        // NullPointerException before bind runs.
        View root = inflater.inflate(R.layout.fragment_home_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeListBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.adView;
            View adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }
            // The view is wrapped as soon as it is found, before the later ids are checked. If a
            // later lookup breaks out, this nested binding is dropped with the other locals.
            AdLayoutBinding binding_adView = AdLayoutBinding.bind(adView);

            id = R.id.adViewBottom;
            View adViewBottom = ViewBindings.findChildViewById(rootView, id);
            if (adViewBottom == null) {
                break missingId;
            }
            AdLayoutBinding binding_adViewBottom = AdLayoutBinding.bind(adViewBottom);

            id = R.id.adViewLayout;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment. A view with this id but of another class throws ClassCastException here
            // instead of taking the missing-view path.
            LinearLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (adViewLayout == null) {
                break missingId;
            }

            id = R.id.fe_home_feed;
            RecyclerView feHomeFeed = ViewBindings.findChildViewById(rootView, id);
            if (feHomeFeed == null) {
                break missingId;
            }

            id = R.id.header;
            RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.iframe;
            CustomWebViewFragment iframe = ViewBindings.findChildViewById(rootView, id);
            if (iframe == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.market_band;
            CustomWebViewFragment marketBand = ViewBindings.findChildViewById(rootView, id);
            if (marketBand == null) {
                break missingId;
            }

            id = R.id.nested_scrollable_view;
            NestedScrollView nestedScrollableView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollableView == null) {
                break missingId;
            }

            // Example: if this lookup fails, id is left at R.id.progress_bar and the message ends
            // in id/progress_bar, whatever the state of swipe_refresh and tvHeader.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvHeader == null) {
                break missingId;
            }

            // rootView is cast only after every lookup succeeds, so a root that is not a
            // RelativeLayout passes all checks and then throws ClassCastException here.
            return new FragmentHomeListBinding((RelativeLayout) rootView, binding_adView, binding_adViewBottom,
                    adViewLayout, feHomeFeed, header, iframe, ivBack, marketBand, nestedScrollableView, progressBar,
                    swipeRefresh, tvHeader);
        }
        // This is reached only through a break, so id still holds the first lookup that failed.
        // Views after it are not checked. getResourceName gives the "package:type/entry" form, for
        // example "com.zalsalio.android:id/adView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
