/*
 * Wraps the infinite_item_horizontal layout, whose ConstraintLayout root holds an ImageView and a
 * TextView. The inflate methods build the tree and pass it to bind. bind takes one field straight
 * from the root and finds the other two views by id. Only the image and text lookups can fail, and
 * a failure throws with the name of the missing id.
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

public final class InfiniteItemHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * alsoReadItem refers to the same object as rootView, because bind assigns the root itself to
   * both.
   */
  @NonNull
  public final ConstraintLayout alsoReadItem;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView textView;

  private InfiniteItemHorizontalBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout alsoReadItem, @NonNull ImageView imageview, @NonNull TextView textView) {
    this.rootView = rootView;
    this.alsoReadItem = alsoReadItem;
    this.imageview = imageview;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfiniteItemHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached item view, since no parent is given and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfiniteItemHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.infinite_item_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfiniteItemHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root rather than by lookup, so it can never be the missing view. A
      // non-ConstraintLayout root fails here with ClassCastException before any id is checked.
      ConstraintLayout alsoReadItem = (ConstraintLayout) rootView;

      // From here id tracks the lookups; imageview is checked before textView, so if both are
      // absent only imageview is reported.
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new InfiniteItemHorizontalBinding((ConstraintLayout) rootView, alsoReadItem, imageview, textView);
    }
    // Reached only after a break, with id naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
