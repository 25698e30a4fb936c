/*
 * Binds the fragment_delete_account layout: a header RelativeLayout, a back ImageView, a
 * ProgressBar and three TextViews under a RelativeLayout root. The inflate overloads create the
 * view tree and pass its root to bind. bind looks up the six children by ID in a fixed order. A
 * binding is built through the private constructor only once every lookup returns a view.
 * Otherwise bind reports the first missing ID as an exception.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FragmentDeleteAccountBinding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  @NotNull
  public final RelativeLayout header;

  @NotNull
  public final ImageView ivBack;

  @NotNull
  public final ProgressBar progressBar;

  @NotNull
  public final TextView tvDeleteAccount;

  @NotNull
  public final TextView tvDeleteAccountEmailAddress;

  @NotNull
  public final TextView tvHeader;

  private FragmentDeleteAccountBinding(@NotNull RelativeLayout rootView,
      @NotNull RelativeLayout header, @NotNull ImageView ivBack, @NotNull ProgressBar progressBar,
      @NotNull TextView tvDeleteAccount, @NotNull TextView tvDeleteAccountEmailAddress,
      @NotNull TextView tvHeader) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDeleteAccountEmailAddress = tvDeleteAccountEmailAddress;
    this.tvHeader = tvHeader;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static FragmentDeleteAccountBinding inflate(@NotNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place the returned root into a
    // container.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static FragmentDeleteAccountBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the returned view is the layout's own root
    // and parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      // Attaching is done here and not by the inflater. parent must not be null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static FragmentDeleteAccountBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Each lookup stores its ID in id before searching, so the first failure leaves id naming
    // exactly that view. Later lookups are never attempted.
    missingId: {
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

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccountEmailAddress;
      TextView tvDeleteAccountEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentDeleteAccountBinding((RelativeLayout) rootView, header, ivBack, progressBar,
          tvDeleteAccount, tvDeleteAccountEmailAddress, tvHeader);
    }
    // Only a break reaches this point. For example, a missing tvDeleteAccountEmailAddress ends the
    // search after four successful lookups, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
