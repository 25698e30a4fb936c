/*
 * Binds the views of the fragment_change_email layout to typed fields, so callers reach them
 * without looking each one up again. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up six children by ID in a fixed order and hands them, with the root cast to
 * RelativeLayout, to the private constructor. A binding is only produced by bind, and its fields
 * are final, so each reference stays tied to the tree it came from.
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

public final class FragmentChangeEmailBinding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final EditText etMobile;

  @NotNull
  public final RelativeLayout header;

  @NotNull
  public final ImageView ivBack;

  @NotNull
  public final ProgressBar progressBar;

  @NotNull
  public final TextView tvHeader;

  @NotNull
  public final TextView tvSubmit;

  private FragmentChangeEmailBinding(@NotNull RelativeLayout rootView, @NotNull EditText etMobile,
      @NotNull RelativeLayout header, @NotNull ImageView ivBack, @NotNull ProgressBar progressBar,
      @NotNull TextView tvHeader, @NotNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.header = header;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvHeader = tvHeader;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static FragmentChangeEmailBinding inflate(@NotNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static FragmentChangeEmailBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment is always false here and is done by
    // hand below, so root is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_change_email, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static FragmentChangeEmailBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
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

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The cast needs the layout's root to be
      // a RelativeLayout, or it throws ClassCastException.
      return new FragmentChangeEmailBinding((RelativeLayout) rootView, etMobile, header, ivBack,
          progressBar, tvHeader, tvSubmit);
    }
    // Only a break lands here. For example, if progress_bar is absent after etMobile, header and
    // ivBack were found, the message names progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
