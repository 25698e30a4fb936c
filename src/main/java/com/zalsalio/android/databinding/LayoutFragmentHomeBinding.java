/*
 * Holds typed references to the views of the layout_fragment_home layout so callers can reach them
 * without looking each one up. The inflate methods build the view tree from that layout and pass
 * its top view to bind. bind finds each required child by id, checks that every one exists, and
 * hands them all to the private constructor. Because only bind creates instances, every public
 * field of a returned binding is non-null and refers to a view inside the tree that getRoot
 * returns. If any required view is absent, bind throws instead of returning a partly filled
 * object.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalsalio.android.R;
import com.zalsalio.android.util.BadgedTabLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutFragmentHomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is the same object as the public root field, since bind fills
   * both from the single view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout articleDetailHeader;

  @NonNull
  public final Button checkConn;

  @NonNull
  public final RelativeLayout countParent;

  @NonNull
  public final TextView countTextview;

  @NonNull
  public final View greyLine;

  @NonNull
  public final ImageView ivLiveIcon;

  @NonNull
  public final ImageView ivNotifications;

  @NonNull
  public final RelativeLayout liveIconContainer;

  @NonNull
  public final TextView noInternet;

  @NonNull
  public final RelativeLayout notificationContainer;

  @NonNull
  public final ConstraintLayout premiumContainer;

  @NonNull
  public final ImageView profile;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView profileTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Refers to the same ConstraintLayout as rootView, so any change made through one is seen
   * through the other.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BadgedTabLayout tabs;

  @NonNull
  public final ViewPager2 topMenuViewpager;

  @NonNull
  public final ImageView tvHeader;

  /**
   * Only bind calls this, after it has checked every argument for null; the references are stored
   * as given.
   */
  private LayoutFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout articleDetailHeader, @NonNull Button checkConn,
      @NonNull RelativeLayout countParent, @NonNull TextView countTextview,
      @NonNull View greyLine, @NonNull ImageView ivLiveIcon, @NonNull ImageView ivNotifications,
      @NonNull RelativeLayout liveIconContainer, @NonNull TextView noInternet,
      @NonNull RelativeLayout notificationContainer, @NonNull ConstraintLayout premiumContainer,
      @NonNull ImageView profile, @NonNull ConstraintLayout profileContainer,
      @NonNull ShapeableImageView profileImage, @NonNull TextView profileTextView,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout root, @NonNull BadgedTabLayout tabs,
      @NonNull ViewPager2 topMenuViewpager, @NonNull ImageView tvHeader) {
    this.rootView = rootView;
    this.articleDetailHeader = articleDetailHeader;
    this.checkConn = checkConn;
    this.countParent = countParent;
    this.countTextview = countTextview;
    this.greyLine = greyLine;
    this.ivLiveIcon = ivLiveIcon;
    this.ivNotifications = ivNotifications;
    this.liveIconContainer = liveIconContainer;
    this.noInternet = noInternet;
    this.notificationContainer = notificationContainer;
    this.premiumContainer = premiumContainer;
    this.profile = profile;
    this.profileContainer = profileContainer;
    this.profileImage = profileImage;
    this.profileTextView = profileTextView;
    this.progressBar = progressBar;
    this.root = root;
    this.tabs = tabs;
    this.topMenuViewpager = topMenuViewpager;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the top view's layout_ attributes get no
   * parent to resolve against, and the caller must add the view to a hierarchy itself.
   */
  @NonNull
  public static LayoutFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, goes to the inflater only so the top view's layout parameters are
   * built for it; attaching is done separately below. Passing true for attachToParent with a null
   * parent ends in a NullPointerException at addView.
   */
  @NonNull
  public static LayoutFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_home, parent, false);
    // Attaching here rather than through the inflater's own attach flag keeps the inflated view as
    // the value passed to bind; with that flag the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order below and fails on the first one that
   * is missing. For example, if check_conn is absent, id still holds R.id.check_conn when the
   * block is left, so the error names that resource and no later lookups run. rootView must be a
   * ConstraintLayout, or a ClassCastException is thrown once every lookup before the cast has
   * passed.
   */
  @NonNull
  public static LayoutFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labelled block to the error code after it, and only the
    // return at its end avoids that path. Each step sets id before searching so the error path
    // knows which view failed.
    missingId: {
      id = R.id.articleDetailHeader;
      RelativeLayout articleDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (articleDetailHeader == null) {
        break missingId;
      }

      id = R.id.check_conn;
      Button checkConn = ViewBindings.findChildViewById(rootView, id);
      if (checkConn == null) {
        break missingId;
      }

      id = R.id.count_parent;
      RelativeLayout countParent = ViewBindings.findChildViewById(rootView, id);
      if (countParent == null) {
        break missingId;
      }

      id = R.id.count_textview;
      TextView countTextview = ViewBindings.findChildViewById(rootView, id);
      if (countTextview == null) {
        break missingId;
      }

      id = R.id.grey_line;
      View greyLine = ViewBindings.findChildViewById(rootView, id);
      if (greyLine == null) {
        break missingId;
      }

      id = R.id.iv_live_icon;
      ImageView ivLiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveIcon == null) {
        break missingId;
      }

      id = R.id.ivNotifications;
      ImageView ivNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifications == null) {
        break missingId;
      }

      id = R.id.live_icon_container;
      RelativeLayout liveIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveIconContainer == null) {
        break missingId;
      }

      id = R.id.no_internet;
      TextView noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }

      id = R.id.notification_container;
      RelativeLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.premium_container;
      ConstraintLayout premiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumContainer == null) {
        break missingId;
      }

      id = R.id.profile;
      ImageView profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_container;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_text_view;
      TextView profileTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileTextView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The top view itself serves as root, so it needs no search and cannot be missing; this cast
      // is where a rootView of the wrong type fails.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tabs;
      BadgedTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.top_menu_viewpager;
      ViewPager2 topMenuViewpager = ViewBindings.findChildViewById(rootView, id);
      if (topMenuViewpager == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      ImageView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is passed twice, once as the private
      // rootView and once as root.
      return new LayoutFragmentHomeBinding((ConstraintLayout) rootView, articleDetailHeader,
          checkConn, countParent, countTextview, greyLine, ivLiveIcon, ivNotifications,
          liveIconContainer, noInternet, notificationContainer, premiumContainer, profile,
          profileContainer, profileImage, profileTextView, progressBar, root, tabs, topMenuViewpager,
          tvHeader);
    }
    // id still holds the value from the failed step, and getResourceName turns it into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
