/*
 * Wraps the fragment_photo_detail_new layout, exposing seven child views plus the root as final
 * fields. Construction runs inflate, then bind, then the private constructor. bind checks the
 * children in a fixed order and throws on the first one that is absent, so no partly filled
 * instance is ever returned. The class only holds references and adds no listeners or state of its
 * own.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsalio.android.R;

public final class FragmentPhotoDetailNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView photoCount;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ViewPager2 vpPhotos;

  /**
   * Arguments are positional and five of them are ImageViews, so swapping two of those would still
   * compile and silently put the wrong view in a field.
   */
  private FragmentPhotoDetailNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivDownload, @NonNull ImageView ivShare, @NonNull ImageView next, @NonNull TextView photoCount, @NonNull ImageView previous, @NonNull ViewPager2 vpPhotos) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.next = next;
    this.photoCount = photoCount;
    this.previous = previous;
    this.vpPhotos = vpPhotos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater give the root layout
    // parameters from parent without adding it. The addView below does the attaching, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoDetailNewBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout has ivBack, ivDownload and ivShare but no next, the fourth step
    // breaks with id equal to R.id.next. The three views already found are discarded, and the
    // exception names next.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.photo_count;
      TextView photoCount = ViewBindings.findChildViewById(rootView, id);
      if (photoCount == null) {
        break missingId;
      }

      id = R.id.previous;
      ImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.vpPhotos;
      ViewPager2 vpPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpPhotos == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout, so bind throws ClassCastException for a tree whose
      // root is another type.
      return new FragmentPhotoDetailNewBinding((RelativeLayout) rootView, ivBack, ivDownload, ivShare, next, photoCount, previous, vpPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
