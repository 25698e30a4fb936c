/*
 * Binds the item_visualstories_audio layout: inflate builds the tree and passes its root to bind.
 * bind looks up two ImageViews and two TextViews by id and reuses the root itself as itemClick. A
 * binding is built only when every id is found; otherwise bind throws a NullPointerException
 * naming the first missing id.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class ItemVisualstoriesAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewTop;

  @NonNull
  public final ConstraintLayout itemClick;

  @NonNull
  public final TextView listenText;

  @NonNull
  public final TextView multiMediaText;

  private ItemVisualstoriesAudioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageViewTop,
      @NonNull ConstraintLayout itemClick, @NonNull TextView listenText,
      @NonNull TextView multiMediaText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewTop = imageViewTop;
    this.itemClick = itemClick;
    this.listenText = listenText;
    this.multiMediaText = multiMediaText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisualstoriesAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisualstoriesAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching later by hand lets the root take layout params from
    // parent while the root, not parent, is what gets bound; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_visualstories_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisualstoriesAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // image_view and image_view_top are separate ids; both must be present, and a missing
      // image_view is reported first.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view_top;
      ImageView imageViewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTop == null) {
        break missingId;
      }

      // Not looked up by id: itemClick is the root cast to ConstraintLayout, so it cannot be the
      // reported missing id, and a root of another class throws ClassCastException here.
      ConstraintLayout itemClick = (ConstraintLayout) rootView;

      id = R.id.listen_text;
      TextView listenText = ViewBindings.findChildViewById(rootView, id);
      if (listenText == null) {
        break missingId;
      }

      id = R.id.multi_media_text;
      TextView multiMediaText = ViewBindings.findChildViewById(rootView, id);
      if (multiMediaText == null) {
        break missingId;
      }

      // rootView and itemClick are the same object, so getRoot() and itemClick return one view.
      return new ItemVisualstoriesAudioBinding((ConstraintLayout) rootView, imageView, imageViewTop,
          itemClick, listenText, multiMediaText);
    }
    // getResourceName turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
