/*
 * Binds the item_latest_episodes layout to typed fields: inflate builds the view tree under a
 * LinearLayout root and hands it to bind. bind looks up the date text, the image, the image text
 * and the share icon by id, and throws at once if any of them is absent. Callers either inflate a
 * new row or call bind on an existing view, then read the public fields to fill in or wire up the
 * row.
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

public final class ItemLatestEpisodesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final ImageView share;

  private ItemLatestEpisodesBinding(@NonNull LinearLayout rootView, @NonNull TextView date, @NonNull ImageView image, @NonNull TextView imageText, @NonNull ImageView share) {
    this.rootView = rootView;
    this.date = date;
    this.image = image;
    this.imageText = imageText;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLatestEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLatestEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view; attaching happens separately below. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_latest_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLatestEpisodesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so when a lookup returns null the break reaches the
    // message code with that id. For example, if date and image are found but image_text is not,
    // the exception names image_text.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_text;
      TextView imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException,
      // even though all four lookups succeeded.
      return new ItemLatestEpisodesBinding((LinearLayout) rootView, date, image, imageText, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
