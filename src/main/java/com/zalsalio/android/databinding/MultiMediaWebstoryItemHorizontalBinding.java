/*
 * Binds the multi_media_webstory_item_horizontal layout: two ImageViews and a TextView found by id
 * under a top ConstraintLayout, which also serves as itemClick. inflate creates the tree and calls
 * bind. bind returns a binding only when all three children exist, and throws naming the first one
 * it cannot find.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class MultiMediaWebstoryItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewTop;

  /**
   * Same object as rootView and getRoot, so a listener set here covers the whole item.
   */
  @NonNull
  public final ConstraintLayout itemClick;

  @NonNull
  public final TextView multiMediaText;

  private MultiMediaWebstoryItemHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewTop,
      @NonNull ConstraintLayout itemClick, @NonNull TextView multiMediaText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewTop = imageViewTop;
    this.itemClick = itemClick;
    this.multiMediaText = multiMediaText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiMediaWebstoryItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiMediaWebstoryItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_media_webstory_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up image_view, then image_view_top, casts the root, then looks up multi_media_text. If
   * image_view_top and multi_media_text are both missing, the error names image_view_top, because
   * the search stops at the first failure.
   */
  @NonNull
  public static MultiMediaWebstoryItemHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_top;
      ImageView imageViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTop == null) {
        break missingId;
      }

      // Runs only after both images are found, so a rootView that is not a ConstraintLayout fails
      // here with ClassCastException, not with the missing-view error.
      ConstraintLayout itemClick = (ConstraintLayout) rootView;

      id = R.id.multi_media_text;
      TextView multiMediaText = ViewBindings.findChildViewById(rootView, id);
      if (multiMediaText == null) {
        break missingId;
      }

      return new MultiMediaWebstoryItemHorizontalBinding((ConstraintLayout) rootView, imageView,
          imageViewTop, itemClick, multiMediaText);
    }
    // id still holds the failed step's value, which getResourceName turns into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
