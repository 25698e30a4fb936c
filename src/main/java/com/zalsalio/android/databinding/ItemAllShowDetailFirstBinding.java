/*
 * Holds references to the eleven required children of the item_all_show_detail_first layout,
 * including TextViews, ImageViews and nested LinearLayouts, together with its LinearLayout root.
 * The two inflate methods create the tree from the layout resource and delegate to bind. bind can
 * also wrap an existing tree directly. bind resolves the eleven ids one after another and either
 * builds the binding with all of them or throws for the first one absent. Since every field is
 * final and filled only by the constructor, a returned binding always has all eleven views
 * present.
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

public final class ItemAllShowDetailFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allShowsDesc;

  @NonNull
  public final ImageView allShowsImage;

  @NonNull
  public final TextView allShowsText;

  @NonNull
  public final LinearLayout allShowsTextLayout;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView episodeCount;

  @NonNull
  public final TextView episodeNumber;

  /**
   * Found by the id list_item, which is the form the error message uses for it.
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  private ItemAllShowDetailFirstBinding(@NonNull LinearLayout rootView, @NonNull TextView allShowsDesc, @NonNull ImageView allShowsImage, @NonNull TextView allShowsText, @NonNull LinearLayout allShowsTextLayout, @NonNull TextView date, @NonNull TextView description, @NonNull TextView episodeCount, @NonNull TextView episodeNumber, @NonNull LinearLayout listItem, @NonNull ImageView share, @NonNull TextView title) {
    this.rootView = rootView;
    this.allShowsDesc = allShowsDesc;
    this.allShowsImage = allShowsImage;
    this.allShowsText = allShowsText;
    this.allShowsTextLayout = allShowsTextLayout;
    this.date = date;
    this.description = description;
    this.episodeCount = episodeCount;
    this.episodeNumber = episodeNumber;
    this.listItem = listItem;
    this.share = share;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllShowDetailFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller must add the returned root to a container if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllShowDetailFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params here. Adding the view is done explicitly below,
    // and that path needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_all_show_detail_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllShowDetailFirstBinding bind(@NonNull View rootView) {
    // Tracks the id being resolved, so that after a break it identifies the failing child rather
    // than the last successful one.
    int id;
    // Lookups follow the order allShowsDesc, allShowsImage, allShowsText, allShowsTextLayout,
    // date, description, episodeCount, episodeNumber, list_item, share, title. For example, if
    // episodeCount and share are both missing, the seventh lookup breaks, and episodeCount is the
    // id reported.
    missingId: {
      id = R.id.allShowsDesc;
      TextView allShowsDesc = ViewBindings.findChildViewById(rootView, id);
      if (allShowsDesc == null) {
        break missingId;
      }

      id = R.id.allShowsImage;
      ImageView allShowsImage = ViewBindings.findChildViewById(rootView, id);
      if (allShowsImage == null) {
        break missingId;
      }

      id = R.id.allShowsText;
      TextView allShowsText = ViewBindings.findChildViewById(rootView, id);
      if (allShowsText == null) {
        break missingId;
      }

      id = R.id.allShowsTextLayout;
      LinearLayout allShowsTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (allShowsTextLayout == null) {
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

      id = R.id.episodeCount;
      TextView episodeCount = ViewBindings.findChildViewById(rootView, id);
      if (episodeCount == null) {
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

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The constructor receives the root cast to LinearLayout plus the eleven children in lookup
      // order; a root of any other type throws ClassCastException here.
      return new ItemAllShowDetailFirstBinding((LinearLayout) rootView, allShowsDesc, allShowsImage, allShowsText, allShowsTextLayout, date, description, episodeCount, episodeNumber, listItem, share, title);
    }
    // The message names the failed id through getResourceName, for example
    // com.zalsalio.android:id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
