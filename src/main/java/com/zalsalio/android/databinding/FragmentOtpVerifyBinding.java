/*
 * Binds the fragment_otp_verify screen under a RelativeLayout root. It holds four OTP digit
 * EditTexts with a linearLayoutOtp container reference, and new and confirm password EditTexts
 * with a linearLayoutPassword reference. It also holds a back icon, a progress bar, and text views
 * for continue, submit, regenerate and error output, plus tv2 and tv3. inflate() creates the tree,
 * and bind() resolves all sixteen child ids in order. bind() either produces a binding with every
 * field non-null or throws for the first id that is absent.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class FragmentOtpVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edittextConfirmPassword;

  @NonNull
  public final EditText edittextNewPassword;

  /**
   * This is the first of four digit inputs; etOtpDigit1 to etOtpDigit4 map to the ids
   * et_otp_digit_1 to et_otp_digit_4.
   */
  @NonNull
  public final EditText etOtpDigit1;

  @NonNull
  public final EditText etOtpDigit2;

  @NonNull
  public final EditText etOtpDigit3;

  @NonNull
  public final EditText etOtpDigit4;

  @NonNull
  public final ImageView ivBack;

  /**
   * This reference is separate from the four digit fields and is found by the id
   * linear_layout_otp.
   */
  @NonNull
  public final LinearLayout linearLayoutOtp;

  @NonNull
  public final LinearLayout linearLayoutPassword;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvRegenerate;

  @NonNull
  public final TextView tvOtpContinue;

  @NonNull
  public final TextView tvOtpError;

  @NonNull
  public final TextView tvOtpSubmit;

  /**
   * Takes all sixteen views in field order; bind() is the only caller and calls it only after
   * every lookup has succeeded.
   */
  private FragmentOtpVerifyBinding(@NonNull RelativeLayout rootView, @NonNull EditText edittextConfirmPassword, @NonNull EditText edittextNewPassword, @NonNull EditText etOtpDigit1, @NonNull EditText etOtpDigit2, @NonNull EditText etOtpDigit3, @NonNull EditText etOtpDigit4, @NonNull ImageView ivBack, @NonNull LinearLayout linearLayoutOtp, @NonNull LinearLayout linearLayoutPassword, @NonNull ProgressBar progressBar, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvRegenerate, @NonNull TextView tvOtpContinue, @NonNull TextView tvOtpError, @NonNull TextView tvOtpSubmit) {
    this.rootView = rootView;
    this.edittextConfirmPassword = edittextConfirmPassword;
    this.edittextNewPassword = edittextNewPassword;
    this.etOtpDigit1 = etOtpDigit1;
    this.etOtpDigit2 = etOtpDigit2;
    this.etOtpDigit3 = etOtpDigit3;
    this.etOtpDigit4 = etOtpDigit4;
    this.ivBack = ivBack;
    this.linearLayoutOtp = linearLayoutOtp;
    this.linearLayoutPassword = linearLayoutPassword;
    this.progressBar = progressBar;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvRegenerate = tvRegenerate;
    this.tvOtpContinue = tvOtpContinue;
    this.tvOtpError = tvOtpError;
    this.tvOtpSubmit = tvOtpSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtpVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding the root explicitly keeps a single attach path;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_otp_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpVerifyBinding bind(@NonNull View rootView) {
    int id;
    // All sixteen checks share this labeled block; each break skips the return and lands at the
    // throw with id set to the view just tried.
    missingId: {
      id = R.id.edittext_confirm_password;
      EditText edittextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edittext_new_password;
      EditText edittextNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextNewPassword == null) {
        break missingId;
      }

      // Digit fields are checked in order from 1 to 4; for example, a layout missing
      // et_otp_digit_3 fails after digits 1 and 2 are found, leaving id equal to
      // R.id.et_otp_digit_3.
      id = R.id.et_otp_digit_1;
      EditText etOtpDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtpDigit1 == null) {
        break missingId;
      }

      id = R.id.et_otp_digit_2;
      EditText etOtpDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (etOtpDigit2 == null) {
        break missingId;
      }

      id = R.id.et_otp_digit_3;
      EditText etOtpDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (etOtpDigit3 == null) {
        break missingId;
      }

      id = R.id.et_otp_digit_4;
      EditText etOtpDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (etOtpDigit4 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linear_layout_otp;
      LinearLayout linearLayoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOtp == null) {
        break missingId;
      }

      id = R.id.linear_layout_password;
      LinearLayout linearLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutPassword == null) {
        break missingId;
      }

      // This layout uses progress_bar, matching ErrorStateBinding, while the change-address and
      // notification layouts use progressBar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // tvRegenerate keeps a camel-case id, while the three text views after it use underscored
      // ids.
      id = R.id.tvRegenerate;
      TextView tvRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegenerate == null) {
        break missingId;
      }

      id = R.id.tv_otp_continue;
      TextView tvOtpContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpContinue == null) {
        break missingId;
      }

      id = R.id.tv_otp_error;
      TextView tvOtpError = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpError == null) {
        break missingId;
      }

      id = R.id.tv_otp_submit;
      TextView tvOtpSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpSubmit == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast requires a RelativeLayout root.
      return new FragmentOtpVerifyBinding((RelativeLayout) rootView, edittextConfirmPassword, edittextNewPassword, etOtpDigit1, etOtpDigit2, etOtpDigit3, etOtpDigit4, ivBack, linearLayoutOtp, linearLayoutPassword, progressBar, tv2, tv3, tvRegenerate, tvOtpContinue, tvOtpError, tvOtpSubmit);
    }
    // When several views are absent, only the earliest in lookup order is reported; for example,
    // missing both tv3 and tv_otp_error reports R.id.tv3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
