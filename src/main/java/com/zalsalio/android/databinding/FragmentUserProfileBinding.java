/*
 * Collects the widgets of the fragment_user_profile layout into final fields: six EditTexts, a
 * Spinner, six TextViews, an ImageView and a ProgressBar. inflate creates the view tree and passes
 * it to bind, which looks up fifteen children by ID in a fixed order. bind stops at the first
 * absent child and reports it; otherwise it calls the private constructor. The instance keeps no
 * state beyond these references and the root returned by getRoot.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etDOB;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstname;

  @NonNull
  public final EditText etLastname;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final TextView tvDeleteUser;

  @NonNull
  public final TextView tvEditAddress;

  @NonNull
  public final TextView tvEditEmail;

  @NonNull
  public final TextView tvEditMobile;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Sixteen positional parameters, with six EditTexts and six TextViews in a row. The compiler
   * cannot catch two same-typed arguments passed in the wrong order, so the call in bind must list
   * them exactly as declared here.
   */
  private FragmentUserProfileBinding(@NonNull RelativeLayout rootView, @NonNull EditText etAddress, @NonNull EditText etDOB, @NonNull EditText etEmail, @NonNull EditText etFirstname, @NonNull EditText etLastname, @NonNull EditText etMobile, @NonNull ImageView ivBack, @NonNull ProgressBar progressBar, @NonNull Spinner spinnerGender, @NonNull TextView tvDeleteUser, @NonNull TextView tvEditAddress, @NonNull TextView tvEditEmail, @NonNull TextView tvEditMobile, @NonNull TextView tvLogout, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etDOB = etDOB;
    this.etEmail = etEmail;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etMobile = etMobile;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.spinnerGender = spinnerGender;
    this.tvDeleteUser = tvDeleteUser;
    this.tvEditAddress = tvEditAddress;
    this.tvEditEmail = tvEditEmail;
    this.tvEditMobile = tvEditMobile;
    this.tvLogout = tvLogout;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Returns the view passed to bind, which is the top of the inflated layout, not one of the
   * children.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. With attachToParent true, the addView below attaches the root, and
    // it needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block stands in for fifteen nested ifs: every failed check breaks to the same
    // error code below, with id recording which lookup failed.
    missingId: {
      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etDOB;
      EditText etDOB = ViewBindings.findChildViewById(rootView, id);
      if (etDOB == null) {
        break missingId;
      }

      // If this lookup fails, id is already R.id.etEmail, so the error names etEmail even though
      // etAddress and etDOB were found; those two are then discarded.
      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etFirstname;
      EditText etFirstname = ViewBindings.findChildViewById(rootView, id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.etLastname;
      EditText etLastname = ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The result is cast to Spinner on assignment, so a view with this ID but a different class
      // would throw ClassCastException here.
      id = R.id.spinnerGender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.tvDeleteUser;
      TextView tvDeleteUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteUser == null) {
        break missingId;
      }

      id = R.id.tvEditAddress;
      TextView tvEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAddress == null) {
        break missingId;
      }

      id = R.id.tvEditEmail;
      TextView tvEditEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEditEmail == null) {
        break missingId;
      }

      id = R.id.tvEditMobile;
      TextView tvEditMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditMobile == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout. A root of any other class throws ClassCastException
      // here, after all fifteen lookups have succeeded.
      return new FragmentUserProfileBinding((RelativeLayout) rootView, etAddress, etDOB, etEmail, etFirstname, etLastname, etMobile, ivBack, progressBar, spinnerGender, tvDeleteUser, tvEditAddress, tvEditEmail, tvEditMobile, tvLogout, tvSubmit);
    }
    // Only reached by a break. The message is the fixed prefix plus the resource name of id, for
    // example one ending in id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
