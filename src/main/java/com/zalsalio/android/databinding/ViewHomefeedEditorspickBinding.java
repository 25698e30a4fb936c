/*
 * Binds the view_homefeed_editorspick layout: a LinearLayout root with four ImageViews (bookmark,
 * picture, share, play) and three TextViews (category, time, title). inflate builds the tree and
 * calls bind. bind looks up each child by id in declaration order, stops at the first null, and
 * throws with that id's resource name. The returned object gives typed, non-null access to all
 * seven children.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsalio.android.R;

public final class ViewHomefeedEditorspickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivShare;

  /**
   * Unlike the iv-prefixed fields, this image's id is plain play, matching R.id.play in bind.
   */
  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ViewHomefeedEditorspickBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBookmark, @NonNull ImageView ivPicture, @NonNull ImageView ivShare, @NonNull ImageView play, @NonNull TextView tvCategory, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.ivPicture = ivPicture;
    this.ivShare = ivShare;
    this.play = play;
    this.tvCategory = tvCategory;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomefeedEditorspickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomefeedEditorspickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root layout params from parent
    // without adding it. The explicit addView below does the attaching, and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.view_homefeed_editorspick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomefeedEditorspickBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups share one id variable. For example, if ivBookmark through play are found
    // but tvCategory is not, id equals R.id.tvCategory when the break jumps out, and that name
    // goes into the exception.
    missingId: {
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

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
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

      return new ViewHomefeedEditorspickBinding((LinearLayout) rootView, ivBookmark, ivPicture, ivShare, play, tvCategory, tvTime, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message. It throws
    // Resources.NotFoundException itself if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
