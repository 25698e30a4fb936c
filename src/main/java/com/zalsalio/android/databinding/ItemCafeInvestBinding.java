/*
 * Binds the item_cafe_invest layout, a LinearLayout root with two quote images and three text
 * views, to typed final fields. Both inflate methods end in bind, which casts the root, looks up
 * each child id in order and throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class ItemCafeInvestBinding implements ViewBinding {
  /**
   * The same instance as llRoot, because bind passes the cast root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView quoteClosing;

  @NonNull
  public final ImageView quoteOpening;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvDesc;

  private ItemCafeInvestBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull ImageView quoteClosing, @NonNull ImageView quoteOpening, @NonNull TextView tvAuthor,
      @NonNull TextView tvCaption, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.quoteClosing = quoteClosing;
    this.quoteOpening = quoteOpening;
    this.tvAuthor = tvAuthor;
    this.tvCaption = tvCaption;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCafeInvestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCafeInvestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; adding the view to it is left to the branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cafe_invest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCafeInvestBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any id is checked.
    LinearLayout typedRoot = (LinearLayout) rootView;

    int id = R.id.quote_closing;
    ImageView quoteClosing = ViewBindings.findChildViewById(rootView, id);
    if (quoteClosing == null) {
      throw missingId(rootView, id);
    }

    id = R.id.quote_opening;
    ImageView quoteOpening = ViewBindings.findChildViewById(rootView, id);
    if (quoteOpening == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tvAuthor;
    TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
    if (tvAuthor == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tvCaption;
    TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
    if (tvCaption == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tvDesc;
    TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
    if (tvDesc == null) {
      throw missingId(rootView, id);
    }

    // The root fills both rootView and llRoot, so the two fields always name one view.
    return new ItemCafeInvestBinding(typedRoot, typedRoot, quoteClosing, quoteOpening, tvAuthor,
        tvCaption, tvDesc);
  }

  /**
   * Returned rather than thrown so each call site can throw it; the message names the missing
   * view's resource entry, for example one ending in id/tvAuthor.
   */
  private static NullPointerException missingId(View rootView, int id) {
    String resourceName = rootView.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
