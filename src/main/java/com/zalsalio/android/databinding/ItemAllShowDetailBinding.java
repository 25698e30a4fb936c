/*
 * Binds the item_all_show_detail layout, a LinearLayout root with five TextViews and a nested
 * LinearLayout, to final fields so callers can fill them without repeated view lookups. inflate
 * builds the tree from the layout resource and always ends in bind. bind may also be called
 * directly on a tree made elsewhere. bind finds every child by id in a fixed order, either
 * returning a complete binding or throwing on the first absent id.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsalio.android.R;

public final class ItemAllShowDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allShowsText;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView episodeNumber;

  /**
   * Looked up under the id list_item, which is the name an error would show for this view.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final TextView title;

  private ItemAllShowDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView allShowsText, @NonNull TextView date, @NonNull TextView description, @NonNull TextView episodeNumber, @NonNull LinearLayout listItem, @NonNull TextView title) {
    this.rootView = rootView;
    this.allShowsText = allShowsText;
    this.date = date;
    this.description = description;
    this.episodeNumber = episodeNumber;
    this.listItem = listItem;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllShowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent and false, so the item is returned without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When this runs inside a list, passing the parent lets the root take that parent's layout
    // params, while attach stays false. Setting attachToParent to true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_all_show_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllShowDetailBinding bind(@NonNull View rootView) {
    // Records the id of each lookup before it happens, so the error below can name the one that
    // failed.
    int id;
    // The order is allShowsText, date, description, episodeNumber, list_item, title. With date and
    // title both missing, the block exits at date and title is never looked up.
    missingId: {
      id = R.id.allShowsText;
      TextView allShowsText = ViewBindings.findChildViewById(rootView, id);
      if (allShowsText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.episodeNumber;
      TextView episodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (episodeNumber == null) {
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

      // All six children were found; the remaining requirement is that the root is a LinearLayout,
      // or the cast throws ClassCastException.
      return new ItemAllShowDetailBinding((LinearLayout) rootView, allShowsText, date, description, episodeNumber, listItem, title);
    }
    // For example, a missing title yields the message ending in com.zalsalio.android:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
