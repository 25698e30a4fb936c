/*
 * Wraps the item_custom_spinner_dropdown layout, whose root is itself a TextView, so the root and
 * cityBox refer to one view. Both inflate overloads build the view and pass it to bind, which
 * checks only for null and then casts.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsalio.android.R;

public final class ItemCustomSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView cityBox;

  private ItemCustomSpinnerDropdownBinding(@NonNull TextView rootView, @NonNull TextView cityBox) {
    this.rootView = rootView;
    this.cityBox = cityBox;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params, and attaching is
    // left to the next step. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_custom_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSpinnerDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView cityBox = (TextView) rootView;

    return new ItemCustomSpinnerDropdownBinding((TextView) rootView, cityBox);
  }
}
