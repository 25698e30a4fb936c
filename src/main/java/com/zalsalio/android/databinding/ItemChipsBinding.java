/*
 * Binds the item_chips layout, a LinearLayout holding a Material Chip and a TextView, to typed
 * fields. Both inflate methods end in bind, which looks up the two children and throws a
 * NullPointerException naming the first id not found.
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
import com.google.android.material.chip.Chip;

public final class ItemChipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final TextView tvTopicName;

  private ItemChipsBinding(@NonNull LinearLayout rootView, @NonNull Chip chip,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.chip = chip;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but not attached to it; attaching happens only
    // in the branch below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipsBinding bind(@NonNull View rootView) {
    int id = R.id.chip;
    Chip chip = ViewBindings.findChildViewById(rootView, id);
    if (chip == null) {
      throw missingId(rootView, id);
    }

    id = R.id.tvTopicName;
    TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
    if (tvTopicName == null) {
      throw missingId(rootView, id);
    }

    // The root cast runs last, after both lookups, so a root of the wrong type shows up only once
    // both ids have been found.
    return new ItemChipsBinding((LinearLayout) rootView, chip, tvTopicName);
  }

  /**
   * The message ends with the resource name, such as id/chip for a missing chip.
   */
  private static NullPointerException missingId(View rootView, int id) {
    String resourceName = rootView.getResources().getResourceName(id);
    return new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
