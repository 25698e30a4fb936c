/*
 * Binds the full-screen video layout: a root ConstraintLayout holding a RelativeLayout and a
 * YouTubePlayerView. Both inflate overloads expand R.layout.activity_video_full_screen and hand
 * the root to bind. bind looks up youTubePlayerFullScreen first and youTubePlayerViewLayout
 * second. The first one not found is named in a NullPointerException, so a layout missing both
 * reports only the player.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityVideoFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final YouTubePlayerView youTubePlayerFullScreen;

  @NonNull
  public final RelativeLayout youTubePlayerViewLayout;

  private ActivityVideoFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull YouTubePlayerView youTubePlayerFullScreen,
      @NonNull RelativeLayout youTubePlayerViewLayout) {
    this.rootView = rootView;
    this.youTubePlayerFullScreen = youTubePlayerFullScreen;
    this.youTubePlayerViewLayout = youTubePlayerViewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so afterwards, and only when asked. This way bind
    // always receives the layout's own root rather than the parent. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_video_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.youTubePlayerFullScreen;
      YouTubePlayerView youTubePlayerFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerFullScreen == null) {
        break missingId;
      }

      id = R.id.youTubePlayerViewLayout;
      RelativeLayout youTubePlayerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerViewLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both children have been found, so a missing
      // child is reported before any wrong root type.
      return new ActivityVideoFullScreenBinding((ConstraintLayout) rootView,
          youTubePlayerFullScreen, youTubePlayerViewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
