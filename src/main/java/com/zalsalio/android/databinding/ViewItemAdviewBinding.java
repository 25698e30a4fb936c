/*
 * Binds the view_item_adview layout, whose root is a LinearLayout, to typed references for its
 * three RelativeLayout children and one TextView. Both inflate methods end in bind, which looks up
 * the four ids in order and throws on the first one missing. A returned binding therefore has
 * every field non-null.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class ViewItemAdviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewLayout;

  @NonNull
  public final RelativeLayout adViewMid;

  @NonNull
  public final RelativeLayout containerDummy;

  @NonNull
  public final TextView text;

  private ViewItemAdviewBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout adViewLayout,
      @NonNull RelativeLayout adViewMid, @NonNull RelativeLayout containerDummy,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.adViewLayout = adViewLayout;
    this.adViewMid = adViewMid;
    this.containerDummy = containerDummy;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemAdviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemAdviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_item_adview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemAdviewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be named in the exception below.
    int id;
    // A missing view breaks out of this block before the constructor runs, leaving id set to that
    // view's resource id.
    missingId: {
      id = R.id.adViewLayout;
      RelativeLayout adViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (adViewLayout == null) {
        break missingId;
      }

      id = R.id.adViewMid;
      RelativeLayout adViewMid = ViewBindings.findChildViewById(rootView, id);
      if (adViewMid == null) {
        break missingId;
      }

      id = R.id.containerDummy;
      RelativeLayout containerDummy = ViewBindings.findChildViewById(rootView, id);
      if (containerDummy == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a LinearLayout
      // surfaces as ClassCastException, not as the missing-view message.
      return new ViewItemAdviewBinding((LinearLayout) rootView, adViewLayout, adViewMid,
          containerDummy, text);
    }
    // For example, with adViewLayout and adViewMid present but containerDummy absent, id still
    // holds R.id.containerDummy and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
