/*
 * Links the astro_item layout to typed fields. inflate() builds the view tree and hands its root
 * to bind(), which finds the desc and title text views and stores them with the LinearLayout root.
 * Callers that already have the inflated view call bind() directly. A missing child id ends in a
 * NullPointerException that names that id.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsalio.android.R;

public final class AstroItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  private AstroItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the parent only supplies layout parameters; when
    // attachToParent is true, the addView below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.astro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstroItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after a break it names the view that was not
    // found; for example, desc present but title absent leaves id at R.id.title.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a LinearLayout.
      return new AstroItemBinding((LinearLayout) rootView, desc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
