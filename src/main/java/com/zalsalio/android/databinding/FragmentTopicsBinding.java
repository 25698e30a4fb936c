/*
 * Wraps the fragment_topics layout, whose root is a LinearLayout holding a header with a back
 * icon, a text view and a container for topic rows. inflate creates the tree and delegates to
 * bind. bind looks up the four required children by id and throws on the first one missing, so an
 * instance always has every field set. No sub-layout bindings are involved.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class FragmentTopicsBinding implements ViewBinding {
  /**
   * Root type here is LinearLayout, unlike the RelativeLayout roots of the other screens; getRoot
   * returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout articleDetailHeader;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llListTopics;

  @NonNull
  public final TextView tvSave;

  private FragmentTopicsBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout articleDetailHeader, @NonNull ImageView ivBack,
      @NonNull LinearLayout llListTopics, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.articleDetailHeader = articleDetailHeader;
    this.ivBack = ivBack;
    this.llListTopics = llListTopics;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call and is performed afterward when requested, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with this id was not found.
    int id;
    // Lookups run from articleDetailHeader to tvSave, and id always holds the view being checked,
    // so a break reports that exact view.
    missingId: {
      id = R.id.articleDetailHeader;
      RelativeLayout articleDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailHeader == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llListTopics;
      LinearLayout llListTopics = ViewBindings.findChildViewById(rootView, id);
      if (llListTopics == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentTopicsBinding((LinearLayout) rootView, articleDetailHeader, ivBack,
          llListTopics, tvSave);
    }
    // Converts the failing id into its resource name, for example package:id/tvSave, and raises it
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
