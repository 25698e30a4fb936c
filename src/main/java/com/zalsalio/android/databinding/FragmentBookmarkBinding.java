/*
 * Binds the fragment_bookmark layout, whose root is a DrawerLayout. Beneath it are a FrameLayout
 * drawer container, an included user-profile drawer and an included bookmark content layout.
 * bind() looks up the container and the two includes and wraps each include in its own binding
 * class. It also reuses the root as the drawerLayout field, so getRoot() and drawerLayout return
 * the same view.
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

public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout drawerContainer;

  @NonNull
  public final LayoutDrawerUserProfileBinding drawerContent;

  /**
   * This is the same object as rootView, exposed under the layout's own field name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LayoutFragmentBookmarkBinding mainContent;

  private FragmentBookmarkBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout drawerContainer, @NonNull LayoutDrawerUserProfileBinding drawerContent, @NonNull DrawerLayout drawerLayout, @NonNull LayoutFragmentBookmarkBinding mainContent) {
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
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached; attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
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
      // The drawer include is bound before main_content is looked up, so a view missing inside the
      // profile drawer throws from that binding's own bind.
      LayoutDrawerUserProfileBinding binding_drawerContent = LayoutDrawerUserProfileBinding.bind(drawerContent);

      // No lookup is done here because the root itself is the DrawerLayout; the cast throws
      // ClassCastException if the layout's root is another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_content;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      LayoutFragmentBookmarkBinding binding_mainContent = LayoutFragmentBookmarkBinding.bind(mainContent);

      return new FragmentBookmarkBinding((DrawerLayout) rootView, drawerContainer, binding_drawerContent, drawerLayout, binding_mainContent);
    }
    // id here is drawerContainer, drawer_content or main_content, whichever was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
