/*
 * Binds the header layout, a RelativeLayout root with two ImageViews, a LinearLayout and a
 * TextView, to final fields that callers read directly. The inflate methods create the tree from
 * R.layout.header and delegate to bind, and bind also works on a header tree the caller already
 * has. Each required child is looked up once, and any absent child aborts construction with an
 * exception.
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

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView menuText;

  @NonNull
  public final ImageView search;

  private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back, @NonNull LinearLayout backLayout, @NonNull TextView menuText, @NonNull ImageView search) {
    this.rootView = rootView;
    this.back = back;
    this.backLayout = backLayout;
    this.menuText = menuText;
    this.search = search;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the header root is returned without being placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach stays false gives the root its parent-based layout params. The
    // explicit addView that follows requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, which is what the error reports after a break.
    int id;
    // Checks back, backLayout, menuText, then search, stopping at the first null; for example, a
    // tree lacking backLayout and search reports backLayout.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backLayout;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.menuText;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new HeaderBinding((RelativeLayout) rootView, back, backLayout, menuText, search);
    }
    // The resource name of the failed id, such as com.zalsalio.android:id/search, is appended to
    // the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
