/*
 * Binds the item_visual_stories layout: inflate builds the tree and passes its root to bind. bind
 * looks up a View, a TextView and two RecyclerViews by id, and only when all four are present does
 * it call the private constructor. A missing id stops bind at the first failure in lookup order
 * and raises a NullPointerException naming that id.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class ItemVisualStoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final RecyclerView visualStoriesTopRecyclerView;

  @NonNull
  public final RecyclerView visualStoryBottomRecyclerView;

  private ItemVisualStoriesBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull TextView tvCategory, @NonNull RecyclerView visualStoriesTopRecyclerView,
      @NonNull RecyclerView visualStoryBottomRecyclerView) {
    this.rootView = rootView;
    this.line = line;
    this.tvCategory = tvCategory;
    this.visualStoriesTopRecyclerView = visualStoriesTopRecyclerView;
    this.visualStoryBottomRecyclerView = visualStoryBottomRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisualStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisualStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching happens below,
    // and only when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_visual_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisualStoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id holds the id of the lookup in progress, so a break reports that one; the order line,
    // tv_category, top list, bottom list decides which id is named when several are missing.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Uses R.id.tv_category, a different id from the R.id.tvCategory read by the article detail
      // binding, even though both end up in fields named tvCategory.
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.visual_stories_top_recycler_view;
      RecyclerView visualStoriesTopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (visualStoriesTopRecyclerView == null) {
        break missingId;
      }

      id = R.id.visual_story_bottom_recycler_view;
      RecyclerView visualStoryBottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (visualStoryBottomRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all four lookups have passed.
      return new ItemVisualStoriesBinding((ConstraintLayout) rootView, line, tvCategory,
          visualStoriesTopRecyclerView, visualStoryBottomRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
