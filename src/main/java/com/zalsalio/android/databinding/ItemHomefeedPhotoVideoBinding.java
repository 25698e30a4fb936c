/*
 * Binds the item_homefeed_photo_video layout: a LinearLayout root holding two inner LinearLayouts,
 * a line view, a RecyclerView and three text views. inflate creates the tree and passes it to
 * bind, which resolves each child by ID in a fixed order. The first child not found stops the
 * search and is named in a NullPointerException; otherwise every reference is stored in a new
 * binding.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class ItemHomefeedPhotoVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryLayout;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout moreLayout;

  /**
   * Only the RecyclerView widget is bound; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView photoVideoRecyclerview;

  /**
   * The same object as rootView, exposed so callers can use it by this name.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvMore;

  private ItemHomefeedPhotoVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryLayout, @NonNull View line, @NonNull LinearLayout moreLayout,
      @NonNull RecyclerView photoVideoRecyclerview, @NonNull LinearLayout root,
      @NonNull TextView tvCategory, @NonNull TextView tvEnd, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.categoryLayout = categoryLayout;
    this.line = line;
    this.moreLayout = moreLayout;
    this.photoVideoRecyclerview = photoVideoRecyclerview;
    this.root = root;
    this.tvCategory = tvCategory;
    this.tvEnd = tvEnd;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomefeedPhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomefeedPhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent shape the root's layout
    // params. addView then attaches it, so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.item_homefeed_photo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomefeedPhotoVideoBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.categoryLayout;
      LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.photo_video_recyclerview;
      RecyclerView photoVideoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (photoVideoRecyclerview == null) {
        break missingId;
      }

      // root comes from a cast, not a lookup, so there is no ID to report for it. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ItemHomefeedPhotoVideoBinding((LinearLayout) rootView, categoryLayout, line,
          moreLayout, photoVideoRecyclerview, root, tvCategory, tvEnd, tvMore);
    }
    // Example: with categoryLayout, line and moreLayout present but photo_video_recyclerview
    // absent, id still holds R.id.photo_video_recyclerview. The message names it, and tvEnd and
    // tvMore are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
