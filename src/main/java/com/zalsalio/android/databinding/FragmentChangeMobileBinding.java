/*
 * Binds the fragment_change_mobile layout to typed fields: an EditText, a header RelativeLayout, a
 * back ImageView, a ProgressBar and two TextViews under a RelativeLayout root. The inflate
 * overloads create the tree and delegate to bind. bind finds each child by ID in the order the
 * fields are declared, then builds the binding through the private constructor. If any child is
 * absent, bind throws instead of returning a binding with a null field.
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

public final class FragmentChangeMobileBinding implements ViewBinding {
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

  private FragmentChangeMobileBinding(@NotNull RelativeLayout rootView, @NotNull EditText etMobile,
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
  public static FragmentChangeMobileBinding inflate(@NotNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static FragmentChangeMobileBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the new root and not parent.
    // Attaching happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.fragment_change_mobile, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static FragmentChangeMobileBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // The block ends only by the return at its end or by a break after a failed lookup. The code
    // after the block therefore runs only on a missing view.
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

      // The root cast requires the layout's top element to be a RelativeLayout.
      return new FragmentChangeMobileBinding((RelativeLayout) rootView, etMobile, header, ivBack,
          progressBar, tvHeader, tvSubmit);
    }
    // id still holds the lookup that failed, so the error carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
