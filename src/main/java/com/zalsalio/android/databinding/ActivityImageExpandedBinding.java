/*
 * Typed view binding for the activity_image_expanded layout. inflate builds the layout and passes
 * its root to bind, which finds the three child views by id and stores them, with the
 * ConstraintLayout root, in final fields. Lookup stops at the first view that is not found and
 * throws a NullPointerException naming that view's resource id, so a caller gets either a complete
 * binding or an exception.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class ActivityImageExpandedBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView cross;

  public final PhotoView expandedImageview;

  public final ImageView zoomInOut;

  private ActivityImageExpandedBinding(ConstraintLayout rootView,
      ImageView cross, PhotoView expandedImageview,
      ImageView zoomInOut) {
    this.rootView = rootView;
    this.cross = cross;
    this.expandedImageview = expandedImageview;
    this.zoomInOut = zoomInOut;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityImageExpandedBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityImageExpandedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand afterwards, so the view returned and
    // bound is the layout's own root rather than the parent. The parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_image_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityImageExpandedBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.expanded_imageview;
      PhotoView expandedImageview = ViewBindings.findChildViewById(rootView, id);
      if (expandedImageview == null) {
        break missingId;
      }

      id = R.id.zoom_in_out;
      ImageView zoomInOut = ViewBindings.findChildViewById(rootView, id);
      if (zoomInOut == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityImageExpandedBinding((ConstraintLayout) rootView, cross,
          expandedImageview, zoomInOut);
    }
    // Reached only through a break, with id still holding the first view that was not found.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
