/*
 * Shows the app menu as a vertical list with gray dividers, plus a settings row that opens
 * SettingsFragment. The list is filled at once from HomeActivity's menu if that is already loaded.
 * Otherwise the HomeActivity.MenuApiCallback getData callback supplies it later. Both paths go
 * through setMenuData, which builds the adapter from a detached copy of the menu.
 */
package com.zalsalio.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalio.android.R;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.adapter.MenuAdapter;
import com.zalsalio.android.model.menu.MenuRoot;

public class MenuFragment extends BaseFragment implements HomeActivity.MenuApiCallback {

    private View rootView;
    private RecyclerView rvCategories;
    private MenuAdapter menuAdapter;
    private HomeActivity homeActivity;

    RelativeLayout settings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_menu, null, false);
        initViews();
        return rootView;
    }

    void initViews() {
        rvCategories = rootView.findViewById(R.id.rvCategories);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvCategories.setLayoutManager(layoutManager);
        rvCategories.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new
                DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_gray));
        rvCategories.addItemDecoration(itemDecoration);

        settings = rootView.findViewById(R.id.settings);
        // Reads homeActivity only at click time, after it has been assigned below; the null check
        // covers a missing host.
        settings.setOnClickListener(view -> {
            SettingsFragment settingsFragment = new SettingsFragment();
            if(homeActivity != null)
            homeActivity.loadFragment(settingsFragment, null);
        });

        // Assigned after the listener is set; the settings click and onResume both rely on it.
        homeActivity = (HomeActivity) getActivity();
        if(homeActivity != null) {
            if(homeActivity.getMenuRoot() != null) {
                MenuRoot menuRoot = homeActivity.getMenuRoot();
            if (menuRoot != null)
                setMenuData(menuRoot);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(homeActivity != null)
        homeActivity.showHomeHeader(true);
    }

    private void setMenuData(MenuRoot menuRoot) {
        // Any exception during the fill is swallowed, leaving the list as it was.
        try {
            // Guards against the callback arriving after the fragment has been detached.
            if (isAdded() && getActivity() != null) {
                if (getActivity() instanceof HomeActivity) {
                    // copyFromRealm returns an unmanaged copy, so the adapter holds data that
                    // doesn't depend on the live Realm instance.
                    MenuRoot menuRootCopy = ((HomeActivity) getActivity()).fRealm.copyFromRealm(menuRoot);

                    if (menuRootCopy.isValid()) {
                        menuAdapter = new MenuAdapter(getContext(), menuRootCopy);
                        rvCategories.setAdapter(menuAdapter);
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void getData(MenuRoot menuRoot) {
        setMenuData(menuRoot);
    }
}
