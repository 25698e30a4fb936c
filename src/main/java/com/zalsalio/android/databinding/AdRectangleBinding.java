/*
 * Binds the rectangle ad layout: a RelativeLayout root with a RelativeLayout child under
 * R.id.adRectangle. Both inflate overloads expand R.layout.ad_rectangle and pass the root to bind,
 * which finds that child. If the child is absent, bind throws a NullPointerException carrying the
 * id's resource name.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class AdRectangleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout adRectangle;

  private AdRectangleBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout adRectangle) {
    this.rootView = rootView;
    this.adRectangle = adRectangle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so that bind gets the layout root; it is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdRectangleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adRectangle;
      // Unlike in AdLayoutBinding, the container here is a child found below the root, not the
      // root itself, so the two fields hold different views.
      RelativeLayout adRectangle = ViewBindings.findChildViewById(rootView, id);
      if (adRectangle == null) {
        break missingId;
      }

      return new AdRectangleBinding((RelativeLayout) rootView, adRectangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
