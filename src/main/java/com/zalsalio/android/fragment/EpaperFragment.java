/*
 * Shows a fixed e-paper layout inside HomeActivity, hiding the back button when the view is
 * created.
 */
package com.zalsalio.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalsalio.android.R;
import com.zalsalio.android.activity.HomeActivity;

public class EpaperFragment extends Fragment {

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_epaper, null, false);
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showBackButton(false);
        }
        return rootView;
    }

    /**
     * Runs on every resume, so the home header and title come back after a screen that hid them.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showHomeHeader(true);
            ((HomeActivity) getActivity()).setSubHeader("E-Paper");
        }
    }
}
