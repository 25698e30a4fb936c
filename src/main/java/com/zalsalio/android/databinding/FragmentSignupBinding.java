/*
 * Binds the signup layout. inflate builds the fragment_signup tree, and bind fetches 26 required
 * views by id below a RelativeLayout root: TextInputLayouts, EditTexts, LinearLayouts, ImageViews,
 * TextViews and a ProgressBar. bind calls the private constructor only when every lookup succeeds,
 * so each public final field holds a view for the binding's whole life; otherwise it throws before
 * constructing anything. getRoot returns the same root that bind received.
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
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignupBinding implements ViewBinding {
  /**
   * The root here is a RelativeLayout. bind casts its argument to this type only after all 26
   * lookups pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each TextInputLayout and each EditText is looked up on its own, and bind never checks that an
   * EditText actually sits inside a given TextInputLayout.
   */
  @NonNull
  public final TextInputLayout confirmPasswordInputLayout;

  @NonNull
  public final EditText edittextConfirmPassword;

  @NonNull
  public final EditText edittextEmail;

  @NonNull
  public final EditText edittextPassword;

  @NonNull
  public final TextInputLayout emailInputLayout;

  /**
   * etOtpDigit1 to etOtpDigit4 are four separate fields, not an array, so code that walks them in
   * order has to list all four itself.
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
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivExit;

  @NonNull
  public final LinearLayout linearLayoutOtp;

  @NonNull
  public final LinearLayout linearLayoutTCOrPAndP;

  @NonNull
  public final LinearLayout llSignInWithEmail;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvButtonContinue;

  @NonNull
  public final TextView tvButtonLogin;

  /**
   * Declared as ImageView despite the tv prefix. The lookup in bind uses this type, so the view
   * under R.id.tvHeader must be an ImageView, and TextView methods are not available on this
   * field.
   */
  @NonNull
  public final ImageView tvHeader;

  @NonNull
  public final TextView tvOtpError;

  @NonNull
  public final TextView tvPrivacyPolicySignUp;

  @NonNull
  public final TextView tvRegenerate;

  @NonNull
  public final TextView tvTermsAndConditionsSignUp;

  /**
   * Parameter order must match the call in bind exactly. Most parameters share types such as
   * EditText, TextView or LinearLayout, so swapped arguments would still compile but bind fields
   * to the wrong views.
   */
  private FragmentSignupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout confirmPasswordInputLayout,
      @NonNull EditText edittextConfirmPassword, @NonNull EditText edittextEmail,
      @NonNull EditText edittextPassword, @NonNull TextInputLayout emailInputLayout,
      @NonNull EditText etOtpDigit1, @NonNull EditText etOtpDigit2, @NonNull EditText etOtpDigit3,
      @NonNull EditText etOtpDigit4, @NonNull RelativeLayout header, @NonNull ImageView ivBack,
      @NonNull ImageView ivExit, @NonNull LinearLayout linearLayoutOtp,
      @NonNull LinearLayout linearLayoutTCOrPAndP, @NonNull LinearLayout llSignInWithEmail,
      @NonNull TextInputLayout passwordInputLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvButtonContinue,
      @NonNull TextView tvButtonLogin, @NonNull ImageView tvHeader, @NonNull TextView tvOtpError,
      @NonNull TextView tvPrivacyPolicySignUp, @NonNull TextView tvRegenerate,
      @NonNull TextView tvTermsAndConditionsSignUp) {
    this.rootView = rootView;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.edittextConfirmPassword = edittextConfirmPassword;
    this.edittextEmail = edittextEmail;
    this.edittextPassword = edittextPassword;
    this.emailInputLayout = emailInputLayout;
    this.etOtpDigit1 = etOtpDigit1;
    this.etOtpDigit2 = etOtpDigit2;
    this.etOtpDigit3 = etOtpDigit3;
    this.etOtpDigit4 = etOtpDigit4;
    this.header = header;
    this.ivBack = ivBack;
    this.ivExit = ivExit;
    this.linearLayoutOtp = linearLayoutOtp;
    this.linearLayoutTCOrPAndP = linearLayoutTCOrPAndP;
    this.llSignInWithEmail = llSignInWithEmail;
    this.passwordInputLayout = passwordInputLayout;
    this.progressBar = progressBar;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvButtonContinue = tvButtonContinue;
    this.tvButtonLogin = tvButtonLogin;
    this.tvHeader = tvHeader;
    this.tvOtpError = tvOtpError;
    this.tvPrivacyPolicySignUp = tvPrivacyPolicySignUp;
    this.tvRegenerate = tvRegenerate;
    this.tvTermsAndConditionsSignUp = tvTermsAndConditionsSignUp;
  }

  /**
   * The covariant override narrows ViewBinding's View return type to RelativeLayout, so callers
   * get the root's own type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root gets no container layout params and is left
   * detached.
   */
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The parent only supplies layout params,
    // and addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a bind failure leaves an inflated tree already
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, from confirm_password_input_layout to
   * tvTermsAndConditionsSignUp. Many ids are snake_case while the fields are camelCase, e.g.
   * R.id.edittext_email is bound to edittextEmail. An exception reports the resource name, e.g.
   * "com.zalsalio.android:id/edittext_email", not the field name.
   */
  @NonNull
  public static FragmentSignupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path, with id still set to the failed lookup.
    // The block ends normally only through its return statement.
    missingId: {
      id = R.id.confirm_password_input_layout;
      TextInputLayout confirmPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.edittext_confirm_password;
      EditText edittextConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edittext_email;
      EditText edittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittextEmail == null) {
        break missingId;
      }

      id = R.id.edittext_password;
      EditText edittextPassword = ViewBindings.findChildViewById(rootView, id);
      if (edittextPassword == null) {
        break missingId;
      }

      id = R.id.email_input_layout;
      TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      // The digits are checked from 1 to 4, so when several are missing, only the lowest-numbered
      // one is reported.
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

      // The ids header, ivBack and tvHeader also appear in the settings binding. R.id values are
      // shared across a module's layouts, but findChildViewById searches only below this rootView,
      // so the same id in another layout does not interfere.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivExit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.linear_layout_otp;
      LinearLayout linearLayoutOtp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOtp == null) {
        break missingId;
      }

      id = R.id.linear_layout_t_c_or_p_and_p;
      LinearLayout linearLayoutTCOrPAndP = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTCOrPAndP == null) {
        break missingId;
      }

      id = R.id.llSignInWithEmail;
      LinearLayout llSignInWithEmail = ViewBindings.findChildViewById(rootView, id);
      if (llSignInWithEmail == null) {
        break missingId;
      }

      id = R.id.password_input_layout;
      TextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_button_continue;
      TextView tvButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonContinue == null) {
        break missingId;
      }

      id = R.id.tv_button_login;
      TextView tvButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonLogin == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      ImageView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_otp_error;
      TextView tvOtpError = ViewBindings.findChildViewById(rootView, id);
      if (tvOtpError == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicySignUp;
      TextView tvPrivacyPolicySignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicySignUp == null) {
        break missingId;
      }

      id = R.id.tvRegenerate;
      TextView tvRegenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegenerate == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditionsSignUp;
      TextView tvTermsAndConditionsSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionsSignUp == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, so a root of another type raises a
      // ClassCastException after all lookups passed, rather than the missing-view message.
      return new FragmentSignupBinding((RelativeLayout) rootView, confirmPasswordInputLayout,
          edittextConfirmPassword, edittextEmail, edittextPassword, emailInputLayout, etOtpDigit1,
          etOtpDigit2, etOtpDigit3, etOtpDigit4, header, ivBack, ivExit, linearLayoutOtp,
          linearLayoutTCOrPAndP, llSignInWithEmail, passwordInputLayout, progressBar, tv2, tv3,
          tvButtonContinue, tvButtonLogin, tvHeader, tvOtpError, tvPrivacyPolicySignUp, tvRegenerate,
          tvTermsAndConditionsSignUp);
    }
    // Lookups stop at the first missing view, so once one missing id is restored in the layout,
    // the next run may report another one further down the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
