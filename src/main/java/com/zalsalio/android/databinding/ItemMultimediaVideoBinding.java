/*
 * Binds the item_multimedia_video layout, which has the same shape as the bottom-view binding: a
 * ConstraintLayout root exposed both as the root and as itemClick, plus an image child and a text
 * child looked up by id. inflate creates the tree and delegates to bind. bind throws naming the
 * first child id that is absent.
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

public final class ItemMultimediaVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Refers to the root view itself, so it cannot be missing and shares the root's click and layout
   * state.
   */
  @NonNull
  public final ConstraintLayout itemClick;

  @NonNull
  public final TextView multiMediaText;

  private ItemMultimediaVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ConstraintLayout itemClick, @NonNull TextView multiMediaText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemClick = itemClick;
    this.multiMediaText = multiMediaText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultimediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultimediaVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step below and requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_multimedia_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultimediaVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first and without a null check. Only the two children below can trigger
      // the missing-id path.
      ConstraintLayout itemClick = (ConstraintLayout) rootView;

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.multi_media_text;
      TextView multiMediaText = ViewBindings.findChildViewById(rootView, id);
      if (multiMediaText == null) {
        break missingId;
      }

      return new ItemMultimediaVideoBinding((ConstraintLayout) rootView, imageView, itemClick, multiMediaText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
