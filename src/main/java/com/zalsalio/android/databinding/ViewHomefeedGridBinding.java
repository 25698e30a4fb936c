/*
 * Binds the view_homefeed_grid layout: a LinearLayout root holding a category label, a grid
 * RecyclerView, three plain View lines, two nested LinearLayouts, an arrow image and an end text.
 * inflate builds the tree and passes it to bind. bind resolves nine children by id in a fixed
 * order and throws naming the first one that is absent. The nested layouts categoryLayout and
 * moreLayout get their own fields, so callers can act on those groups as a whole as well as on
 * their contents.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsalio.android.R;

public final class ViewHomefeedGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final RecyclerView gridRecyclerview;

  /**
   * line1 to line3 are bound as plain View, so only generic View methods such as setVisibility
   * apply without a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvEnd;

  private ViewHomefeedGridBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow, @NonNull LinearLayout categoryLayout, @NonNull RecyclerView gridRecyclerview, @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull LinearLayout moreLayout, @NonNull TextView tvCategory, @NonNull TextView tvEnd) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.categoryLayout = categoryLayout;
    this.gridRecyclerview = gridRecyclerview;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.moreLayout = moreLayout;
    this.tvCategory = tvCategory;
    this.tvEnd = tvEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomefeedGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomefeedGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. The view is attached below only
    // when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_homefeed_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomefeedGridBinding bind(@NonNull View rootView) {
    int id;
    // The order is arrow, categoryLayout, grid_recyclerview, line1, line2, line3, moreLayout,
    // tvCategory, tvEnd. For example, a layout lacking both line2 and tvEnd is reported as missing
    // line2 only.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      // The LinearLayout type comes from this assignment. If the view with this id is a different
      // class, a ClassCastException is thrown here instead of the missing-id exception.
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.grid_recyclerview;
      RecyclerView gridRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerview == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      // All nine children are non-null here; the root still has to be a LinearLayout for the cast
      // to succeed.
      return new ViewHomefeedGridBinding((LinearLayout) rootView, arrow, categoryLayout, gridRecyclerview, line1, line2, line3, moreLayout, tvCategory, tvEnd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
