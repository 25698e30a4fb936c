/*
 * Binds the fragment_contact_us layout to typed fields for its header, two EditTexts, two
 * ImageViews and four TextViews under a LinearLayout root. The inflate overloads build the tree
 * and delegate to bind. bind resolves each child by ID in declaration order. The root field is not
 * a child: it is the root itself, so bind fills it by a cast and not by a lookup. If any of the
 * nine lookups fails, bind throws and names the missing ID. When all succeed, the private
 * constructor stores everything in final fields.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FragmentContactUsBinding implements ViewBinding {
  @NotNull
  private final LinearLayout rootView;

  @NotNull
  public final RelativeLayout articleDetailHeader;

  @NotNull
  public final EditText etContactUsEmailAddress;

  @NotNull
  public final EditText etQueryContactUs;

  @NotNull
  public final ImageView ivBack;

  @NotNull
  public final ImageView ivSend;

  /**
   * This is the same object as rootView, because bind assigns it from the root and not from a
   * child lookup.
   */
  @NotNull
  public final LinearLayout root;

  @NotNull
  public final TextView tvContactUsAppVersion;

  @NotNull
  public final TextView tvContactUsOsVersion;

  @NotNull
  public final TextView tvContactUsStatus;

  @NotNull
  public final TextView tvContactUsUserAccount;

  private FragmentContactUsBinding(@NotNull LinearLayout rootView,
      @NotNull RelativeLayout articleDetailHeader, @NotNull EditText etContactUsEmailAddress,
      @NotNull EditText etQueryContactUs, @NotNull ImageView ivBack, @NotNull ImageView ivSend,
      @NotNull LinearLayout root, @NotNull TextView tvContactUsAppVersion,
      @NotNull TextView tvContactUsOsVersion, @NotNull TextView tvContactUsStatus,
      @NotNull TextView tvContactUsUserAccount) {
    this.rootView = rootView;
    this.articleDetailHeader = articleDetailHeader;
    this.etContactUsEmailAddress = etContactUsEmailAddress;
    this.etQueryContactUs = etQueryContactUs;
    this.ivBack = ivBack;
    this.ivSend = ivSend;
    this.root = root;
    this.tvContactUsAppVersion = tvContactUsAppVersion;
    this.tvContactUsOsVersion = tvContactUsOsVersion;
    this.tvContactUsStatus = tvContactUsStatus;
    this.tvContactUsUserAccount = tvContactUsUserAccount;
  }

  @Override
  @NotNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static FragmentContactUsBinding inflate(@NotNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static FragmentContactUsBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the returned view is the layout root whatever parent is
    // given. The parent only helps shape the root's layout params.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attaching, so a null parent is allowed only with
      // attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static FragmentContactUsBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // A break skips the return and falls through to the error path below the block.
    missingId: {
      id = R.id.articleDetailHeader;
      RelativeLayout articleDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailHeader == null) {
        break missingId;
      }

      id = R.id.etContactUs_emailAddress;
      EditText etContactUsEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etContactUsEmailAddress == null) {
        break missingId;
      }

      id = R.id.et_query_ContactUs;
      EditText etQueryContactUs = ViewBindings.findChildViewById(rootView, id);
      if (etQueryContactUs == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      // There is no lookup and id is left unchanged, since the root is always present. If a later
      // lookup such as tvContactUs_AppVersion fails, the error still names that later ID.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvContactUs_AppVersion;
      TextView tvContactUsAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsAppVersion == null) {
        break missingId;
      }

      id = R.id.tvContactUs_OsVersion;
      TextView tvContactUsOsVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsOsVersion == null) {
        break missingId;
      }

      id = R.id.tvContactUs_Status;
      TextView tvContactUsStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsStatus == null) {
        break missingId;
      }

      id = R.id.tvContactUs_UserAccount;
      TextView tvContactUsUserAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUsUserAccount == null) {
        break missingId;
      }

      // The root is cast twice, once here for rootView and once above for root. Both casts yield
      // the same reference, and both require a LinearLayout root.
      return new FragmentContactUsBinding((LinearLayout) rootView, articleDetailHeader,
          etContactUsEmailAddress, etQueryContactUs, ivBack, ivSend, root, tvContactUsAppVersion,
          tvContactUsOsVersion, tvContactUsStatus, tvContactUsUserAccount);
    }
    // id identifies the lookup that failed. For example, if only tvContactUs_Status is absent, the
    // message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
