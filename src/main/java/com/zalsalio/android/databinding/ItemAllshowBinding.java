/*
 * Gives typed access to the item_allshow layout, a LinearLayout root with a description, an
 * episode count, an image, a nested list_item LinearLayout and a title. inflate creates the tree
 * from the layout resource and delegates to bind. bind wraps any suitable tree, finding the five
 * children by id and either returning a complete binding or throwing for the first child absent.
 * The fields and id order match the item_all_show_first binding, though this class inflates a
 * different layout resource.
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

public final class ItemAllshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView episodeCount;

  @NonNull
  public final ImageView imageView;

  /**
   * Comes from the id list_item, so list_item is the name shown if it is missing.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final TextView title;

  private ItemAllshowBinding(@NonNull LinearLayout rootView, @NonNull TextView description, @NonNull TextView episodeCount, @NonNull ImageView imageView, @NonNull LinearLayout listItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.episodeCount = episodeCount;
    this.imageView = imageView;
    this.listItem = listItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllshowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. Attaching is done
    // manually and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_allshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllshowBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it naming the missing child.
    int id;
    // The order is description, episodeCount, imageView, list_item, title, and the first null ends
    // the block before the constructor is reached.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.episodeCount;
      TextView episodeCount = ViewBindings.findChildViewById(rootView, id);
      if (episodeCount == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.list_item;
      LinearLayout listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException after all
      // lookups pass.
      return new ItemAllshowBinding((LinearLayout) rootView, description, episodeCount, imageView, listItem, title);
    }
    // Turns the failing id into its full resource name, for example com.zalsalio.android:id/title,
    // and appends it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
