/*
 * Gives typed access to the views of the item_photo_video_list layout, whose root is a
 * LinearLayout. The views include a card with images, three text fields, a divider view and a
 * progress bar, plus a nested AdLayoutBinding for the ad area. Callers either inflate the layout,
 * which hands the root to bind, or call bind on a root they already have. bind checks the children
 * one by one in a fixed order and stops at the first one it cannot find. It then throws
 * NullPointerException carrying that view's resource name, so callers never get a binding with
 * absent fields.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class ItemPhotoVideoListBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; the public root field holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound through AdLayoutBinding.bind, so the ad layout's own required children are checked
   * there.
   */
  @NonNull
  public final AdLayoutBinding adView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideoIcon;

  /**
   * Declared as a plain View, so a view of any type with this ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar pbLoadMore;

  /**
   * Filled by casting the root in bind, not by an ID lookup, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemPhotoVideoListBinding(@NonNull LinearLayout rootView,
      @NonNull AdLayoutBinding adView, @NonNull CardView cardview, @NonNull ImageView ivBookmark,
      @NonNull ImageView ivPicture, @NonNull ImageView ivShare, @NonNull ImageView ivVideoIcon,
      @NonNull View line, @NonNull ProgressBar pbLoadMore, @NonNull LinearLayout root,
      @NonNull TextView tvDesc, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardview = cardview;
    this.ivBookmark = ivBookmark;
    this.ivPicture = ivPicture;
    this.ivShare = ivShare;
    this.ivVideoIcon = ivVideoIcon;
    this.line = line;
    this.pbLoadMore = pbLoadMore;
    this.root = root;
    this.tvDesc = tvDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static ItemPhotoVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params during inflation. Attaching happens by hand afterwards
   * and needs a non-null parent when attachToParent is true, otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemPhotoVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoVideoListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing ID. For
    // example, if ivShare is absent, id is R.id.ivShare, and ivVideoIcon and the views after it
    // are never looked up.
    missingId: {
      id = R.id.adView;
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested bind runs before any other child is checked, so a fault inside the ad layout
      // surfaces first.
      AdLayoutBinding binding_adView = AdLayoutBinding.bind(adView);

      id = R.id.cardview;
      // The generic lookup is cast to CardView at this assignment. A view with this ID of another
      // type therefore throws ClassCastException rather than the missing-ID error.
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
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

      id = R.id.pbLoadMore;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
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

      return new ItemPhotoVideoListBinding((LinearLayout) rootView, binding_adView, cardview,
          ivBookmark, ivPicture, ivShare, ivVideoIcon, line, pbLoadMore, root, tvDesc, tvTime,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its full resource name, and the missing view is
    // reported as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
