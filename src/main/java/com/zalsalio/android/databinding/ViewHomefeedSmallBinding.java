/*
 * Binds the view_homefeed_small layout to typed references for twelve child views plus its outer
 * LinearLayout. Both inflate methods end in bind, and bind also accepts a view inflated elsewhere.
 * bind looks up each required id in a fixed order and stops at the first one it cannot find,
 * throwing with that id's resource name. A returned binding therefore holds every field non-null,
 * and it keeps no other state.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class ViewHomefeedSmallBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adRectangle;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideoIcon;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout live;

  @NonNull
  public final ImageView liveRipple;

  /**
   * Filled not by a child lookup but by casting the root view itself.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvArticleNumber;

  @NonNull
  public final TextView tvLiveBlog;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ViewHomefeedSmallBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adRectangle,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivPicture, @NonNull ImageView ivShare,
      @NonNull ImageView ivVideoIcon, @NonNull View line, @NonNull LinearLayout live,
      @NonNull ImageView liveRipple, @NonNull LinearLayout root, @NonNull TextView tvArticleNumber,
      @NonNull TextView tvLiveBlog, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adRectangle = adRectangle;
    this.ivBookmark = ivBookmark;
    this.ivPicture = ivPicture;
    this.ivShare = ivShare;
    this.ivVideoIcon = ivVideoIcon;
    this.line = line;
    this.live = live;
    this.liveRipple = liveRipple;
    this.root = root;
    this.tvArticleNumber = tvArticleNumber;
    this.tvLiveBlog = tvLiveBlog;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomefeedSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomefeedSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // left to the check below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_homefeed_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomefeedSmallBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception below.
    int id;
    // Every failed lookup breaks out of this block, which skips the constructor call. Control
    // falls through to the exception with id still naming the view that was not found.
    missingId: {
      id = R.id.adRectangle;
      RelativeLayout adRectangle = ViewBindings.findChildViewById(rootView, id);
      if (adRectangle == null) {
        break missingId;
      }

      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivVideoIcon;
      ImageView ivVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.live;
      LinearLayout live = ViewBindings.findChildViewById(rootView, id);
      if (live == null) {
        break missingId;
      }

      id = R.id.live_ripple;
      ImageView liveRipple = ViewBindings.findChildViewById(rootView, id);
      if (liveRipple == null) {
        break missingId;
      }

      // The cast is checked only here, after the first eight lookups. A root that is not a
      // LinearLayout fails with ClassCastException rather than with the missing-view message.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvArticleNumber;
      TextView tvArticleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleNumber == null) {
        break missingId;
      }

      id = R.id.tvLiveBlog;
      TextView tvLiveBlog = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveBlog == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewHomefeedSmallBinding((LinearLayout) rootView, adRectangle, ivBookmark,
          ivPicture, ivShare, ivVideoIcon, line, live, liveRipple, root, tvArticleNumber, tvLiveBlog,
          tvTime, tvTitle);
    }
    // Example: if adRectangle, ivBookmark and ivPicture are found but ivShare is absent, id holds
    // R.id.ivShare here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
