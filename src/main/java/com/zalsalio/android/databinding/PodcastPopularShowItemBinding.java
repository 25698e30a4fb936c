/*
 * Binds the podcast_popular_show_item layout, whose top view is a LinearLayout holding a CardView,
 * two ImageViews and a TextView. inflate builds the tree and passes it to bind. bind requires all
 * four children and stops at the first one it cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class PodcastPopularShowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final ImageView comingsoon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textview;

  private PodcastPopularShowItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView4, @NonNull ImageView comingsoon, @NonNull ImageView image,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.cardView4 = cardView4;
    this.comingsoon = comingsoon;
    this.image = image;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastPopularShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, is used only to build the top view's layout parameters. Attaching is a
   * separate addView call, so attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static PodcastPopularShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.podcast_popular_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks card_view4, comingsoon, image and textview in that order. For example, if image is
   * missing, the exception names image and textview is never searched. The top view is cast to
   * LinearLayout only in the final constructor call, after all four lookups pass.
   */
  @NonNull
  public static PodcastPopularShowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.comingsoon;
      ImageView comingsoon = ViewBindings.findChildViewById(rootView, id);
      if (comingsoon == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout throws ClassCastException here, even though every
      // child was found.
      return new PodcastPopularShowItemBinding((LinearLayout) rootView, cardView4, comingsoon, image,
          textview);
    }
    // Turns the id of the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
