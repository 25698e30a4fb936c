/*
 * Gives typed access to the views of the item_photo_detail_viewpager layout, whose root is a
 * RelativeLayout. Callers either inflate the layout, which hands the new root to bind, or pass an
 * already inflated root to bind directly. bind finds each required child by ID and throws with the
 * resource name of the first one it cannot find. The ad area is wrapped in its own nested
 * AdLayoutBinding rather than exposed as a bare view.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class ItemPhotoDetailViewpagerBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is the same object as llRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound through AdLayoutBinding.bind, so that class checks the ad layout's own children.
   */
  @NonNull
  public final AdLayoutBinding adView;

  @NonNull
  public final LinearLayout llPhotos;

  /**
   * Not found by ID: bind casts the root into this field, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  private ItemPhotoDetailViewpagerBinding(@NonNull RelativeLayout rootView,
      @NonNull AdLayoutBinding adView, @NonNull LinearLayout llPhotos, @NonNull RelativeLayout llRoot,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCategory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.llPhotos = llPhotos;
    this.llRoot = llRoot;
    this.scrollView = scrollView;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemPhotoDetailViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches. parent only supplies layout params, and the root is added
   * afterwards when attachToParent is true. That case needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemPhotoDetailViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_detail_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDetailViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // naming the first missing view. For example, if scrollView is absent, id is R.id.scrollView
    // and tvCategory and tvTitle are never checked.
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // Binding the nested layout here means a fault inside the ad layout is raised by
      // AdLayoutBinding.bind before llPhotos is looked up.
      AdLayoutBinding binding_adView = AdLayoutBinding.bind(adView);

      id = R.id.llPhotos;
      LinearLayout llPhotos = ViewBindings.findChildViewById(rootView, id);
      if (llPhotos == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException instead of the
      // missing-ID error.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPhotoDetailViewpagerBinding((RelativeLayout) rootView, binding_adView,
          llPhotos, llRoot, scrollView, tvCategory, tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and a
    // missing view is reported as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
