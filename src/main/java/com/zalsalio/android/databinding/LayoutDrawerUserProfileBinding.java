/*
 * Gives typed access to the views of the layout_drawer_user_profile layout, a LinearLayout root
 * holding a header, profile images and text, two SwitchMaterial toggles, five views from textbig
 * to textsmallest and many more TextViews. inflate builds the view tree and passes it to bind.
 * bind looks up thirty children by id in a fixed order and stops at the first one that is missing,
 * throwing with that id's resource name. Otherwise it hands every view to the private constructor,
 * so each public field is set once and is non-null from then on.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private.
 */
public final class LayoutDrawerUserProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Not a looked-up child: bind sets this to the root view itself, so drawerRoot and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout drawerRoot;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView mySubscription;

  @NonNull
  public final ConstraintLayout notUserLoginLayout;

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
  public final SwitchMaterial switchNightMode;

  @NonNull
  public final SwitchMaterial switchOnOff;

  @NonNull
  public final TextView textbig;

  @NonNull
  public final TextView textbiggest;

  @NonNull
  public final TextView textnormal;

  @NonNull
  public final LinearLayout textsizeLayout;

  @NonNull
  public final TextView textsmall;

  @NonNull
  public final TextView textsmallest;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvFrontpageTopics;

  @NonNull
  public final TextView tvMarkAllUnread;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView userLoggedInVia;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RelativeLayout usernameHolder;

  /**
   * Stores the views without checking them, relying on bind having already rejected any null
   * lookup.
   */
  private LayoutDrawerUserProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout drawerRoot, @NonNull RelativeLayout header,
      @NonNull TextView mySubscription, @NonNull ConstraintLayout notUserLoginLayout,
      @NonNull ConstraintLayout premiumContainer, @NonNull ImageView profile,
      @NonNull ConstraintLayout profileContainer, @NonNull ShapeableImageView profileImage,
      @NonNull TextView profileTextView, @NonNull SwitchMaterial switchNightMode,
      @NonNull SwitchMaterial switchOnOff, @NonNull TextView textbig, @NonNull TextView textbiggest,
      @NonNull TextView textnormal, @NonNull LinearLayout textsizeLayout,
      @NonNull TextView textsmall, @NonNull TextView textsmallest, @NonNull TextView tvAboutUs,
      @NonNull TextView tvAppVersion, @NonNull TextView tvContactUs, @NonNull TextView tvFont,
      @NonNull TextView tvFrontpageTopics, @NonNull TextView tvMarkAllUnread,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRateUs, @NonNull TextView tvTerms,
      @NonNull TextView tvUserEmail, @NonNull TextView userLoggedInVia, @NonNull TextView userName,
      @NonNull RelativeLayout usernameHolder) {
    // rootView stays private and is reached through getRoot(), while the looked-up children are
    // public final fields.
    this.rootView = rootView;
    this.arrow = arrow;
    this.drawerRoot = drawerRoot;
    this.header = header;
    this.mySubscription = mySubscription;
    this.notUserLoginLayout = notUserLoginLayout;
    this.premiumContainer = premiumContainer;
    this.profile = profile;
    this.profileContainer = profileContainer;
    this.profileImage = profileImage;
    this.profileTextView = profileTextView;
    this.switchNightMode = switchNightMode;
    this.switchOnOff = switchOnOff;
    this.textbig = textbig;
    this.textbiggest = textbiggest;
    this.textnormal = textnormal;
    this.textsizeLayout = textsizeLayout;
    this.textsmall = textsmall;
    this.textsmallest = textsmallest;
    this.tvAboutUs = tvAboutUs;
    this.tvAppVersion = tvAppVersion;
    this.tvContactUs = tvContactUs;
    this.tvFont = tvFont;
    this.tvFrontpageTopics = tvFrontpageTopics;
    this.tvMarkAllUnread = tvMarkAllUnread;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateUs = tvRateUs;
    this.tvTerms = tvTerms;
    this.tvUserEmail = tvUserEmail;
    this.userLoggedInVia = userLoggedInVia;
    this.userName = userName;
    this.usernameHolder = usernameHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the inflater cannot generate parent-specific
    // layout params for the root; the caller adds the view somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false lets the inflater build layout params for that parent,
    // while the attach step below stays under the caller's control.
    View root = inflater.inflate(R.layout.layout_drawer_user_profile, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it. The view
    // is added before bind runs, so a missing child still throws after the view is already inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block turns every failed lookup into a jump to the throw below; the return
    // inside it runs only when all lookups succeed.
    missingId: {
      id = R.id.arrow;
      // findChildViewById is generic, so assigning its result casts it to the declared type. A
      // view with this id but of another class makes the line throw ClassCastException instead of
      // being reported as missing.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root is used as drawerRoot without a lookup, so id is left unchanged here. The cast
      // fails with ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout drawerRoot = (LinearLayout) rootView;

      // Lookups run in a fixed order and stop at the first miss. If both arrow and header were
      // absent, only arrow would be named in the exception.
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.my_subscription;
      TextView mySubscription = ViewBindings.findChildViewById(rootView, id);
      if (mySubscription == null) {
        break missingId;
      }

      id = R.id.not_user_login_layout;
      ConstraintLayout notUserLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (notUserLoginLayout == null) {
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

      // Both switches are looked up as SwitchMaterial, so the layout must declare them with that
      // class or a subclass.
      id = R.id.switchNightMode;
      SwitchMaterial switchNightMode = ViewBindings.findChildViewById(rootView, id);
      if (switchNightMode == null) {
        break missingId;
      }

      id = R.id.switchOnOff;
      SwitchMaterial switchOnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchOnOff == null) {
        break missingId;
      }

      // Each of the five views from textbig to textsmallest is checked separately; a layout that
      // drops any one of them makes the whole binding fail.
      id = R.id.textbig;
      TextView textbig = ViewBindings.findChildViewById(rootView, id);
      if (textbig == null) {
        break missingId;
      }

      id = R.id.textbiggest;
      TextView textbiggest = ViewBindings.findChildViewById(rootView, id);
      if (textbiggest == null) {
        break missingId;
      }

      id = R.id.textnormal;
      TextView textnormal = ViewBindings.findChildViewById(rootView, id);
      if (textnormal == null) {
        break missingId;
      }

      id = R.id.textsizeLayout;
      LinearLayout textsizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (textsizeLayout == null) {
        break missingId;
      }

      id = R.id.textsmall;
      TextView textsmall = ViewBindings.findChildViewById(rootView, id);
      if (textsmall == null) {
        break missingId;
      }

      id = R.id.textsmallest;
      TextView textsmallest = ViewBindings.findChildViewById(rootView, id);
      if (textsmallest == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvFont;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tvFrontpageTopics;
      TextView tvFrontpageTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvFrontpageTopics == null) {
        break missingId;
      }

      id = R.id.tvMarkAllUnread;
      TextView tvMarkAllUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkAllUnread == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvRateUs;
      TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRateUs == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The lookup uses the snake-case id tv_user_email while the field is tvUserEmail, so the id
      // in the layout must keep that exact name.
      id = R.id.tv_user_email;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.userLoggedInVia;
      TextView userLoggedInVia = ViewBindings.findChildViewById(rootView, id);
      if (userLoggedInVia == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all thirty looked-up children
      // were found.
      id = R.id.username_holder;
      RelativeLayout usernameHolder = ViewBindings.findChildViewById(rootView, id);
      if (usernameHolder == null) {
        break missingId;
      }

      // rootView and drawerRoot are the same object. Arguments must follow the constructor's
      // order: many share the TextView type, so a swap would still compile.
      return new LayoutDrawerUserProfileBinding((LinearLayout) rootView, arrow, drawerRoot, header,
          mySubscription, notUserLoginLayout, premiumContainer, profile, profileContainer,
          profileImage, profileTextView, switchNightMode, switchOnOff, textbig, textbiggest,
          textnormal, textsizeLayout, textsmall, textsmallest, tvAboutUs, tvAppVersion, tvContactUs,
          tvFont, tvFrontpageTopics, tvMarkAllUnread, tvPrivacyPolicy, tvRateUs, tvTerms,
          tvUserEmail, userLoggedInVia, userName, usernameHolder);
    }
    // id still holds the failed lookup, so getResourceName yields its package:type/entry name, for
    // example one ending in id/username_holder when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
