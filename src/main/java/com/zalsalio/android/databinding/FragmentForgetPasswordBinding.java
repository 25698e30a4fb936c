/*
 * Binds the fragment_forget_password layout to typed fields under a RelativeLayout root. The
 * inflate overloads build the tree and pass its root to bind. bind resolves nine children by ID in
 * declaration order. It sets parentLayout to the root itself instead of looking it up. The field
 * types follow the views found: line is a plain View and tvHeader is an ImageView, so callers can
 * only use the API of those types on them. If a lookup fails, bind throws and names the first
 * missing ID. Otherwise the private constructor stores all the references in final fields.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FragmentForgetPasswordBinding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final EditText edittextEmail;

  @NotNull
  public final RelativeLayout header;

  @NotNull
  public final ImageView ivBack;

  /**
   * Typed as View, so only methods common to all views are available without a cast.
   */
  @NotNull
  public final View line;

  /**
   * This is the same object as rootView, because bind assigns it from the root.
   */
  @NotNull
  public final RelativeLayout parentLayout;

  @NotNull
  public final ProgressBar progressBar;

  @NotNull
  public final TextView tv2;

  @NotNull
  public final TextView tv3;

  @NotNull
  public final TextView tvGetOtp;

  /**
   * Declared as ImageView, not TextView, and bind looks up tvHeader with that type.
   */
  @NotNull
  public final ImageView tvHeader;

  private FragmentForgetPasswordBinding(@NotNull RelativeLayout rootView,
      @NotNull EditText edittextEmail, @NotNull RelativeLayout header, @NotNull ImageView ivBack,
      @NotNull View line, @NotNull RelativeLayout parentLayout, @NotNull ProgressBar progressBar,
      @NotNull TextView tv2, @NotNull TextView tv3, @NotNull TextView tvGetOtp,
      @NotNull ImageView tvHeader) {
    this.rootView = rootView;
    this.edittextEmail = edittextEmail;
    this.header = header;
    this.ivBack = ivBack;
    this.line = line;
    this.parentLayout = parentLayout;
    this.progressBar = progressBar;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvGetOtp = tvGetOtp;
    this.tvHeader = tvHeader;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static FragmentForgetPasswordBinding inflate(@NotNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the inflater has no container from which to derive
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static FragmentForgetPasswordBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout root. parent only affects its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static FragmentForgetPasswordBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.edittext_email;
      EditText edittextEmail = ViewBindings.findChildViewById(rootView, id);
      if (edittextEmail == null) {
        break missingId;
      }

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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // There is no lookup here and id is not changed, since the root always exists. A failure in
      // a later lookup, such as progress_bar, still reports that later ID.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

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

      id = R.id.tv_get_otp;
      TextView tvGetOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvGetOtp == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      // This is the last lookup. If tvHeader is absent after the other eight succeed, the error
      // names tvHeader.
      ImageView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout a second time here. Both casts give the same reference
      // stored in rootView and parentLayout.
      return new FragmentForgetPasswordBinding((RelativeLayout) rootView, edittextEmail, header,
          ivBack, line, parentLayout, progressBar, tv2, tv3, tvGetOtp, tvHeader);
    }
    // id holds the lookup that failed when the block was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
