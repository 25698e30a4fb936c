/*
 * Binds the fragment_change_address form under a RelativeLayout root. It holds city, pincode and
 * street address EditTexts, country and state spinners, a stateLayout LinearLayout, a progress bar
 * and a submit text view. inflate() produces the view tree, and bind() resolves the eight child
 * ids in a fixed order. bind() either returns a complete binding or throws for the first absent
 * id, so a returned binding has no null field.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class FragmentChangeAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCity;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final EditText etStreetAddress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinnerCountry;

  @NonNull
  public final Spinner spinnerState;

  /**
   * This LinearLayout reference is distinct from spinnerState; both must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout stateLayout;

  @NonNull
  public final TextView tvSubmit;

  private FragmentChangeAddressBinding(@NonNull RelativeLayout rootView, @NonNull EditText etCity, @NonNull EditText etPincode, @NonNull EditText etStreetAddress, @NonNull ProgressBar progressBar, @NonNull Spinner spinnerCountry, @NonNull Spinner spinnerState, @NonNull LinearLayout stateLayout, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etCity = etCity;
    this.etPincode = etPincode;
    this.etStreetAddress = etStreetAddress;
    this.progressBar = progressBar;
    this.spinnerCountry = spinnerCountry;
    this.spinnerState = spinnerState;
    this.stateLayout = stateLayout;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToParent false, so no container parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView attaches the root, but the parent must
    // be non-null in that branch.
    View root = inflater.inflate(R.layout.fragment_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order: etCity, etPincode, etStreetAddress, progressBar, spinnerCountry,
    // spinnerState, stateLayout, tvSubmit. The first missing one decides the error.
    missingId: {
      id = R.id.etCity;
      EditText etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etPincode;
      EditText etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.etStreetAddress;
      EditText etStreetAddress = ViewBindings.findChildViewById(rootView, id);
      if (etStreetAddress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinnerCountry;
      Spinner spinnerCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountry == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The RelativeLayout cast relies on the layout's top element; a different root type throws
      // ClassCastException here, not a NullPointerException.
      return new FragmentChangeAddressBinding((RelativeLayout) rootView, etCity, etPincode, etStreetAddress, progressBar, spinnerCountry, spinnerState, stateLayout, tvSubmit);
    }
    // For example, a form without the spinnerState view passes five lookups, and the message names
    // R.id.spinnerState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
