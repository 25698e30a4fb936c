/*
 * Gives typed access to the item_section_recyclerview layout: a LinearLayout root holding another
 * LinearLayout and two TextViews. Callers inflate the layout, which hands the root to bind, or
 * call bind directly on a root they already have. bind looks up all three children by ID and fails
 * with the first missing one's resource name.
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

public final class ItemSectionRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the ID item_click, which differs in style from this field's name.
   */
  @NonNull
  public final LinearLayout itemClick;

  @NonNull
  public final TextView tvMenuItem;

  @NonNull
  public final TextView tvMenuItemNew;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ItemSectionRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemClick, @NonNull TextView tvMenuItem,
      @NonNull TextView tvMenuItemNew) {
    this.rootView = rootView;
    this.itemClick = itemClick;
    this.tvMenuItem = tvMenuItem;
    this.tvMenuItemNew = tvMenuItemNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static ItemSectionRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
   */
  @NonNull
  public static ItemSectionRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If tvMenuItem is absent, the break leaves id as
    // R.id.tvMenuItem, and tvMenuItemNew is not checked.
    missingId: {
      id = R.id.item_click;
      LinearLayout itemClick = ViewBindings.findChildViewById(rootView, id);
      if (itemClick == null) {
        break missingId;
      }

      id = R.id.tvMenuItem;
      TextView tvMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItem == null) {
        break missingId;
      }

      id = R.id.tvMenuItemNew;
      TextView tvMenuItemNew = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuItemNew == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSectionRecyclerviewBinding((LinearLayout) rootView, itemClick, tvMenuItem,
          tvMenuItemNew);
    }
    // The numeric ID is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
