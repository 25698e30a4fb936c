/*
 * Binds the fragment_e_paper layout: a RelativeLayout root and three TextViews. The inflate
 * overloads build the tree and delegate to bind. bind resolves the three TextViews by ID. The
 * epaperRoot field is not looked up: it is the root itself, so it and rootView refer to the same
 * object.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FragmentEPaperBinding implements ViewBinding {
  @NotNull
  private final RelativeLayout rootView;

  /**
   * Holds the same reference as rootView, because bind fills it by casting the root.
   */
  @NotNull
  public final RelativeLayout epaperRoot;

  @NotNull
  public final TextView tvEPaper1;

  @NotNull
  public final TextView tvEPaper2;

  @NotNull
  public final TextView tvEpaperSignIn;

  private FragmentEPaperBinding(@NotNull RelativeLayout rootView,
      @NotNull RelativeLayout epaperRoot, @NotNull TextView tvEPaper1, @NotNull TextView tvEPaper2,
      @NotNull TextView tvEpaperSignIn) {
    this.rootView = rootView;
    this.epaperRoot = epaperRoot;
    this.tvEPaper1 = tvEPaper1;
    this.tvEPaper2 = tvEPaper2;
    this.tvEpaperSignIn = tvEpaperSignIn;
  }

  @Override
  @NotNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static FragmentEPaperBinding inflate(@NotNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NotNull
  public static FragmentEPaperBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params, since attachment is always false in this call.
    View root = inflater.inflate(R.layout.fragment_e_paper, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static FragmentEPaperBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      // This cast runs before id is first assigned. No break can happen until a lookup has set id,
      // so the error path always has an ID to report.
      RelativeLayout epaperRoot = (RelativeLayout) rootView;

      id = R.id.tv_e_paper_1;
      TextView tvEPaper1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEPaper1 == null) {
        break missingId;
      }

      id = R.id.tv_e_paper_2;
      TextView tvEPaper2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEPaper2 == null) {
        break missingId;
      }

      id = R.id.tv_epaper_sign_in;
      TextView tvEpaperSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvEpaperSignIn == null) {
        break missingId;
      }

      // This is reached only when all three TextViews are found.
      return new FragmentEPaperBinding((RelativeLayout) rootView, epaperRoot, tvEPaper1, tvEPaper2,
          tvEpaperSignIn);
    }
    // id names the first TextView whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
