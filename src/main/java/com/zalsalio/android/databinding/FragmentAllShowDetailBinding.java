/*
 * Binds the views of the all-show-detail fragment layout. inflate builds the view tree from that
 * layout and passes its root to bind, which looks up each required child by id and wraps the two
 * ad includes and the header include in their own binding types. The finished object only holds
 * references: callers reach the views through its public fields and getRoot. bind can also be
 * called directly on a root inflated elsewhere, provided that root is a RelativeLayout containing
 * every required id.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class FragmentAllShowDetailBinding implements ViewBinding {
  /**
   * The same object getRoot returns. It stays private, so callers reach it through the ViewBinding
   * interface.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AdLayoutBinding adView;

  @NonNull
  public final AdLayoutBinding adViewBottom;

  @NonNull
  public final LinearLayout adViewLayout;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvAllShowsDetail;

  private FragmentAllShowDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AdLayoutBinding adView, @NonNull AdLayoutBinding adViewBottom,
      @NonNull LinearLayout adViewLayout, @NonNull HeaderBinding header,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvAllShowsDetail) {
    this.rootView = rootView;
    this.adView = adView;
    this.adViewBottom = adViewBottom;
    this.adViewLayout = adViewLayout;
    this.header = header;
    this.progressBar = progressBar;
    this.rvAllShowsDetail = rvAllShowsDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllShowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater can use parent to build layout params
    // while attachment happens only once, through addView. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_all_show_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllShowDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      View adView;
      // id is set before each lookup, so whenever the block is left it names the view just
      // searched for. Views are checked in field order, so if both progressBar and
      // rv_all_shows_detail are missing, only progressBar is reported.
      id = R.id.adView;
      adView = ViewBindings.findChildViewById(rootView, id);
      // A null include skips the nested if rather than using break. Both paths fall out of the
      // block and reach the throw with id still set.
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

          id = R.id.header;
          View header = ViewBindings.findChildViewById(rootView, id);
          if (header != null) {
            HeaderBinding binding_header = HeaderBinding.bind(header);
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
              break missingId;
            }

            id = R.id.rv_all_shows_detail;
            RecyclerView rvAllShowsDetail = ViewBindings.findChildViewById(rootView, id);
            if (rvAllShowsDetail == null) {
              break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout. Any other root type fails
            // here with ClassCastException, after every lookup has already passed.
            return new FragmentAllShowDetailBinding((RelativeLayout) rootView, binding_adView,
                binding_adViewBottom, adViewLayout, binding_header, progressBar, rvAllShowsDetail);
          }
        }
      }
    }
    // Converts the numeric id into its full resource name, so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
