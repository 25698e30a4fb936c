/*
 * Holds direct references to the views of the all-shows fragment layout: two ad includes, an ad
 * container, a list container with its text label, the header include, a progress bar and the
 * list. inflate builds the layout and hands the root to bind. bind checks each required id in turn
 * and fails with a NullPointerException naming the first one absent. Include views are wrapped in
 * their own binding types, so callers reach their children through adView, adViewBottom and header
 * rather than through raw views.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class FragmentAllShowsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdLayoutBinding adView;

  @NonNull
  public final AdLayoutBinding adViewBottom;

  @NonNull
  public final LinearLayout adViewLayout;

  @NonNull
  public final LinearLayout allShows;

  @NonNull
  public final TextView allShowsText;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAllshows;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees that every
   * field is non-null.
   */
  private FragmentAllShowsBinding(@NonNull RelativeLayout rootView, @NonNull AdLayoutBinding adView,
      @NonNull AdLayoutBinding adViewBottom, @NonNull LinearLayout adViewLayout,
      @NonNull LinearLayout allShows, @NonNull TextView allShowsText,
      @NonNull HeaderBinding header, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvAllshows) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewBottom = adViewBottom;
    this.adViewLayout = adViewLayout;
    this.allShows = allShows;
    this.allShowsText = allShowsText;
    this.header = header;
    this.progressBar = progressBar;
    this.rvAllshows = rvAllshows;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllShowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that want a detached root and will place it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllShowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below instead of the inflater's third argument, so the root is
    // added exactly once. Passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.fragment_all_shows, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllShowsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      View adView;
      // The order of these lookups decides which id is reported when several are missing. For
      // example, a layout lacking both allShows and allShowsText reports allShows, because that id
      // is checked first and the break leaves id unchanged.
      id = R.id.adView;
      adView = ViewBindings.findChildViewById(rootView, id);
      // Include views use a nested if, while plain views use break. A failed check of either kind
      // ends at the same throw below.
      if (adView != null) {
        AdLayoutBinding binding_adView = AdLayoutBinding.bind(adView);
        id = R.id.adViewBottom;
        View adViewBottom = ViewBindings.findChildViewById(rootView, id);
        if (adViewBottom != null) {
          AdLayoutBinding binding_adViewBottom = AdLayoutBinding.bind(adViewBottom);
          id = R.id.adViewLayout;
          LinearLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
          if (adViewLayout == null) {
            break missingId;
          }

          // allShows and allShowsText are plain views, so they are stored as found, with no extra
          // binding wrapper.
          id = R.id.allShows;
          LinearLayout allShows = ViewBindings.findChildViewById(rootView, id);
          if (allShows == null) {
            break missingId;
          }

          id = R.id.allShowsText;
          TextView allShowsText = ViewBindings.findChildViewById(rootView, id);
          if (allShowsText == null) {
            break missingId;
          }

          id = R.id.header;
          View header = ViewBindings.findChildViewById(rootView, id);
          if (header != null) {
            HeaderBinding binding_header = HeaderBinding.bind(header);
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
              break missingId;
            }

            id = R.id.rv_allshows;
            RecyclerView rvAllshows = ViewBindings.findChildViewById(rootView, id);
            if (rvAllshows == null) {
              break missingId;
            }

            // The root is cast to RelativeLayout only after every child has been found, so a wrong
            // root type surfaces as ClassCastException, not as a missing-view error.
            return new FragmentAllShowsBinding((RelativeLayout) rootView, binding_adView,
                binding_adViewBottom, adViewLayout, allShows, allShowsText, binding_header,
                progressBar, rvAllshows);
          }
        }
      }
    }
    // By this point id holds the last id assigned before the block was left. getResourceName
    // expands it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
