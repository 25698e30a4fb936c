/*
 * Binds the view_homefeed_large layout: a LinearLayout root with bookmark, picture and share
 * images, a nested live LinearLayout, a live_ripple image, and time and title texts. inflate
 * builds the tree and calls bind. bind resolves the seven children in order and throws naming the
 * first id not found; otherwise every public field is non-null.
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

public final class ViewHomefeedLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivShare;

  /**
   * A nested LinearLayout found by id R.id.live, separate from the root.
   */
  @NonNull
  public final LinearLayout live;

  /**
   * Looked up by the snake_case id live_ripple but exposed under the camelCase name liveRipple.
   */
  @NonNull
  public final ImageView liveRipple;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ViewHomefeedLargeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBookmark, @NonNull ImageView ivPicture, @NonNull ImageView ivShare, @NonNull LinearLayout live, @NonNull ImageView liveRipple, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBookmark = ivBookmark;
    this.ivPicture = ivPicture;
    this.ivShare = ivShare;
    this.live = live;
    this.liveRipple = liveRipple;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomefeedLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomefeedLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false only gives the root layout params. The
    // addView below does the attaching, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_homefeed_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomefeedLargeBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, live exists but live_ripple does not, id is R.id.live_ripple when the break
    // fires, and that id's name is what the exception reports.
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

      // The root cast runs only after all seven lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as the missing-id message.
      return new ViewHomefeedLargeBinding((LinearLayout) rootView, ivBookmark, ivPicture, ivShare, live, liveRipple, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
