/*
 * Lets the user pick a home city from the sub-list of the menu section keyed "shahar", drawn as
 * one radio button per city. onCreateView wires the views and pulls the city list from
 * HomeActivity's menu. Only when that list was found does it build the buttons and log the screen.
 * On save, the chosen key, its index, and the URL and name of the top-level section with the same
 * key go to shared preferences. "shahar" is also put at the front of the saved topic list when it
 * is absent, and the screen is popped.
 */
package com.zalsalio.android.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.zalsalio.android.R;
import com.zalsalio.android.activity.BaseActivity;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.model.menu.MenuRoot;
import com.zalsalio.android.model.menu.Section;
import com.zalsalio.android.model.menu.SubList;
import com.zalsalio.android.utility.AppUtil;
import com.zalsalio.android.utility.SharedPrefManager;
import com.zalsalio.android.views.TextviewRobotoMedium;

import java.util.List;

public class CityListFragment extends BaseFragment implements View.OnClickListener {

    private View rootView;
    private ImageView ivBack;
    private TextviewRobotoMedium tvSave;
    private RadioGroup rgCity;
    /**
     * Stays null when the host isn't HomeActivity, the menu isn't loaded or no section has the key
     * "shahar"; then no buttons are built and Save does nothing.
     */
    private List<SubList> cityList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_city_list, null, false);
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity) getActivity()).showHomeHeader(false);
        }
        initViews();
        // Must run after initViews and before the null check below, because it is what fills
        // cityList.
        getCityData();
        if (cityList != null) {
            inflateCityData();
            BaseActivity.sendScreensGAFirebase(getActivity(), "Customize City", null, null, null);
        }
        return rootView;
    }

    void initViews() {
        ivBack = rootView.findViewById(R.id.ivBack);
        tvSave = rootView.findViewById(R.id.tvSave);
        rgCity = rootView.findViewById(R.id.rgCity);
        ivBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    void getCityData() {
        if (getActivity() instanceof HomeActivity) {
            MenuRoot menuRoot = ((HomeActivity) getActivity()).getMenuRoot();
            if (menuRoot != null) {
                Section shaharSection = null;
                for (Section section : menuRoot.getSections()) {
                    // Only the first matching section is used, and the match ignores case.
                    if (section.getKey().equalsIgnoreCase("shahar")) {
                        shaharSection = section;
                        break;
                    }
                }
                if (shaharSection != null) {
                    cityList = shaharSection.getSubList();
                }
            }
        }
    }

    void inflateCityData() {
        // Clears old buttons so that a repeat call doesn't add duplicates.
        rgCity.removeAllViews();
        String city = SharedPrefManager.read("user_city", "");
        for (int i = 0; i < cityList.size(); i++) {
            SubList item = cityList.get(i);
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.radio_button_city, null);
            radioButton.setText(item.getName());
            // The button id is the list index, so the checked id read in onClick indexes straight
            // back into cityList.
            radioButton.setId(i);
            radioButton.setBackgroundColor(Color.TRANSPARENT);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            radioButton.setTag(item.getKey());
            // A saved key checks its matching button; with nothing saved, the "mumbai" entry is
            // the default. Example: a saved "" and list [delhi, mumbai] check id 1. A saved key
            // missing from the list checks nothing, so Save stays inert until the user picks a
            // city.
            if (city.trim().length() > 0 && city.equalsIgnoreCase(item.getKey())) {
                radioButton.setChecked(true);
            } else if (city.trim().length() == 0 && item.getKey().equalsIgnoreCase("mumbai")) {
                radioButton.setChecked(true);
            }
            rgCity.addView(radioButton);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                RESUME_FROM_ACTIVITY_AND_BACK = true;
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.tvSave:
                // getCheckedRadioButtonId returns -1 when no button is checked.
                if (cityList == null || rgCity.getCheckedRadioButtonId() < 0) {
                    break;
                }
                String cityKey = cityList.get(rgCity.getCheckedRadioButtonId()).getKey();
                SharedPrefManager.write("user_city", cityKey);
                SharedPrefManager.write("user_city_position", rgCity.getCheckedRadioButtonId());
                // getCityUrl also writes user_city_name as a side effect, on each call.
                if (getCityUrl(cityKey) != null) {
                    SharedPrefManager.write("user_city_url", getCityUrl(cityKey));
                }
                if (!isShaharSelectedInTopics()) {
                    String categories = SharedPrefManager.read("user_categories", "");
                    String[] selectedArray = categories.split(",");
                    // This return comes after the city has already been saved, but it skips
                    // popping the screen and the success toast.
                    if (selectedArray.length >= TopicsFragment.MAX_TOPICS) {
                        Toast.makeText(getContext(), getString(R.string.text_shahar_not_included), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    StringBuilder sb = new StringBuilder();
                    // Example: saved topics "a,b" become "shahar,a,b,", with each key followed by
                    // a comma.
                    sb.append("shahar");
                    sb.append(",");
                    for (int i = 0; i < selectedArray.length; i++) {
                        String key = selectedArray[i];
                        sb.append(key);
                        sb.append(",");
                    }
                    SharedPrefManager.write("user_categories", "");
                    SharedPrefManager.write("user_categories", sb.toString());
                }
                getActivity().getSupportFragmentManager().popBackStack();
                // Lets the settings screen that opened this one react to the change.
                if (getTargetFragment() instanceof SettingsFragment) {
                    ((SettingsFragment) getTargetFragment()).shouldDestroy();
                }
                Toast.makeText(getContext(), getString(R.string.text_city_updated), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * True when any comma-separated saved topic equals "shahar", ignoring case.
     */
    boolean isShaharSelectedInTopics() {
        String categories = SharedPrefManager.read("user_categories", "");
        String[] selectedArray = categories.split(",");
        for (int i = 0; i < selectedArray.length; i++) {
            String key = selectedArray[i];
            if (key.equalsIgnoreCase("shahar")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the city key against top-level section keys, not against the city sub-list. Returns
     * the section's base API joined with its listing path, or null if no section matches.
     */
    private String getCityUrl(String key) {
        HomeActivity homeActivity = (HomeActivity) getActivity();
        MenuRoot menuRoot = homeActivity.getMenuRoot();
        for (Section section : menuRoot.getSections()) {
            if (section.getKey().equalsIgnoreCase(key)) {
                SharedPrefManager.write("user_city_name", section.getName());
                return AppUtil.getBaseApi(menuRoot, section.getBaseAPI().trim()) + section.getListing();
            }
        }
        return null;
    }
}
