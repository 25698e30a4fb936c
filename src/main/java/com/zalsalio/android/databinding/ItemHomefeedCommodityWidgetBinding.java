/*
 * Gives typed access to the item_homefeed_commodity_widget layout: a ConstraintLayout root and 24
 * required children. They include a spinner, two inner ConstraintLayouts, label, value and
 * indicator text views named for gold, silver, petrol and diesel, a date text, a progress bar, a
 * plain view and a guideline. inflate creates the tree and passes it to bind. bind resolves every
 * child by ID, one after another, and either returns a binding that holds them all or throws
 * naming the first ID it could not find. The binding keeps no state beyond these final references.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;

public final class ItemHomefeedCommodityWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object bind received, cast to ConstraintLayout, and not
   * one of the 24 looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatSpinner, so bind assigns the view found under city_box to that type. A
   * different view class there fails with ClassCastException inside bind rather than being
   * reported as a missing view.
   */
  @NonNull
  public final AppCompatSpinner cityBox;

  /**
   * A ConstraintLayout inside the root, held separately from rootView.
   */
  @NonNull
  public final ConstraintLayout commodityHolder;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView dieselIndicator;

  @NonNull
  public final TextView dieselLabel;

  @NonNull
  public final TextView dieselValue;

  /**
   * Like every field here, this is non-null once the constructor runs, because bind builds the
   * binding only after every lookup has succeeded.
   */
  @NonNull
  public final TextView goldIndicator;

  @NonNull
  public final TextView goldIndicator22k;

  @NonNull
  public final TextView goldLabel;

  @NonNull
  public final TextView goldLabel22k;

  @NonNull
  public final ConstraintLayout goldLayout22k;

  @NonNull
  public final ConstraintLayout goldLayout24k;

  @NonNull
  public final TextView goldValue;

  @NonNull
  public final TextView goldValue22k;

  /**
   * A Guideline is a ConstraintLayout helper, yet it is required here like the other children, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenter;

  /**
   * Declared as plain View, so any view class under the line ID satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView petrolIndicator;

  @NonNull
  public final TextView petrolLabel;

  @NonNull
  public final TextView petrolValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView silverIndicator;

  @NonNull
  public final TextView silverLabel;

  @NonNull
  public final TextView silverValue;

  /**
   * The last ID checked, so its absence is reported only when every other child was found.
   */
  @NonNull
  public final TextView tvCategory;

  /**
   * Takes the 24 children in the same order bind finds them and stores each one without further
   * checks.
   */
  private ItemHomefeedCommodityWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatSpinner cityBox, @NonNull ConstraintLayout commodityHolder,
      @NonNull TextView dateTextView, @NonNull TextView dieselIndicator,
      @NonNull TextView dieselLabel, @NonNull TextView dieselValue, @NonNull TextView goldIndicator,
      @NonNull TextView goldIndicator22k, @NonNull TextView goldLabel,
      @NonNull TextView goldLabel22k, @NonNull ConstraintLayout goldLayout22k,
      @NonNull ConstraintLayout goldLayout24k, @NonNull TextView goldValue,
      @NonNull TextView goldValue22k, @NonNull Guideline guidelineCenter, @NonNull View line,
      @NonNull TextView petrolIndicator, @NonNull TextView petrolLabel,
      @NonNull TextView petrolValue, @NonNull ProgressBar progressBar,
      @NonNull TextView silverIndicator, @NonNull TextView silverLabel,
      @NonNull TextView silverValue, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.cityBox = cityBox;
    this.commodityHolder = commodityHolder;
    this.dateTextView = dateTextView;
    this.dieselIndicator = dieselIndicator;
    this.dieselLabel = dieselLabel;
    this.dieselValue = dieselValue;
    this.goldIndicator = goldIndicator;
    this.goldIndicator22k = goldIndicator22k;
    this.goldLabel = goldLabel;
    this.goldLabel22k = goldLabel22k;
    this.goldLayout22k = goldLayout22k;
    this.goldLayout24k = goldLayout24k;
    this.goldValue = goldValue;
    this.goldValue22k = goldValue22k;
    this.guidelineCenter = guidelineCenter;
    this.line = line;
    this.petrolIndicator = petrolIndicator;
    this.petrolLabel = petrolLabel;
    this.petrolValue = petrolValue;
    this.progressBar = progressBar;
    this.silverIndicator = silverIndicator;
    this.silverLabel = silverLabel;
    this.silverValue = silverValue;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomefeedCommodityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomefeedCommodityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching, if asked for, happens through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_homefeed_commodity_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomefeedCommodityWidgetBinding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the ID names, from city_box to tv_category. That
      // order decides which ID the exception reports when several children are missing.
      id = R.id.city_box;
      AppCompatSpinner cityBox = ViewBindings.findChildViewById(rootView, id);
      if (cityBox == null) {
        break missingId;
      }

      id = R.id.commodity_holder;
      ConstraintLayout commodityHolder = ViewBindings.findChildViewById(rootView, id);
      if (commodityHolder == null) {
        break missingId;
      }

      id = R.id.date_textView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.diesel_indicator;
      TextView dieselIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dieselIndicator == null) {
        break missingId;
      }

      id = R.id.diesel_label;
      TextView dieselLabel = ViewBindings.findChildViewById(rootView, id);
      if (dieselLabel == null) {
        break missingId;
      }

      id = R.id.diesel_value;
      TextView dieselValue = ViewBindings.findChildViewById(rootView, id);
      if (dieselValue == null) {
        break missingId;
      }

      id = R.id.gold_indicator;
      TextView goldIndicator = ViewBindings.findChildViewById(rootView, id);
      if (goldIndicator == null) {
        break missingId;
      }

      id = R.id.gold_indicator_22k;
      TextView goldIndicator22k = ViewBindings.findChildViewById(rootView, id);
      if (goldIndicator22k == null) {
        break missingId;
      }

      id = R.id.gold_label;
      TextView goldLabel = ViewBindings.findChildViewById(rootView, id);
      if (goldLabel == null) {
        break missingId;
      }

      id = R.id.gold_label_22k;
      TextView goldLabel22k = ViewBindings.findChildViewById(rootView, id);
      if (goldLabel22k == null) {
        break missingId;
      }

      // The two gold layouts are separate required containers. Their label, value and indicator
      // children are each looked up on their own, from rootView rather than from these layouts.
      id = R.id.gold_layout_22k;
      ConstraintLayout goldLayout22k = ViewBindings.findChildViewById(rootView, id);
      if (goldLayout22k == null) {
        break missingId;
      }

      id = R.id.gold_layout_24k;
      ConstraintLayout goldLayout24k = ViewBindings.findChildViewById(rootView, id);
      if (goldLayout24k == null) {
        break missingId;
      }

      id = R.id.gold_value;
      TextView goldValue = ViewBindings.findChildViewById(rootView, id);
      if (goldValue == null) {
        break missingId;
      }

      id = R.id.gold_value_22k;
      TextView goldValue22k = ViewBindings.findChildViewById(rootView, id);
      if (goldValue22k == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.petrol_indicator;
      TextView petrolIndicator = ViewBindings.findChildViewById(rootView, id);
      if (petrolIndicator == null) {
        break missingId;
      }

      id = R.id.petrol_label;
      TextView petrolLabel = ViewBindings.findChildViewById(rootView, id);
      if (petrolLabel == null) {
        break missingId;
      }

      id = R.id.petrol_value;
      TextView petrolValue = ViewBindings.findChildViewById(rootView, id);
      if (petrolValue == null) {
        break missingId;
      }

      // Example: a layout without progress_bar passes the nineteen lookups before this one, then
      // breaks here with id at R.id.progress_bar. The silver views and tv_category are never
      // searched.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.silver_indicator;
      TextView silverIndicator = ViewBindings.findChildViewById(rootView, id);
      if (silverIndicator == null) {
        break missingId;
      }

      id = R.id.silver_label;
      TextView silverLabel = ViewBindings.findChildViewById(rootView, id);
      if (silverLabel == null) {
        break missingId;
      }

      id = R.id.silver_value;
      TextView silverValue = ViewBindings.findChildViewById(rootView, id);
      if (silverValue == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The root cast assumes a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new ItemHomefeedCommodityWidgetBinding((ConstraintLayout) rootView, cityBox,
          commodityHolder, dateTextView, dieselIndicator, dieselLabel, dieselValue, goldIndicator,
          goldIndicator22k, goldLabel, goldLabel22k, goldLayout22k, goldLayout24k, goldValue,
          goldValue22k, guidelineCenter, line, petrolIndicator, petrolLabel, petrolValue,
          progressBar, silverIndicator, silverLabel, silverValue, tvCategory);
    }
    // getResourceName turns the integer ID into its full resource name, so the message shows the
    // layout's ID text rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
