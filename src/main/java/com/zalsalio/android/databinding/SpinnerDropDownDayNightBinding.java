/*
 * Wraps the spinner_drop_down_day_night layout, whose root is itself a TextView, in a binding
 * where getRoot and cityBox return the same object. The inflate overloads create the view and pass
 * it to bind, which only checks for null and casts the root; no child lookup happens.
 */
package com.zalsalio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsalio.android.R;

public final class SpinnerDropDownDayNightBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Always the same TextView instance as rootView, because bind passes the cast root for both.
     */
    @NonNull
    public final TextView cityBox;

    private SpinnerDropDownDayNightBinding(@NonNull TextView rootView, @NonNull TextView cityBox) {
        this.rootView = rootView;
        this.cityBox = cityBox;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SpinnerDropDownDayNightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpinnerDropDownDayNightBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching, when requested, is done by addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.spinner_drop_down_day_night, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerDropDownDayNightBinding bind(@NonNull View rootView) {
        // The @NonNull annotation is not enforced at run time, so this check gives a null root a
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type fails here with ClassCastException.
        TextView textView = (TextView) rootView;

        return new SpinnerDropDownDayNightBinding((TextView) rootView, textView);
    }
}
