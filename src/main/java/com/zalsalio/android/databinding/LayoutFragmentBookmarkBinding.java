/*
 * Binds the layout_fragment_bookmark layout: a RelativeLayout root holding header, profile and
 * notification views, a count label, a ProgressBar, a RecyclerView, the LinearLayout tvNoArtcle
 * and two included views bound as AdLayoutBinding. bind looks up each child by id in a fixed order
 * and throws, naming the first one missing. The two ad views are each wrapped in their own nested
 * binding, so callers reach their contents through those bindings rather than through raw views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutFragmentBookmarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built by AdLayoutBinding.bind from the view with id adView found in this
   * layout.
   */
  @NonNull
  public final AdLayoutBinding adView;

  @NonNull
  public final AdLayoutBinding adViewBottom;

  @NonNull
  public final LinearLayout adViewLayout;

  @NonNull
  public final RelativeLayout countParent;

  @NonNull
  public final TextView countTextview;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivNotifications;

  @NonNull
  public final ConstraintLayout premiumContainer;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView profileTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * This is the same object that getRoot() returns; bind assigns the root view here instead of
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final ImageView tvHeader;

  @NonNull
  public final LinearLayout tvNoArtcle;

  /**
   * Stores what bind found; both nested ad bindings arrive already built.
   */
  private LayoutFragmentBookmarkBinding(@NonNull RelativeLayout rootView,
      @NonNull AdLayoutBinding adView, @NonNull AdLayoutBinding adViewBottom,
      @NonNull LinearLayout adViewLayout, @NonNull RelativeLayout countParent,
      @NonNull TextView countTextview, @NonNull RelativeLayout header,
      @NonNull ImageView ivNotifications, @NonNull ConstraintLayout premiumContainer,
      @NonNull ImageView profile, @NonNull ConstraintLayout profileContainer,
      @NonNull ShapeableImageView profileImage, @NonNull TextView profileTextView,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout root,
      @NonNull RecyclerView rvArticles, @NonNull ImageView tvHeader,
      @NonNull LinearLayout tvNoArtcle) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewBottom = adViewBottom;
    this.adViewLayout = adViewLayout;
    this.countParent = countParent;
    this.countTextview = countTextview;
    this.header = header;
    this.ivNotifications = ivNotifications;
    this.premiumContainer = premiumContainer;
    this.profile = profile;
    this.profileContainer = profileContainer;
    this.profileImage = profileImage;
    this.profileTextView = profileTextView;
    this.progressBar = progressBar;
    this.root = root;
    this.rvArticles = rvArticles;
    this.tvHeader = tvHeader;
    this.tvNoArtcle = tvNoArtcle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent. When attachToParent
    // is true, parent must be non-null, and the view is added before bind can fail.
    View root = inflater.inflate(R.layout.layout_fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentBookmarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps past the return to the throw, with id naming the view that was not
    // found.
    missingId: {
      id = R.id.adView;
      // The ad views are looked up as plain View, because only the nested binding needs to know
      // their inner structure.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Runs only after the adView lookup succeeded; id then moves on to adViewBottom.
      AdLayoutBinding binding_adView = AdLayoutBinding.bind(adView);
      id = R.id.adViewBottom;
      View adViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (adViewBottom == null) {
        break missingId;
      }

      AdLayoutBinding binding_adViewBottom = AdLayoutBinding.bind(adViewBottom);
      id = R.id.adViewLayout;
      LinearLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.count_parent;
      RelativeLayout countParent = ViewBindings.findChildViewById(rootView, id);
      if (countParent == null) {
        break missingId;
      }

      id = R.id.count_textview;
      TextView countTextview = ViewBindings.findChildViewById(rootView, id);
      if (countTextview == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivNotifications;
      ImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.premium_container;
      ConstraintLayout premiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumContainer == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_container;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_text_view;
      TextView profileTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is taken as root without a lookup, leaving id unchanged. The cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rvArticles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      // tvHeader is declared as an ImageView, so the layout view with this id must be an ImageView
      // or the assignment throws ClassCastException.
      ImageView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvNoArtcle;
      LinearLayout tvNoArtcle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoArtcle == null) {
        break missingId;
      }

      // The nested bindings, not the raw ad views, are passed in. rootView goes in twice, once as
      // the private root and once as the public root field.
      return new LayoutFragmentBookmarkBinding((RelativeLayout) rootView, binding_adView,
          binding_adViewBottom, adViewLayout, countParent, countTextview, header, ivNotifications,
          premiumContainer, profile, profileContainer, profileImage, profileTextView, progressBar,
          root, rvArticles, tvHeader, tvNoArtcle);
    }
    // Example: if rvArticles is missing, every earlier lookup has passed and id holds
    // R.id.rvArticles, whose resource name ends in id/rvArticles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
