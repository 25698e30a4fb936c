/*
 * Binds the views of the activity_main_content layout to typed, final fields so callers can reach
 * them without looking up ids themselves. Either inflate overload inflates the layout, attaches
 * the result to the parent if asked, and passes the new root to bind. bind finds each required
 * child by id in a fixed order and builds the binding only when every lookup succeeds; otherwise
 * it throws with the resource name of the first id it could not find. After construction nothing
 * is reassigned, and getRoot returns the top-level ConstraintLayout.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/**
 * Each instance holds references into one inflated view tree, and only the private constructor
 * assigns the fields, so one binding never mixes views from two inflations.
 */
public final class ActivityMainContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bookmarkLayout;

  @NonNull
  public final View bottomNavSeparator;

  @NonNull
  public final ConstraintLayout bottomNavigationContainer;

  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout closeParent;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final LinearLayout epaperLayout;

  @NonNull
  public final FrameLayout fullScreenViewContainer;

  @NonNull
  public final FrameLayout fullScreenViewContainerFragment;

  @NonNull
  public final LinearLayout homeLayout;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivEpaper;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLiveTv;

  @NonNull
  public final ImageView ivMuteUnMute;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivStocks;

  @NonNull
  public final LinearLayout liveVideoLayout;

  @NonNull
  public final ImageView playStop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final LinearLayout stocksLayout;

  @NonNull
  public final TextView titleArticle;

  @NonNull
  public final LinearLayout ttsMusicPlayer;

  @NonNull
  public final TextView tvBookmark;

  @NonNull
  public final TextView tvEpaper;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLiveTv;

  @NonNull
  public final TextView tvSavedCount;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvStocks;

  @NonNull
  public final ImageView videoPlayerClose;

  @NonNull
  public final LinearLayout videoPlayerLayout;

  @NonNull
  public final View viewLine;

  @NonNull
  public final YouTubePlayerView youTubePlayerViewHome;

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional and many share
   * a type (ImageView, TextView, LinearLayout, FrameLayout), so swapping two same-typed arguments
   * here or in the call from bind still compiles but wires a field to the wrong view.
   */
  private ActivityMainContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bookmarkLayout, @NonNull View bottomNavSeparator,
      @NonNull ConstraintLayout bottomNavigationContainer,
      @NonNull ConstraintLayout buttonLayout, @NonNull ImageView close,
      @NonNull RelativeLayout closeParent, @NonNull FragmentContainerView container,
      @NonNull LinearLayout epaperLayout, @NonNull FrameLayout fullScreenViewContainer,
      @NonNull FrameLayout fullScreenViewContainerFragment, @NonNull LinearLayout homeLayout,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivEpaper, @NonNull ImageView ivHome,
      @NonNull ImageView ivLiveTv, @NonNull ImageView ivMuteUnMute, @NonNull ImageView ivSettings,
      @NonNull ImageView ivStocks, @NonNull LinearLayout liveVideoLayout,
      @NonNull ImageView playStop, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout settingsLayout, @NonNull LinearLayout stocksLayout,
      @NonNull TextView titleArticle, @NonNull LinearLayout ttsMusicPlayer,
      @NonNull TextView tvBookmark, @NonNull TextView tvEpaper, @NonNull TextView tvHome,
      @NonNull TextView tvLiveTv, @NonNull TextView tvSavedCount, @NonNull TextView tvSettings,
      @NonNull TextView tvStocks, @NonNull ImageView videoPlayerClose,
      @NonNull LinearLayout videoPlayerLayout, @NonNull View viewLine,
      @NonNull YouTubePlayerView youTubePlayerViewHome) {
    this.rootView = rootView;
    this.bookmarkLayout = bookmarkLayout;
    this.bottomNavSeparator = bottomNavSeparator;
    this.bottomNavigationContainer = bottomNavigationContainer;
    this.buttonLayout = buttonLayout;
    this.close = close;
    this.closeParent = closeParent;
    this.container = container;
    this.epaperLayout = epaperLayout;
    this.fullScreenViewContainer = fullScreenViewContainer;
    this.fullScreenViewContainerFragment = fullScreenViewContainerFragment;
    this.homeLayout = homeLayout;
    this.ivBookmark = ivBookmark;
    this.ivEpaper = ivEpaper;
    this.ivHome = ivHome;
    this.ivLiveTv = ivLiveTv;
    this.ivMuteUnMute = ivMuteUnMute;
    this.ivSettings = ivSettings;
    this.ivStocks = ivStocks;
    this.liveVideoLayout = liveVideoLayout;
    this.playStop = playStop;
    this.progressBar = progressBar;
    this.settingsLayout = settingsLayout;
    this.stocksLayout = stocksLayout;
    this.titleArticle = titleArticle;
    this.ttsMusicPlayer = ttsMusicPlayer;
    this.tvBookmark = tvBookmark;
    this.tvEpaper = tvEpaper;
    this.tvHome = tvHome;
    this.tvLiveTv = tvLiveTv;
    this.tvSavedCount = tvSavedCount;
    this.tvSettings = tvSettings;
    this.tvStocks = tvStocks;
    this.videoPlayerClose = videoPlayerClose;
    this.videoPlayerLayout = videoPlayerLayout;
    this.viewLine = viewLine;
    this.youTubePlayerViewHome = youTubePlayerViewHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent. Passing parent still lets the inflater create layout params from it. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached, so both paths report a missing
    // view the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityMainContentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Example: if the layout lacked tv_live_tv, every lookup through tvHome succeeds, id is left
    // at R.id.tv_live_tv, the break skips construction, and the message ends with that id's name
    // in the package:id/tv_live_tv form.
    missingId: {
      id = R.id.bookmarkLayout;
      // findChildViewById is generic and takes its type from the local variable, so a view of a
      // different class under this id passes the null check but fails with ClassCastException at
      // this assignment.
      LinearLayout bookmarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkLayout == null) {
        break missingId;
      }

      id = R.id.bottom_nav_separator;
      View bottomNavSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavSeparator == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_container;
      ConstraintLayout bottomNavigationContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationContainer == null) {
        break missingId;
      }

      id = R.id.button_layout;
      ConstraintLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.close_parent;
      RelativeLayout closeParent = ViewBindings.findChildViewById(rootView, id);
      if (closeParent == null) {
        break missingId;
      }

      id = R.id.container;
      // The layout must declare a FragmentContainerView, or a subclass of it, under this id; a
      // plain FrameLayout would fail the cast described above.
      FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.epaperLayout;
      LinearLayout epaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (epaperLayout == null) {
        break missingId;
      }

      id = R.id.full_screen_view_container;
      FrameLayout fullScreenViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenViewContainer == null) {
        break missingId;
      }

      id = R.id.full_screen_view_container_fragment;
      // This and fullScreenViewContainer are both FrameLayouts under separate ids, so only the id
      // keeps them apart.
      FrameLayout fullScreenViewContainerFragment = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenViewContainerFragment == null) {
        break missingId;
      }

      id = R.id.homeLayout;
      LinearLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivEpaper;
      ImageView ivEpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivEpaper == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_live_tv;
      ImageView ivLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTv == null) {
        break missingId;
      }

      id = R.id.iv_mute_unMute;
      ImageView ivMuteUnMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMuteUnMute == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivStocks;
      ImageView ivStocks = ViewBindings.findChildViewById(rootView, id);
      if (ivStocks == null) {
        break missingId;
      }

      id = R.id.live_video_layout;
      LinearLayout liveVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveVideoLayout == null) {
        break missingId;
      }

      id = R.id.play_stop;
      ImageView playStop = ViewBindings.findChildViewById(rootView, id);
      if (playStop == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.stocksLayout;
      LinearLayout stocksLayout = ViewBindings.findChildViewById(rootView, id);
      if (stocksLayout == null) {
        break missingId;
      }

      id = R.id.title_article;
      TextView titleArticle = ViewBindings.findChildViewById(rootView, id);
      if (titleArticle == null) {
        break missingId;
      }

      id = R.id.tts_music_player;
      LinearLayout ttsMusicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ttsMusicPlayer == null) {
        break missingId;
      }

      id = R.id.tvBookmark;
      TextView tvBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmark == null) {
        break missingId;
      }

      id = R.id.tvEpaper;
      TextView tvEpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvEpaper == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_live_tv;
      TextView tvLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTv == null) {
        break missingId;
      }

      id = R.id.tvSavedCount;
      TextView tvSavedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedCount == null) {
        break missingId;
      }

      id = R.id.tvSettings;
      TextView tvSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSettings == null) {
        break missingId;
      }

      id = R.id.tvStocks;
      TextView tvStocks = ViewBindings.findChildViewById(rootView, id);
      if (tvStocks == null) {
        break missingId;
      }

      id = R.id.videoPlayerClose;
      ImageView videoPlayerClose = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerClose == null) {
        break missingId;
      }

      id = R.id.video_player_layout;
      LinearLayout videoPlayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerLayout == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor only when this one also succeeds.
      id = R.id.youTubePlayerViewHome;
      // YouTubePlayerView comes from the androidyoutubeplayer library, so the layout must inflate
      // that class or a subclass of it under this id.
      YouTubePlayerView youTubePlayerViewHome = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerViewHome == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      return new ActivityMainContentBinding((ConstraintLayout) rootView, bookmarkLayout,
          bottomNavSeparator, bottomNavigationContainer, buttonLayout, close, closeParent,
          container, epaperLayout, fullScreenViewContainer, fullScreenViewContainerFragment,
          homeLayout, ivBookmark, ivEpaper, ivHome, ivLiveTv, ivMuteUnMute, ivSettings, ivStocks,
          liveVideoLayout, playStop, progressBar, settingsLayout, stocksLayout, titleArticle,
          ttsMusicPlayer, tvBookmark, tvEpaper, tvHome, tvLiveTv, tvSavedCount, tvSettings,
          tvStocks, videoPlayerClose, videoPlayerLayout, viewLine, youTubePlayerViewHome);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch by type must catch NullPointerException; the message carries the resource
    // name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
