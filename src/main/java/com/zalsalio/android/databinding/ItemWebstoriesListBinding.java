/*
 * Wraps an inflated item_webstories_list layout: its RelativeLayout root plus an ImageView and a
 * TextView found inside it by id. inflate builds the view tree and passes it to bind, which either
 * returns the wrapper or throws, naming the id that was not found.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class ItemWebstoriesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWebStories;

  @NonNull
  public final TextView tvWebStores;

  private ItemWebstoriesListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWebStories, @NonNull TextView tvWebStores) {
    this.rootView = rootView;
    this.ivWebStories = ivWebStories;
    this.tvWebStores = tvWebStores;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWebstoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWebstoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // left to the addView below, so the view is attached at most once.
    View root = inflater.inflate(R.layout.item_webstories_list, parent, false);
    // A true attachToParent needs a non-null parent, and the view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWebstoriesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.iv_web_stories;
      ImageView ivWebStories = ViewBindings.findChildViewById(rootView, id);
      if (ivWebStories == null) {
        break missingId;
      }

      id = R.id.tv_web_stores;
      TextView tvWebStores = ViewBindings.findChildViewById(rootView, id);
      if (tvWebStores == null) {
        break missingId;
      }

      return new ItemWebstoriesListBinding((RelativeLayout) rootView, ivWebStories, tvWebStores);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
