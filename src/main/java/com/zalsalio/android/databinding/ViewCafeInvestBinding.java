/*
 * Binds the view_cafe_invest layout, rooted at a LinearLayout, to typed fields for a RecyclerView,
 * several LinearLayout sections, three TextViews and a plain View. inflate creates the layout and
 * passes it to bind. bind looks up eight required children by ID in a fixed order, stops at the
 * first one absent and throws a NullPointerException that names it. The root is exposed twice,
 * through getRoot and through the root field, and every reference is final once constructed.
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

public final class ViewCafeInvestBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout categoryLayout;

    /**
     * Declared as a plain View, so bind accepts any view type under this ID.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llDots;

    @NonNull
    public final LinearLayout moreLayout;

    /**
     * The same object as the private rootView, not a child; bind fills it by casting the root.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvEnd;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final RecyclerView vpPhotos;

    private ViewCafeInvestBinding(@NonNull LinearLayout rootView,
                                  @NonNull LinearLayout categoryLayout, @NonNull View line,
                                  @NonNull LinearLayout llDots, @NonNull LinearLayout moreLayout,
                                  @NonNull LinearLayout root, @NonNull TextView tvCategory,
                                  @NonNull TextView tvEnd, @NonNull TextView tvMore,
                                  @NonNull RecyclerView vpPhotos) {
        this.rootView = rootView;
        this.categoryLayout = categoryLayout;
        this.line = line;
        this.llDots = llDots;
        this.moreLayout = moreLayout;
        this.root = root;
        this.tvCategory = tvCategory;
        this.tvEnd = tvEnd;
        this.tvMore = tvMore;
        this.vpPhotos = vpPhotos;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCafeInvestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCafeInvestBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches directly, and parent only shapes the root's layout params.
        // attachToParent triggers a manual addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_cafe_invest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCafeInvestBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // A null lookup breaks out of this labeled block past the return, leaving id on the failed
        // ID for the error below. For example, with categoryLayout and line present but llDots
        // absent, the exception names llDots and moreLayout onward are never searched.
        missingId: {
            id = R.id.categoryLayout;
            LinearLayout categoryLayout = ViewBindings.findChildViewById(rootView, id);
            if (categoryLayout == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.llDots;
            LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
            if (llDots == null) {
                break missingId;
            }

            id = R.id.moreLayout;
            LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreLayout == null) {
                break missingId;
            }

            // The root is not looked up by ID but cast directly. A root that is not a LinearLayout
            // throws ClassCastException here, before tvCategory is searched.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tvCategory;
            TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
            if (tvCategory == null) {
                break missingId;
            }

            id = R.id.tvEnd;
            TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvEnd == null) {
                break missingId;
            }

            id = R.id.tvMore;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.vpPhotos;
            RecyclerView vpPhotos = ViewBindings.findChildViewById(rootView, id);
            if (vpPhotos == null) {
                break missingId;
            }

            // rootView is passed twice, once for the private root and once for the public root
            // field.
            return new ViewCafeInvestBinding((LinearLayout) rootView, categoryLayout, line,
                    llDots, moreLayout, root, tvCategory, tvEnd, tvMore, vpPhotos);
        }
        // Converts the failed numeric ID into its resource name so the message shows which view
        // was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
