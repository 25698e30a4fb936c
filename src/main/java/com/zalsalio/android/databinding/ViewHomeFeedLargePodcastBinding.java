/*
 * Binds the view_home_feed_large_podcast layout, rooted at a LinearLayout, to typed fields, one of
 * which is a nested AdLayoutBinding built from the adView child. inflate creates the layout and
 * hands it to bind. bind resolves nine required children by ID in a fixed order and throws a
 * NullPointerException that names the first one missing. The nested binding is made as soon as its
 * container is found, so it is created before the remaining lookups run.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class ViewHomeFeedLargePodcastBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a view: bind wraps the adView child with AdLayoutBinding.bind
     * and stores the result.
     */
    @NonNull
    public final AdLayoutBinding adView;

    @NonNull
    public final CardView cardview;

    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final RelativeLayout rl;

    @NonNull
    public final TextView tvSponsored;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ViewHomeFeedLargePodcastBinding(@NonNull LinearLayout rootView,
                                            @NonNull AdLayoutBinding adView, @NonNull CardView cardview,
                                            @NonNull ImageView ivPicture, @NonNull ImageView ivShare,
                                            @NonNull LinearLayout ll, @NonNull RelativeLayout rl,
                                            @NonNull TextView tvSponsored, @NonNull TextView tvTime,
                                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.adView = adView;
        this.cardview = cardview;
        this.ivPicture = ivPicture;
        this.ivShare = ivShare;
        this.ll = ll;
        this.rl = rl;
        this.tvSponsored = tvSponsored;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHomeFeedLargePodcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHomeFeedLargePodcastBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. When attachToParent is true, the addView below
        // attaches the root, and a null parent then throws.
        View root = inflater.inflate(R.layout.view_home_feed_large_podcast, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHomeFeedLargePodcastBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // This labeled block is the single failure path: a null lookup breaks past the return with
        // id holding the missing view's ID, which the throw below reports. For example, if
        // ivPicture is absent, the error names ivPicture and ivShare onward are never searched.
        missingId: {
            id = R.id.adView;
            View adView = ViewBindings.findChildViewById(rootView, id);
            if (adView == null) {
                break missingId;
            }
            // Runs right after adView is found and before any later lookup. Any exception
            // AdLayoutBinding.bind raises therefore propagates ahead of this method's own
            // missing-view checks for cardview and the rest.
            AdLayoutBinding binding_adView = AdLayoutBinding.bind(adView);

            id = R.id.cardview;
            CardView cardview = ViewBindings.findChildViewById(rootView, id);
            if (cardview == null) {
                break missingId;
            }

            id = R.id.ivPicture;
            ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.rl;
            RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.tvSponsored;
            TextView tvSponsored = ViewBindings.findChildViewById(rootView, id);
            if (tvSponsored == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed. The root cast to LinearLayout comes
            // last, so a wrong root type shows as ClassCastException rather than as a missing-view
            // error.
            return new ViewHomeFeedLargePodcastBinding((LinearLayout) rootView, binding_adView,
                    cardview, ivPicture, ivShare, ll, rl, tvSponsored, tvTime, tvTitle);
        }
        // Turns the failed ID into its package:type/entry resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
