/*
 * Binds the item_multi_media_photo_video layout: a ConstraintLayout root holding a divider view,
 * two RecyclerViews and a category TextView. inflate builds the tree and passes it to bind. bind
 * resolves the four children in a fixed order and throws naming the first id that is not found.
 * The fields then give typed access to each child.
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

public final class ItemMultiMediaPhotoVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so widget-specific methods are not available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView photoMultiMediaBottomRecyclerView;

  @NonNull
  public final RecyclerView photoMultiMediaTopRecyclerView;

  @NonNull
  public final TextView tvCategory;

  private ItemMultiMediaPhotoVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View line, @NonNull RecyclerView photoMultiMediaBottomRecyclerView, @NonNull RecyclerView photoMultiMediaTopRecyclerView, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.line = line;
    this.photoMultiMediaBottomRecyclerView = photoMultiMediaBottomRecyclerView;
    this.photoMultiMediaTopRecyclerView = photoMultiMediaTopRecyclerView;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiMediaPhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiMediaPhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false only borrows its layout params; addView
    // below attaches the view when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multi_media_photo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiMediaPhotoVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is line, the bottom list, the top list, then tv_category. If, for example, both
    // lists are missing, only the bottom one is reported, because the break happens at the first
    // null.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.photo_multi_media_bottom_recycler_view;
      RecyclerView photoMultiMediaBottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoMultiMediaBottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.photo_multi_media_top_recycler_view;
      RecyclerView photoMultiMediaTopRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoMultiMediaTopRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Reached only when all four lookups are non-null, so every @NonNull field is set.
      return new ItemMultiMediaPhotoVideoBinding((ConstraintLayout) rootView, line, photoMultiMediaBottomRecyclerView, photoMultiMediaTopRecyclerView, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
