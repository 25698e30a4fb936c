/*
 * Binds the views of the fragment_podcast layout to typed, final fields so callers can reach them
 * without repeated lookups. Both inflate methods end in bind, and a caller can also pass an
 * already inflated root straight to bind. bind looks up each required child by id in a fixed order
 * and wraps the two ad containers in nested AdLayoutBinding objects. Only after that does it call
 * the private constructor, so a binding object exists only when every lookup succeeded; otherwise
 * bind throws instead of returning a partial binding.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

/**
 * Each public field holds one child of the bound tree and is assigned once in the constructor; the
 * fields are final, so a binding always refers to the one tree it was made from, and a new tree
 * needs a new inflate or bind call.
 */
public final class FragmentPodcastBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout; it is the same object bind received, cast once.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout adRectangle1;

  @NonNull
  public final RelativeLayout adRectangle2;

  /**
   * Unlike the other fields, adView and adViewBottom hold nested bindings built from the found
   * container views, so their inner views are reached through these objects rather than directly.
   */
  @NonNull
  public final AdLayoutBinding adView;

  @NonNull
  public final AdLayoutBinding adViewBottom;

  @NonNull
  public final LinearLayout adViewLayout;

  @NonNull
  public final RelativeLayout adViewLayout1;

  @NonNull
  public final RelativeLayout adViewLayout2;

  @NonNull
  public final TextView allEpisodes;

  @NonNull
  public final TextView allShows;

  @NonNull
  public final CardView cardView1;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final TextView date1;

  @NonNull
  public final TextView date2;

  @NonNull
  public final TextView date3;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layoutAllepisodes;

  @NonNull
  public final RelativeLayout layoutAllshow;

  @NonNull
  public final LinearLayout layoutPopular;

  @NonNull
  public final LinearLayout layoutPriority;

  @NonNull
  public final LinearLayout layoutRecently;

  @NonNull
  public final TextView popularShows;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView recentlyUpdated;

  @NonNull
  public final RecyclerView rvLatestEpisodes;

  @NonNull
  public final RecyclerView rvPopularShow;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final LinearLayout share1;

  @NonNull
  public final LinearLayout share2;

  @NonNull
  public final LinearLayout share3;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final LinearLayout viewAllShows;

  private FragmentPodcastBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout adRectangle1, @NonNull RelativeLayout adRectangle2,
      @NonNull AdLayoutBinding adView, @NonNull AdLayoutBinding adViewBottom,
      @NonNull LinearLayout adViewLayout, @NonNull RelativeLayout adViewLayout1,
      @NonNull RelativeLayout adViewLayout2, @NonNull TextView allEpisodes,
      @NonNull TextView allShows, @NonNull CardView cardView1, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull TextView date1, @NonNull TextView date2,
      @NonNull TextView date3, @NonNull RelativeLayout header, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layoutAllepisodes, @NonNull RelativeLayout layoutAllshow,
      @NonNull LinearLayout layoutPopular, @NonNull LinearLayout layoutPriority,
      @NonNull LinearLayout layoutRecently, @NonNull TextView popularShows,
      @NonNull ProgressBar progressBar, @NonNull TextView recentlyUpdated,
      @NonNull RecyclerView rvLatestEpisodes, @NonNull RecyclerView rvPopularShow,
      @NonNull ScrollView scrollview, @NonNull LinearLayout share1, @NonNull LinearLayout share2,
      @NonNull LinearLayout share3, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView title1, @NonNull TextView title2, @NonNull TextView title3,
      @NonNull TextView tvHeader, @NonNull LinearLayout viewAllShows) {
    this.rootView = rootView;
    this.adRectangle1 = adRectangle1;
    this.adRectangle2 = adRectangle2;
    this.adView = adView;
    this.adViewBottom = adViewBottom;
    this.adViewLayout = adViewLayout;
    this.adViewLayout1 = adViewLayout1;
    this.adViewLayout2 = adViewLayout2;
    this.allEpisodes = allEpisodes;
    this.allShows = allShows;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.date1 = date1;
    this.date2 = date2;
    this.date3 = date3;
    this.header = header;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.ivBack = ivBack;
    this.layoutAllepisodes = layoutAllepisodes;
    this.layoutAllshow = layoutAllshow;
    this.layoutPopular = layoutPopular;
    this.layoutPriority = layoutPriority;
    this.layoutRecently = layoutRecently;
    this.popularShows = popularShows;
    this.progressBar = progressBar;
    this.recentlyUpdated = recentlyUpdated;
    this.rvLatestEpisodes = rvLatestEpisodes;
    this.rvPopularShow = rvPopularShow;
    this.scrollview = scrollview;
    this.share1 = share1;
    this.share2 = share2;
    this.share3 = share3;
    this.text1 = text1;
    this.text2 = text2;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.tvHeader = tvHeader;
    this.viewAllShows = viewAllShows;
  }

  /**
   * Returns the same root view that was given to bind; the binding holds no state other than the
   * view references set in the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false,
   * because attaching calls parent.addView.
   */
  @NonNull
  public static FragmentPodcastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters that fit it; attach is
    // false here and attachment is done explicitly below, so root stays the layout's own root
    // instead of the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_podcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception is thrown while
    // root may already sit inside parent.
    return bind(root);
  }

  /**
   * Works on any root whose tree holds every required id, whether it came from inflate or was
   * inflated elsewhere; the root must also be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentPodcastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Each step stores the id before looking it up, so after a null result and a break, id names
    // exactly the missing view; lookups after the first missing one never run, so only that first
    // id is reported.
    missingId: {
      id = R.id.adRectangle1;
      // findChildViewById returns null when no view with this id is found under rootView; the
      // declared local type fixes the cast, so a view of another class with the same id fails with
      // ClassCastException rather than null.
      RelativeLayout adRectangle1 = ViewBindings.findChildViewById(rootView, id);
      if (adRectangle1 == null) {
        break missingId;
      }

      id = R.id.adRectangle2;
      RelativeLayout adRectangle2 = ViewBindings.findChildViewById(rootView, id);
      if (adRectangle2 == null) {
        break missingId;
      }

      id = R.id.adView;
      // Looked up as a plain View because only the nested binding built from it is kept; the view
      // itself is not stored in a field.
      View adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }
      // The nested bind runs right after its container is found and before later lookups, so
      // anything it throws surfaces before the remaining views of this layout are checked.
      AdLayoutBinding binding_adView = AdLayoutBinding.bind(adView);

      id = R.id.adViewBottom;
      View adViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (adViewBottom == null) {
        break missingId;
      }
      AdLayoutBinding binding_adViewBottom = AdLayoutBinding.bind(adViewBottom);

      id = R.id.adViewLayout;
      LinearLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.adViewLayout1;
      RelativeLayout adViewLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout1 == null) {
        break missingId;
      }

      id = R.id.adViewLayout2;
      RelativeLayout adViewLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout2 == null) {
        break missingId;
      }

      id = R.id.allEpisodes;
      TextView allEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (allEpisodes == null) {
        break missingId;
      }

      id = R.id.allShows;
      TextView allShows = ViewBindings.findChildViewById(rootView, id);
      if (allShows == null) {
        break missingId;
      }

      // Snake-case resource ids such as card_view1 map to camelCase locals and fields such as
      // cardView1; renaming an id in the layout means changing both the R.id reference here and
      // the field.
      id = R.id.card_view1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.card_view2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.card_view3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.date1;
      TextView date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date2;
      TextView date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.date3;
      TextView date3 = ViewBindings.findChildViewById(rootView, id);
      if (date3 == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutAllepisodes;
      RelativeLayout layoutAllepisodes = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllepisodes == null) {
        break missingId;
      }

      id = R.id.layoutAllshow;
      RelativeLayout layoutAllshow = ViewBindings.findChildViewById(rootView, id);
      if (layoutAllshow == null) {
        break missingId;
      }

      id = R.id.layoutPopular;
      LinearLayout layoutPopular = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopular == null) {
        break missingId;
      }

      id = R.id.layoutPriority;
      LinearLayout layoutPriority = ViewBindings.findChildViewById(rootView, id);
      if (layoutPriority == null) {
        break missingId;
      }

      id = R.id.layoutRecently;
      LinearLayout layoutRecently = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecently == null) {
        break missingId;
      }

      id = R.id.popularShows;
      TextView popularShows = ViewBindings.findChildViewById(rootView, id);
      if (popularShows == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recentlyUpdated;
      TextView recentlyUpdated = ViewBindings.findChildViewById(rootView, id);
      if (recentlyUpdated == null) {
        break missingId;
      }

      id = R.id.rv_latest_episodes;
      RecyclerView rvLatestEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (rvLatestEpisodes == null) {
        break missingId;
      }

      id = R.id.rv_popular_show;
      RecyclerView rvPopularShow = ViewBindings.findChildViewById(rootView, id);
      if (rvPopularShow == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.share1;
      LinearLayout share1 = ViewBindings.findChildViewById(rootView, id);
      if (share1 == null) {
        break missingId;
      }

      id = R.id.share2;
      LinearLayout share2 = ViewBindings.findChildViewById(rootView, id);
      if (share2 == null) {
        break missingId;
      }

      id = R.id.share3;
      LinearLayout share3 = ViewBindings.findChildViewById(rootView, id);
      if (share3 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required id was found.
      id = R.id.viewAllShows;
      LinearLayout viewAllShows = ViewBindings.findChildViewById(rootView, id);
      if (viewAllShows == null) {
        break missingId;
      }

      // rootView itself is never looked up by id; it is cast to ConstraintLayout here, so a root
      // of another type throws ClassCastException only after all child lookups have succeeded.
      return new FragmentPodcastBinding((ConstraintLayout) rootView, adRectangle1, adRectangle2,
          binding_adView, binding_adViewBottom, adViewLayout, adViewLayout1, adViewLayout2,
          allEpisodes, allShows, cardView1, cardView2, cardView3, date1, date2, date3, header,
          image1, image2, image3, ivBack, layoutAllepisodes, layoutAllshow, layoutPopular,
          layoutPriority, layoutRecently, popularShows, progressBar, recentlyUpdated,
          rvLatestEpisodes, rvPopularShow, scrollview, share1, share2, share3, text1, text2,
          title1, title2, title3, tvHeader, viewAllShows);
    }
    // Turns the numeric id back into its full resource name for the message; for example, if date2
    // was missing, id still holds R.id.date2 and the name ends in id/date2, which points straight
    // at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned: leaving the labeled block by a break always ends here with
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
