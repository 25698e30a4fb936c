/*
 * Binds the fragment_home layout, whose root is a DrawerLayout holding a FrameLayout container and
 * two nested layouts. The inflate overloads build the tree and pass its root to bind. bind finds
 * the container and the two nested roots by ID. It wraps each nested root in its own binding class
 * by calling that class's bind on the found view. drawerLayout is the root itself, so it and
 * rootView are the same object.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FragmentHomeBinding implements ViewBinding {
  @NotNull
  private final DrawerLayout rootView;

  @NotNull
  public final FrameLayout drawerContainer;

  /**
   * This is a binding object, not a view. Its views belong to the subtree found under
   * drawer_content.
   */
  @NotNull
  public final LayoutDrawerUserProfileBinding drawerContent;

  /**
   * Holds the same reference as rootView, because bind fills it by casting the root.
   */
  @NotNull
  public final DrawerLayout drawerLayout;

  /**
   * This is a binding built from the view found under main_content, giving typed access to that
   * nested subtree.
   */
  @NotNull
  public final LayoutFragmentHomeBinding mainContent;

  private FragmentHomeBinding(@NotNull DrawerLayout rootView,
      @NotNull FrameLayout drawerContainer, @NotNull LayoutDrawerUserProfileBinding drawerContent,
      @NotNull DrawerLayout drawerLayout, @NotNull LayoutFragmentHomeBinding mainContent) {
    this.rootView = rootView;
    this.drawerContainer = drawerContainer;
    this.drawerContent = drawerContent;
    this.drawerLayout = drawerLayout;
    this.mainContent = mainContent;
  }

  @Override
  @NotNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static FragmentHomeBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static FragmentHomeBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call, so the returned view is the DrawerLayout root and
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static FragmentHomeBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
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
      // The nested binding is created right after the view is found and before main_content is
      // searched, so this step runs first.
      LayoutDrawerUserProfileBinding binding_drawerContent = LayoutDrawerUserProfileBinding.bind(drawerContent);

      // No lookup happens here and id keeps drawer_content until main_content is tried.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_content;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // The second nested binding is built only after drawer_content has been found and bound.
      LayoutFragmentHomeBinding binding_mainContent = LayoutFragmentHomeBinding.bind(mainContent);

      // This is reached only when all three lookups succeed. The cast requires the layout's root
      // to be a DrawerLayout.
      return new FragmentHomeBinding((DrawerLayout) rootView, drawerContainer,
          binding_drawerContent, drawerLayout, binding_mainContent);
    }
    // id names the failing lookup. For example, if main_content is absent, the message names
    // main_content, even though both earlier steps succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
