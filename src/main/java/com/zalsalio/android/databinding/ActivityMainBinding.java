/*
 * Typed view binding for the activity_main layout, whose root is a DrawerLayout holding a
 * FrameLayout and two included sub-layouts. bind looks up drawerContainer, drawer_content and
 * main_content in that order, and wraps each included view in its own ActivityMainDrawerBinding or
 * ActivityMainContentBinding, so nested views are reached through those fields. The first id that
 * is not found ends the lookup with a NullPointerException naming it.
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

public final class ActivityMainBinding implements ViewBinding {
  private final DrawerLayout rootView;

  public final FrameLayout drawerContainer;

  public final ActivityMainDrawerBinding drawerContent;

  public final DrawerLayout drawerLayout;

  public final ActivityMainContentBinding mainContent;

  private ActivityMainBinding(DrawerLayout rootView,
      FrameLayout drawerContainer, ActivityMainDrawerBinding drawerContent,
      DrawerLayout drawerLayout, ActivityMainContentBinding mainContent) {
    this.rootView = rootView;
    this.drawerContainer = drawerContainer;
    this.drawerContent = drawerContent;
    this.drawerLayout = drawerLayout;
    this.mainContent = mainContent;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means bind always receives this layout's
    // DrawerLayout root. When attachToParent is true, the parent must not be null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name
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
      // The nested bind checks its own child views and can throw its own missing-view exception
      // before main_content is ever looked up.
      ActivityMainDrawerBinding binding_drawerContent = ActivityMainDrawerBinding.bind(drawerContent);

      // drawerLayout is the root itself rather than a child found by id, so this field and
      // getRoot() return the same object.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.main_content;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // As with the drawer, a view missing inside the included content layout makes
      // ActivityMainContentBinding.bind throw here.
      ActivityMainContentBinding binding_mainContent = ActivityMainContentBinding.bind(mainContent);

      return new ActivityMainBinding((DrawerLayout) rootView, drawerContainer, binding_drawerContent,
          drawerLayout, binding_mainContent);
    }
    // Only reached by a break, with id set to the child that was not found. A failure inside a
    // nested bind is reported by that binding instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
