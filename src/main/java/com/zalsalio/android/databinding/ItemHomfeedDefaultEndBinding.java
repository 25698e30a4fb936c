/*
 * Binds the item_homfeed_default_end layout, a LinearLayout root with a line view, an inner
 * LinearLayout and two text views. inflate creates the tree and hands it to bind. bind looks up
 * the four children by ID in order and either returns the binding or throws naming the first
 * missing ID.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class ItemHomfeedDefaultEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout moreLayout;

  /**
   * Refers to the same view as rootView; bind takes it by casting the root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvMore;

  private ItemHomfeedDefaultEndBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull LinearLayout moreLayout, @NonNull LinearLayout root, @NonNull TextView tvEnd,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.line1 = line1;
    this.moreLayout = moreLayout;
    this.root = root;
    this.tvEnd = tvEnd;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomfeedDefaultEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomfeedDefaultEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by addView, which needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_homfeed_default_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomfeedDefaultEndBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      // The cast runs after line1 and moreLayout are found, so a root that is not a LinearLayout
      // throws ClassCastException instead of a missing-ID error.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ItemHomfeedDefaultEndBinding((LinearLayout) rootView, line1, moreLayout, root,
          tvEnd, tvMore);
    }
    // Example: if tvEnd is absent, id holds R.id.tvEnd here and tvMore is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
