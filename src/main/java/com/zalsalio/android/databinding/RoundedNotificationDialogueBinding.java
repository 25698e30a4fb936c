/*
 * Binds the views of the rounded_notification_dialogue layout to typed fields, so callers reach
 * them without repeated lookups. Either inflate overload creates the layout and hands its root to
 * bind. bind finds each of eight required children by ID under that root, casts the root to
 * ConstraintLayout and builds a holder of final references. A layout lacking any required child
 * fails at once in bind with a NullPointerException that names the missing ID.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsalio.android.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds eight public final child views plus the private root, all set once in the private
 * constructor, so an instance can only be obtained through inflate or bind.
 */
public final class RoundedNotificationDialogueBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns it typed as ConstraintLayout rather than plain
     * View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bellIcon;

    @NonNull
    public final ImageView bellImageview;

    /**
     * Held as a RelativeLayout, matching the type bind looks up under cancel_imageview, whatever
     * the field name suggests.
     */
    @NonNull
    public final RelativeLayout cancelImageview;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final MaterialButton enableButton;

    @NonNull
    public final RelativeLayout enableButtonLayout;

    @NonNull
    public final TextView header1;

    @NonNull
    public final TextView header2;

    private RoundedNotificationDialogueBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView bellIcon, @NonNull ImageView bellImageview,
                                               @NonNull RelativeLayout cancelImageview,
                                               @NonNull RelativeLayout contentLayout,
                                               @NonNull MaterialButton enableButton,
                                               @NonNull RelativeLayout enableButtonLayout,
                                               @NonNull TextView header1, @NonNull TextView header2) {
        this.rootView = rootView;
        this.bellIcon = bellIcon;
        this.bellImageview = bellImageview;
        this.cancelImageview = cancelImageview;
        this.contentLayout = contentLayout;
        this.enableButton = enableButton;
        this.enableButtonLayout = enableButtonLayout;
        this.header1 = header1;
        this.header2 = header2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoundedNotificationDialogueBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoundedNotificationDialogueBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true. parent is
        // still passed so the root's layout params are generated for that container, and the
        // attach is then done by hand below. When attachToParent is true, parent must be non-null,
        // or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.rounded_notification_dialogue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoundedNotificationDialogueBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Any lookup that returns null breaks out of this labeled block, skipping the return, and
        // control falls through to the throw below with id still holding the ID that failed. For
        // example, if bell_icon is found but bell_imageview is not, id is R.id.bell_imageview and
        // the children after it are never searched.
        missingId: {
            id = R.id.bell_icon;
            ImageView bellIcon = ViewBindings.findChildViewById(rootView, id);
            if (bellIcon == null) {
                break missingId;
            }

            id = R.id.bell_imageview;
            ImageView bellImageview = ViewBindings.findChildViewById(rootView, id);
            if (bellImageview == null) {
                break missingId;
            }

            id = R.id.cancel_imageview;
            RelativeLayout cancelImageview = ViewBindings.findChildViewById(rootView, id);
            if (cancelImageview == null) {
                break missingId;
            }

            id = R.id.content_layout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.enable_button;
            MaterialButton enableButton = ViewBindings.findChildViewById(rootView, id);
            if (enableButton == null) {
                break missingId;
            }

            id = R.id.enable_button_layout;
            RelativeLayout enableButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (enableButtonLayout == null) {
                break missingId;
            }

            id = R.id.header_1;
            TextView header1 = ViewBindings.findChildViewById(rootView, id);
            if (header1 == null) {
                break missingId;
            }

            id = R.id.header_2;
            TextView header2 = ViewBindings.findChildViewById(rootView, id);
            if (header2 == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed. The root cast to ConstraintLayout comes
            // last, so a wrong root type raises ClassCastException only after every child was
            // found.
            return new RoundedNotificationDialogueBinding((ConstraintLayout) rootView, bellIcon,
                    bellImageview, cancelImageview, contentLayout, enableButton, enableButtonLayout,
                    header1, header2);
        }
        // getResourceName turns the numeric ID back into its package:type/entry name, so the
        // message reads like "Missing required view with ID: …:id/bell_imageview" instead of a
        // bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
