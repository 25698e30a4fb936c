/*
 * Binds the three views of the fragment_image_expanded layout to final fields: the PhotoView
 * expanded_imageview and the ImageViews cross and zoom_in_out. inflate creates the layout and
 * hands its root to bind. bind checks the ids in the order cross, expanded_imageview, zoom_in_out
 * and builds the object only when all three are found.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class FragmentImageExpandedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cross;

    /**
     * Declared with the PhotoView library class, so expanded_imageview must be that class in the
     * layout or the typed lookup in bind throws ClassCastException.
     */
    @NonNull
    public final PhotoView expandedImageview;

    @NonNull
    public final ImageView zoomInOut;

    private FragmentImageExpandedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cross,
            @NonNull PhotoView expandedImageview, @NonNull ImageView zoomInOut) {
        this.rootView = rootView;
        this.cross = cross;
        this.expandedImageview = expandedImageview;
        this.zoomInOut = zoomInOut;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The return type narrows ViewBinding's View to ConstraintLayout, so callers get that
        // class's methods without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentImageExpandedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImageExpandedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_image_expanded, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImageExpandedBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.cross;
            ImageView cross = ViewBindings.findChildViewById(rootView, id);
            if (cross == null) {
                break missingId;
            }

            id = R.id.expanded_imageview;
            PhotoView expandedImageview = ViewBindings.findChildViewById(rootView, id);
            if (expandedImageview == null) {
                break missingId;
            }

            id = R.id.zoom_in_out;
            ImageView zoomInOut = ViewBindings.findChildViewById(rootView, id);
            if (zoomInOut == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, and this cast is checked only after all three
            // lookups pass.
            return new FragmentImageExpandedBinding((ConstraintLayout) rootView, cross, expandedImageview, zoomInOut);
        }
        // If only zoom_in_out is absent, id still holds R.id.zoom_in_out and the message ends in
        // id/zoom_in_out. A missing cross is reported first even when the other two are also
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
