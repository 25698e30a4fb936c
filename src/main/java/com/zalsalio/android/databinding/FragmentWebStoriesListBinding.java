/*
 * Collects the root RelativeLayout of the fragment_web_stories_list layout together with five of
 * its descendants, including a RecyclerView and a header TextView. Callers get an instance either
 * by inflating the layout resource, which then delegates to bind, or by calling bind on a tree
 * they already have. bind either finds every required view or throws, so a returned binding never
 * holds a null field.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsalio.android.R;

public final class FragmentWebStoriesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Looked up under the resource id recycler_view_web_stories, so that name, not the field name,
   * appears in the error when this view is absent.
   */
  @NonNull
  public final RecyclerView recyclerViewWebStories;

  @NonNull
  public final TextView tvHeader;

  private FragmentWebStoriesListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout header, @NonNull ImageView ivBack, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewWebStories, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.recyclerViewWebStories = recyclerViewWebStories;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebStoriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root is neither given parent layout params nor
    // added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebStoriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater, and attaching is done by hand so
    // that bind runs on the root view itself. A true flag with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.fragment_web_stories_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebStoriesListBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in the order header, ivBack, progressBar, recycler_view_web_stories,
    // tvHeader. For example, if both ivBack and tvHeader are absent, the loop stops at ivBack, and
    // only that id is reported.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_web_stories;
      RecyclerView recyclerViewWebStories = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewWebStories == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so binding a tree whose root is another type
      // throws ClassCastException.
      return new FragmentWebStoriesListBinding((RelativeLayout) rootView, header, ivBack, progressBar, recyclerViewWebStories, tvHeader);
    }
    // id still carries the value set just before the failed lookup, and getResourceName turns it
    // into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
