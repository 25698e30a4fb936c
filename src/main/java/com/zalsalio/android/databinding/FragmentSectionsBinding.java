/*
 * Binds the fragment_sections layout, whose root is a DrawerLayout, to typed fields: a frame
 * container plus two nested bindings for the drawer content and the main content. inflate always
 * ends in bind, which finds each required child by id, wraps both sub-layouts in their own
 * bindings, and throws naming the first missing id.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class FragmentSectionsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout drawerContainer;

  @NonNull
  public final LayoutDrawerUserProfileBinding drawerContent;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LayoutFragmentSectionsBinding mainContent;

  private FragmentSectionsBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout drawerContainer, @NonNull LayoutDrawerUserProfileBinding drawerContent,
      @NonNull DrawerLayout drawerLayout, @NonNull LayoutFragmentSectionsBinding mainContent) {
    this.rootView = rootView;
    this.drawerContainer = drawerContainer;
    this.drawerContent = drawerContent;
    this.drawerLayout = drawerLayout;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters and attachment is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.drawerContainer;
      FrameLayout drawerContainer = ViewBindings.findChildViewById(rootView, id);
      if (drawerContainer == null) {
        break missingId;
      }

      id = R.id.drawer_content;
      View drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }
      // drawer_content is kept only as the nested LayoutDrawerUserProfileBinding built from the
      // found view.
      LayoutDrawerUserProfileBinding binding_drawerContent = LayoutDrawerUserProfileBinding.bind(drawerContent);

      // The drawer layout is the root itself, so it is cast rather than looked up and no id is set
      // for it; drawerLayout and rootView end up as the same object, and a root of another type
      // throws ClassCastException here, before main_content is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_content;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      LayoutFragmentSectionsBinding binding_mainContent = LayoutFragmentSectionsBinding.bind(mainContent);

      return new FragmentSectionsBinding((DrawerLayout) rootView, drawerContainer,
          binding_drawerContent, drawerLayout, binding_mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
