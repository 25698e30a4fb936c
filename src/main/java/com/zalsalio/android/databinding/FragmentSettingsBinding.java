/*
 * Binds the settings screen layout to typed fields. The inflate overloads build the
 * fragment_settings view tree and hand it to bind, which fetches 23 required child views by id
 * below a LinearLayout root and passes them to the private constructor. Both inflate paths end in
 * bind, and the constructor is called only from bind's success path, so a binding exists only when
 * every listed view was found. Callers then read the public final fields and getRoot, none of
 * which change after construction.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which is how the ViewBinding interface exposes the
   * root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTopics;

  /**
   * The four SwitchMaterial fields are looked up as that exact type, so if the layout puts another
   * widget class under one of these ids, bind fails with a ClassCastException instead of the
   * missing-view message.
   */
  @NonNull
  public final SwitchMaterial switchNightMode;

  @NonNull
  public final SwitchMaterial switchOnOff;

  @NonNull
  public final SwitchMaterial switchSound;

  @NonNull
  public final SwitchMaterial switchVibration;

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
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMarkAllUnread;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRateUs;

  @NonNull
  public final TextView tvTerms;

  /**
   * Only bind calls this, and only after every lookup returned non-null. Argument order must match
   * bind's call exactly: many parameters share the TextView or LinearLayout type, so swapped
   * arguments would still compile but point fields at the wrong views.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout header,
      @NonNull ImageView ivBack, @NonNull LinearLayout llTopics,
      @NonNull SwitchMaterial switchNightMode, @NonNull SwitchMaterial switchOnOff,
      @NonNull SwitchMaterial switchSound, @NonNull SwitchMaterial switchVibration,
      @NonNull TextView textbig, @NonNull TextView textbiggest, @NonNull TextView textnormal,
      @NonNull LinearLayout textsizeLayout, @NonNull TextView textsmall,
      @NonNull TextView textsmallest, @NonNull TextView tvAboutUs, @NonNull TextView tvAppVersion,
      @NonNull TextView tvContactUs, @NonNull TextView tvFont, @NonNull TextView tvFrontpageTopics,
      @NonNull TextView tvHeader, @NonNull TextView tvMarkAllUnread,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvRateUs, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.llTopics = llTopics;
    this.switchNightMode = switchNightMode;
    this.switchOnOff = switchOnOff;
    this.switchSound = switchSound;
    this.switchVibration = switchVibration;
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
    this.tvHeader = tvHeader;
    this.tvMarkAllUnread = tvMarkAllUnread;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRateUs = tvRateUs;
    this.tvTerms = tvTerms;
  }

  /**
   * Returns the view that was passed to bind. The covariant return type narrows ViewBinding's View
   * to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false here, so a non-null parent only supplies layout params and
   * addView below does the attaching. With attachToParent true, parent must be non-null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so if bind then throws for a missing view, the
      // inflated tree is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id below rootView in field order, starting with header and ending with
   * tvTerms. The first id not found stops the search, and its resource name goes into the
   * exception, e.g. "Missing required view with ID: com.zalsalio.android:id/switchSound".
   * Ids after it are never checked.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below. Reaching
    // the return at its end is the only way to leave bind with a binding.
    missingId: {
      id = R.id.header;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id. Its result type is inferred from the variable, so a view of another class under this
      // id throws a ClassCastException at the assignment.
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llTopics;
      LinearLayout llTopics = ViewBindings.findChildViewById(rootView, id);
      if (llTopics == null) {
        break missingId;
      }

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

      id = R.id.switchSound;
      SwitchMaterial switchSound = ViewBindings.findChildViewById(rootView, id);
      if (switchSound == null) {
        break missingId;
      }

      id = R.id.switchVibration;
      SwitchMaterial switchVibration = ViewBindings.findChildViewById(rootView, id);
      if (switchVibration == null) {
        break missingId;
      }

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

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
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

      // The cast to LinearLayout happens only after all 23 lookups succeed, so a root of another
      // type fails here with a ClassCastException rather than the missing-view message.
      return new FragmentSettingsBinding((LinearLayout) rootView, header, ivBack, llTopics,
          switchNightMode, switchOnOff, switchSound, switchVibration, textbig, textbiggest,
          textnormal, textsizeLayout, textsmall, textsmallest, tvAboutUs, tvAppVersion, tvContactUs,
          tvFont, tvFrontpageTopics, tvHeader, tvMarkAllUnread, tvPrivacyPolicy, tvRateUs, tvTerms);
    }
    // id still holds the value assigned just before the failed check, so getResourceName resolves
    // the view that was missing. The String named missingId does not clash with the block label of
    // the same name, because Java keeps labels in a separate namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    // No object is constructed on this path, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
