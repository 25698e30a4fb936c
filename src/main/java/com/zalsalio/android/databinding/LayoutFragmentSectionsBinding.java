/*
 * Gives typed access to the views of the layout_fragment_sections layout. inflate builds the tree,
 * and bind checks that each required child exists before creating the binding through the private
 * constructor. Every public field of a returned binding is non-null, and root is the same
 * LinearLayout that getRoot returns.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class LayoutFragmentSectionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout countParent;

  @NonNull
  public final TextView countTextview;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivNotifications;

  @NonNull
  public final ImageView profile;

  /**
   * Same object as rootView; bind fills both from the one view it is given.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView tvHeader;

  private LayoutFragmentSectionsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout countParent, @NonNull TextView countTextview,
      @NonNull RelativeLayout header, @NonNull ImageView ivNotifications,
      @NonNull ImageView profile, @NonNull LinearLayout root, @NonNull RecyclerView rvCategories,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.countParent = countParent;
    this.countTextview = countTextview;
    this.header = header;
    this.ivNotifications = ivNotifications;
    this.profile = profile;
    this.root = root;
    this.rvCategories = rvCategories;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the top view's layout parameters here. Attaching happens below, so
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_fragment_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches in this order: count_parent, count_textview, header, ivNotifications, profile, then
   * the cast, then rvCategories and tvHeader. The first missing view stops the search, so if
   * header and rvCategories are both absent, only header is named in the error.
   */
  @NonNull
  public static LayoutFragmentSectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.count_parent;
      RelativeLayout countParent = ViewBindings.findChildViewById(rootView, id);
      if (countParent == null) {
        break missingId;
      }

      id = R.id.count_textview;
      TextView countTextview = ViewBindings.findChildViewById(rootView, id);
      if (countTextview == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivNotifications;
      ImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      // Needs rootView to be a LinearLayout, and is reached only after the first five lookups
      // succeed; otherwise a ClassCastException is thrown here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvCategories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new LayoutFragmentSectionsBinding((LinearLayout) rootView, countParent, countTextview,
          header, ivNotifications, profile, root, rvCategories, tvHeader);
    }
    // id holds the step that failed, so the message names the view that was missing rather than
    // the last id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
