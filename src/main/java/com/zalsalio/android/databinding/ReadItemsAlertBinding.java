/*
 * Binds the read_items_alert layout: a RelativeLayout holding two required TextViews, no and yes.
 * inflate builds the tree, and bind returns a binding only when both are present.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class ReadItemsAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView yes;

  private ReadItemsAlertBinding(@NonNull RelativeLayout rootView, @NonNull TextView no,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.no = no;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadItemsAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadItemsAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.read_items_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds no first and then yes; if both are missing, the error names no, because the block is
   * left at the first failure.
   */
  @NonNull
  public static ReadItemsAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after both views are found, so a wrong root type shows
      // up as ClassCastException rather than the missing-view error.
      return new ReadItemsAlertBinding((RelativeLayout) rootView, no, yes);
    }
    // id names whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
