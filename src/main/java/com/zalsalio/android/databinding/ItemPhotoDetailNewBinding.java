/*
 * Binds the item_photo_detail_new layout, a RelativeLayout root with an image and a caption text.
 * inflate builds the tree and hands it to bind. bind checks for imageview and then tvCaption, and
 * throws with the resource name of the first one not found, so a returned binding always has both
 * fields set.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsalio.android.R;

public final class ItemPhotoDetailNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView tvCaption;

  private ItemPhotoDetailNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageview, @NonNull TextView tvCaption) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.tvCaption = tvCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only borrows its layout params; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoDetailNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException, even though both children exist.
      return new ItemPhotoDetailNewBinding((RelativeLayout) rootView, imageview, tvCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
