/*
 * Binds the multi_media_item_horizontal layout, whose top ConstraintLayout doubles as the
 * itemClick field and whose one required child is the multi_media_text TextView. inflate builds
 * the tree, and bind checks for that child before constructing the binding.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class MultiMediaItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so anything set on itemClick, such as a click listener, applies to
   * the whole item.
   */
  @NonNull
  public final ConstraintLayout itemClick;

  @NonNull
  public final TextView multiMediaText;

  private MultiMediaItemHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemClick, @NonNull TextView multiMediaText) {
    this.rootView = rootView;
    this.itemClick = itemClick;
    this.multiMediaText = multiMediaText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiMediaItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiMediaItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_media_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiMediaItemHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast has no null check and comes before id is first set. The error path below can
      // therefore only be reached from the text lookup, and a rootView of another type throws
      // ClassCastException here.
      ConstraintLayout itemClick = (ConstraintLayout) rootView;

      id = R.id.multi_media_text;
      TextView multiMediaText = ViewBindings.findChildViewById(rootView, id);
      if (multiMediaText == null) {
        break missingId;
      }

      return new MultiMediaItemHorizontalBinding((ConstraintLayout) rootView, itemClick,
          multiMediaText);
    }
    // Only multi_media_text can be named here, as it is the single looked-up view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
