/*
 * Shows one chip for each customizable topic and lets the user follow or unfollow it, keeping the
 * choice in shared preferences. onCreateView loads the followed and unfollowed key lists from the
 * "user_categories" and "user_categories_unfollow" entries. getTopics then takes the sections and
 * topic keys from the hosting HomeActivity's menu root, and inflateData builds the chips with
 * followed ones first. A chip click goes through saveOrRemoveTopics, which updates both in-memory
 * lists and writes both back as comma-joined strings. The back button pops this fragment, and the
 * save action also stores the selection and asks the target fragment to reload.
 */
package com.zalsalio.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsalio.android.R;
import com.zalsalio.android.activity.BaseActivity;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.model.menu.MenuRoot;
import com.zalsalio.android.model.menu.Section;
import com.zalsalio.android.utility.SharedPrefManager;
import com.zalsalio.android.views.TextviewRobotoMedium;
import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TopicsFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Root of the inflated layout. initViews and inflateData look up their views in it, so it must
     * be set before either runs.
     */
    private View rootView;
    private TextviewRobotoMedium tvSave;
    private ImageView ivBack;
    /**
     * Container that the chips are added to. It is cleared at the start of each inflateData call.
     */
    LinearLayout llListTopics;
    /**
     * Topic keys offered for customizing, taken from the menu root. Each chip's tag is an index
     * into this list, which is how a click finds its key.
     */
    private List<String> menuItems;
    private List<Section> sections;
    /**
     * Keys the user follows, as stored. Matching against them ignores case.
     */
    private List<String> selectedTopics;
    /**
     * Keys the user has unfollowed, loaded from and written back to the "user_categories_unfollow"
     * entry.
     */
    private List<String> unSelectedTopics;

    public static final int MAX_TOPICS = 12;


    private View.OnClickListener chipClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The Chip toggles its checked state before this listener runs, so isChecked is the
            // new state: checked means the user has just followed the topic.
            Chip chip = (Chip) view;
            // inflateData set the tag to the key's index in menuItems. For example, tag 1 with
            // menuItems [tech, sports] gives "sports".
            String key = menuItems.get((int) chip.getTag());
            if (chip.isChecked()) {
                // Only the label changes here. The chip keeps its place in the list until
                // inflateData rebuilds it.
                chip.setText("Following");
                saveOrRemoveTopics(key, true);
            } else {
                chip.setText("Follow");
                saveOrRemoveTopics(key, false);
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_topics, null, false);
        // Hiding the header and sending the screen event happen only inside a HomeActivity; other
        // hosts get neither.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity)getActivity()).showHomeHeader(false);
            BaseActivity.sendScreensGAFirebase(getActivity(), "Customize Topics", null, null, null);

        }
        selectedTopics = new ArrayList<>();
        String followed = SharedPrefManager.read("user_categories", "");
        // split drops trailing empty strings, so the trailing comma that saveOrRemoveTopics writes
        // adds no blank entry. For example, "sports,tech," gives [sports, tech].
        String[] followedKeys = followed.split(",");
        Collections.addAll(selectedTopics, followedKeys);

        unSelectedTopics = new ArrayList<>();
        String unfollowed = SharedPrefManager.read("user_categories_unfollow", "");
        String[] unfollowedKeys = unfollowed.split(",");
        Collections.addAll(unSelectedTopics, unfollowedKeys);

        // initViews must run before inflateData, because inflateData adds chips to llListTopics.
        initViews();
        getTopics();

        // sections stays null when the host is not a HomeActivity or has no menu root, and then no
        // chips are shown.
        if (sections != null) {
            inflateData();
        }

        return rootView;
    }

    void initViews() {
        ivBack = rootView.findViewById(R.id.ivBack);
        tvSave = rootView.findViewById(R.id.tvSave);
        llListTopics = rootView.findViewById(R.id.llListTopics);
        ivBack.setOnClickListener(TopicsFragment.this);
        // The save action is hidden. Follow changes are stored as each chip is clicked instead.
        tvSave.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeated on resume so the home header stays hidden when the user returns to this screen.
        if (getActivity() instanceof HomeActivity) {
            ((HomeActivity)getActivity()).showHomeHeader(false);
        }
    }

    /**
     * Reads the topic data from the host. Both fields stay unchanged when the host is not a
     * HomeActivity or its menu root is null.
     */
    void getTopics() {
        if (getActivity() instanceof HomeActivity) {
            MenuRoot menuRoot = ((HomeActivity)getActivity()).getMenuRoot();
            if (menuRoot != null) {
                sections = menuRoot.getSections();
                menuItems = menuRoot.getCustomize_User_Topics();
            }
        }
    }

    /**
     * Builds the chip list in two passes over the same sections: the first adds only followed
     * topics, the second only the rest, so followed chips come first. Within each pass the order
     * follows sections, not menuItems. Example: section keys [home, sports, tech], menuItems
     * [tech, sports] and followed [sports]. home is skipped, pass one adds a Sports chip tagged 1
     * and labelled Following, and pass two adds a Tech chip tagged 0 and labelled Follow.
     */
    void inflateData() {
        llListTopics.removeAllViews();
        //selected
        for (Section section : sections) {
            // The home and other-top-news sections never get a chip.
            if (!section.getKey().equalsIgnoreCase("home") && !section.getKey().equalsIgnoreCase("other-top-news")) {
                for (int i = 0; i < menuItems.size(); i++) {
                    // A section gets one chip for each menuItems entry whose key equals the
                    // section key, ignoring case.
                    if (section.getKey().equalsIgnoreCase(menuItems.get(i))) {
                        String key = menuItems.get(i);
                        // Upper-cases the first letter. The comparison below ignores case, so this
                        // does not change which topics match.
                        String keyUpperCase = key.substring(0, 1).toUpperCase() + key.substring(1);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_chips, null, false);
                        Chip chip = view.findViewById(R.id.chip);
                        chip.setTag(i);
                        TextView tvChipText = view.findViewById(R.id.tvTopicName);
                        // The chip shows the section's display name, while the key stays in
                        // menuItems behind the tag.
                        tvChipText.setText(section.getName());
                        for (String topic : selectedTopics) {
                            if (keyUpperCase.equalsIgnoreCase(topic)) {
                                chip.setChecked(true);
                                break;
                            }
                        }
                        chip.setOnClickListener(chipClickListener);
                        // Pass one keeps only followed chips. Unfollowed ones are inflated here
                        // but not added.
                        if (chip.isChecked()) {
                            chip.setText("Following");
                            llListTopics.addView(view);
                        }
                    }
                }
            }
        }
        //unselected
        for (Section section : sections) {
            // The second pass repeats the same matching as the first.
            if (!section.getKey().equalsIgnoreCase("home") && !section.getKey().equalsIgnoreCase("other-top-news")) {
                for (int i = 0; i < menuItems.size(); i++) {
                    if (section.getKey().equalsIgnoreCase(menuItems.get(i))) {
                        String key = menuItems.get(i);
                        String keyUpperCase = key.substring(0, 1).toUpperCase() + key.substring(1);
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_chips, null, false);
                        Chip chip = view.findViewById(R.id.chip);
                        chip.setTag(i);
                        TextView tvChipText = view.findViewById(R.id.tvTopicName);
                        tvChipText.setText(section.getName());
                        for (String topic : selectedTopics) {
                            if (keyUpperCase.equalsIgnoreCase(topic)) {
                                chip.setChecked(true);
                                break;
                            }
                        }
                        chip.setOnClickListener(chipClickListener);
                        // Only chips that matched no followed key are added here, so each matching
                        // chip appears in exactly one pass.
                        if (!chip.isChecked()) {
                            chip.setText("Follow");
                            llListTopics.addView(view);
                        }
                    }
                }
            }
        }
    }


    /**
     * Updates the lists for one key and rewrites both preference entries, even when neither list
     * changed. Any exception is swallowed, so a failure silently stops the remaining steps.
     */
    void saveOrRemoveTopics(String key, boolean isAdd) {
        String sectionName = null;
        try {
            // findSectionName matches the key ignoring case, like inflateData. With no
            // match the name stays null.
            sectionName = findSectionName(key);
            if (sectionName != null) {
                // Capitalizes the name for the toast, so "sports" becomes "Sports".
                sectionName = sectionName.substring(0, 1).toUpperCase() + sectionName.substring(1);
            }
            if (isAdd) {
                // The duplicate check here is an exact match, while the removal search below
                // ignores case.
                if (!selectedTopics.contains(key)) {
                    selectedTopics.add(key);
                    unSelectedTopics.remove(key);
                    Toast.makeText(getContext(), sectionName + " has been added to your front page", Toast.LENGTH_LONG).show();
                }
            } else {
                String storedTopic = null;
                // Finds the stored spelling of the key ignoring case, because remove needs an
                // equal string. For example, key "sports" removes a stored "Sports".
                for (String topic : selectedTopics) {
                    if (topic.equalsIgnoreCase(key)) {
                        storedTopic = topic;
                        break;
                    }
                }
                if (storedTopic != null) {
                    selectedTopics.remove(storedTopic);
                    // The key is appended without a duplicate check.
                    unSelectedTopics.add(key);
                    Toast.makeText(getContext(), sectionName + " has been removed from your front page", Toast.LENGTH_LONG).show();
                }
            }
            // Puts a comma after every entry, so [sports, tech] becomes "sports,tech,". An empty
            // list writes an empty string.
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < selectedTopics.size(); i++) {
                stringBuilder.append(selectedTopics.get(i));
                stringBuilder.append(",");
            }
            // The next write replaces this one, so the stored value ends up as the joined string.
            SharedPrefManager.write("user_categories", "");
            SharedPrefManager.write("user_categories", stringBuilder.toString());

            StringBuilder unfollowedBuilder = new StringBuilder();
            for (int i = 0; i < unSelectedTopics.size(); i++) {
                unfollowedBuilder.append(unSelectedTopics.get(i));
                unfollowedBuilder.append(",");
            }
            SharedPrefManager.write("user_categories_unfollow", "");
            SharedPrefManager.write("user_categories_unfollow", unfollowedBuilder.toString());

        } catch (Exception ex) {

        }
    }

    /**
     * Returns the name of the section whose key equals id, ignoring case. Returns null when none matches,
     * or when the host is not a HomeActivity with a menu root, since any exception is swallowed.
     */
    private String findSectionName(String id) {
        try {
            for (Section section : ((HomeActivity) getActivity()).getMenuRoot().getSections()) {
                if (section.getKey().equalsIgnoreCase(id)) {
                    return section.getName();
                }
            }
        } catch (Exception exception) {
        }
        return null;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // Sets the BaseFragment flag, then pops this fragment off the back stack.
                RESUME_FROM_ACTIVITY_AND_BACK = true;
                getActivity().getSupportFragmentManager().popBackStack();
                break;

            case R.id.tvSave:
                // Stores the followed list the same way saveOrRemoveTopics does. It then builds
                // event params whose source depends on the target fragment, pops this fragment and
                // tells the target to reload.
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < selectedTopics.size(); i++) {
                    stringBuilder.append(selectedTopics.get(i));
                    stringBuilder.append(",");
                }
                SharedPrefManager.write("user_categories", "");
                SharedPrefManager.write("user_categories", stringBuilder.toString());

                HashMap<String, String> params = new HashMap<>();
                if (getTargetFragment() instanceof SettingsFragment) {
                    params.put("source", "Settings");
                } else if (getTargetFragment() instanceof HomeFragment) {
                    params.put("source", "Home Screen");
                }
                params.put("categories_selected", stringBuilder.toString());
                params.put("city_chosen", "NA");
                // The target fragment is notified after the pop: SettingsFragment through
                // shouldDestroy, HomeFragment through refreshFeed.
                getActivity().getSupportFragmentManager().popBackStack();
                //reload the page
                if (getTargetFragment() instanceof SettingsFragment) {
                    ((SettingsFragment) getTargetFragment()).shouldDestroy();
                } else if (getTargetFragment() instanceof HomeFragment) {
                    ((HomeFragment) getTargetFragment()).refreshFeed();
                }
                Toast.makeText(getContext(), "Your front page has been updated. You can change your preferences from the settings tab.", Toast.LENGTH_SHORT).show();

                break;
        }
    }
}
