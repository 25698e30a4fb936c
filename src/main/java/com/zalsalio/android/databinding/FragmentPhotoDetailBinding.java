/*
 * Gives a fragment typed references to the views of the fragment_photo_detail layout. inflate
 * builds the view tree and hands it to bind, and bind can also be called directly on an existing
 * tree. bind looks up each required child by ID and throws on the first one that is absent. If
 * every lookup succeeds, it passes the views to the private constructor, so a returned instance
 * always has every field set.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsalio.android.article_detail.TabPageIndicator;
import com.zalsalio.android.R;

public final class FragmentPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  /**
   * Not found by ID: bind passes the root layout here as well, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TabPageIndicator tabLayout;

  @NonNull
  public final ViewPager2 vpPhotos;

  private FragmentPhotoDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivShare, @NonNull RelativeLayout mainContent, @NonNull TabPageIndicator tabLayout, @NonNull ViewPager2 vpPhotos) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.mainContent = mainContent;
    this.tabLayout = tabLayout;
    this.vpPhotos = vpPhotos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent-derived layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies layout parameters. Attaching
    // happens below, which means parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break out of this block, it still holds the
    // ID of the first view that was not found.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabPageIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vpPhotos;
      ViewPager2 vpPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpPhotos == null) {
        break missingId;
      }

      // rootView fills both the root and mainContent slots. A root that is not a RelativeLayout
      // throws ClassCastException at these casts.
      return new FragmentPhotoDetailBinding((RelativeLayout) rootView, ivBack, ivShare, (RelativeLayout) rootView, tabLayout, vpPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
