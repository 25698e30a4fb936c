/*
 * Binds the view_homefeed_market_insight layout, a LinearLayout root with a RecyclerView and a
 * category text. inflate builds the tree and passes it to bind. bind requires both children and
 * throws naming the first one not found; the fields then give typed access to both.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsalio.android.R;

public final class ViewHomefeedMarketInsightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView marketInsightRecyclerview;

  @NonNull
  public final TextView tvCategory;

  private ViewHomefeedMarketInsightBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView marketInsightRecyclerview, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.marketInsightRecyclerview = marketInsightRecyclerview;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomefeedMarketInsightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomefeedMarketInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. The view is attached afterwards only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_homefeed_market_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomefeedMarketInsightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.market_insight_recyclerview;
      RecyclerView marketInsightRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (marketInsightRecyclerview == null) {
        break missingId;
      }

      // Uses tv_category, the same id name as the photo-video binding. Lookups search only beneath
      // this rootView, so sharing an id name across layouts does not clash.
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new ViewHomefeedMarketInsightBinding((LinearLayout) rootView, marketInsightRecyclerview, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id that failed, for example the recycler view's id when that is the
    // one absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
