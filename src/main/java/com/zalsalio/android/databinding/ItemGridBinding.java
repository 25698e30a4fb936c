/*
 * Holds typed references to the views of the item_grid layout: a LinearLayout root, a card, three
 * images, a progress bar and two text views. Callers reach it through inflate, which creates the
 * view tree and hands it to bind, or they call bind directly on a tree already made. bind looks up
 * each required child by ID in a fixed order. It either returns a binding holding all of them or
 * throws on the first one not found.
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

public final class ItemGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ProgressBar pbLoadMore;

  /**
   * The same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemGridBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivPicture, @NonNull ImageView ivShare,
      @NonNull ProgressBar pbLoadMore, @NonNull LinearLayout root, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.ivBookmark = ivBookmark;
    this.ivPicture = ivPicture;
    this.ivShare = ivShare;
    this.pbLoadMore = pbLoadMore;
    this.root = root;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params. The addView
    // below does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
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

      id = R.id.pbLoadMore;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      // No lookup is needed here, because root is the binding's own top view cast straight from
      // rootView. A root that is not a LinearLayout throws ClassCastException rather than reaching
      // the missing-ID path.
      LinearLayout root = (LinearLayout) rootView;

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

      return new ItemGridBinding((LinearLayout) rootView, card, ivBookmark, ivPicture, ivShare,
          pbLoadMore, root, tvTime, tvTitle);
    }
    // Example: if card and ivBookmark resolve but ivPicture does not, id still holds
    // R.id.ivPicture here. The message names that resource, and no later lookup runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
