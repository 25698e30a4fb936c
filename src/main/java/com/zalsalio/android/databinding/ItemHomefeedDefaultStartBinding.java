/*
 * Binds the item_homefeed_default_start layout, a LinearLayout root with a line view and a
 * category text view. inflate builds the tree and hands it to bind. bind finds the two children by
 * ID and returns the binding, or throws naming the first ID not found.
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

public final class ItemHomefeedDefaultStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line1;

  /**
   * The same object as rootView under a public name; bind casts it rather than looking it up.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCategory;

  private ItemHomefeedDefaultStartBinding(@NonNull LinearLayout rootView, @NonNull View line1,
      @NonNull LinearLayout root, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.line1 = line1;
    this.root = root;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomefeedDefaultStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomefeedDefaultStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With attachToParent true, the addView call below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_homefeed_default_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomefeedDefaultStartBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so it runs after line1 is found. A root of another
      // type throws ClassCastException before tvCategory is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ItemHomefeedDefaultStartBinding((LinearLayout) rootView, line1, root, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
