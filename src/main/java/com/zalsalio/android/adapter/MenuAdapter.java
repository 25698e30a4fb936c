/*
 * Shows the navigation menu as a RecyclerView list, one row per menu key, and opens the matching
 * screen in HomeActivity when a row is tapped. The constructor picks the English or Hindi menu
 * keys and sections from MenuRoot according to the stored language. Each bind looks up the Section
 * for its key with findSection. A tap then opens a sectioned list, a web view, the auto screen or
 * an article list, or triggers the home tab, depending on the section's sub-list, key, base API
 * and listing fields.
 */
package com.zalsalio.android.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsalio.android.R;
import com.zalsalio.android.activity.HomeActivity;
import com.zalsalio.android.fragment.ArticleListFragment;
import com.zalsalio.android.fragment.AutoFragment;
import com.zalsalio.android.fragment.HomeFragment;
import com.zalsalio.android.fragment.SectionedArticleListFragment;
import com.zalsalio.android.fragment.WebviewFragment;
import com.zalsalio.android.model.menu.MenuRoot;
import com.zalsalio.android.model.menu.Section;
import com.zalsalio.android.model.menu.SubList;
import com.zalsalio.android.utility.AppUtil;
import com.zalsalio.android.utility.SharedPrefManager;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private MenuRoot menuRoot;
    /**
     * Ordered menu keys; their count sets the number of rows, and each key is resolved against
     * menuSections.
     */
    private List<String> menuStrings;
    private List<Section> menuSections;

    public MenuAdapter(Context mContext, MenuRoot menuRoot) {
        this.mContext = mContext;
        this.menuRoot = menuRoot;

        // The language choice is made once, here; a later language change does not affect an
        // adapter that already exists.
        if (SharedPrefManager.read("selected_language", "en").equalsIgnoreCase("en")) {
            menuStrings = menuRoot.getMenu();
            menuSections = menuRoot.getSections();
        } else {
            menuStrings = menuRoot.getMenu_Hindi();
            menuSections = menuRoot.getSections_Hindi();
        }
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {
        TextView tvMenuItem;

        public MenuViewHolder(View view) {
            super(view);
            tvMenuItem = (TextView) view.findViewById(R.id.tvMenuItem);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_menu, parent, false);

        return new MenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A menu string with no matching section gets a blank row with no click action, yet the
        // row still counts in getItemCount.
        final Section section = findSection(menuStrings.get(position));

        if (section != null) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;

            // Upper-cases only the first letter, so "business" shows as "Business"; the name must
            // be non-empty or substring throws.
            String tempMenuString = (section.getName().substring(0, 1).toUpperCase() + section.getName().substring(1));

            menuViewHolder.tvMenuItem.setText(tempMenuString);
            // The row's content description carries the section key rather than the display text.
            menuViewHolder.tvMenuItem.setContentDescription(section.getKey());

            menuViewHolder.tvMenuItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mContext instanceof HomeActivity) {
                        HomeActivity homeActivity = (HomeActivity) mContext;

                        // While the home screen is showing, taps on the home or Hindi top-stories
                        // entries do nothing.
                        if (homeActivity.getCurrentFragment() instanceof HomeFragment) {
                            if (section.getKey().equalsIgnoreCase("home")
                                    || section.getKey().equalsIgnoreCase("hinditopstories")) return;
                        }
                        // A tap on the section whose name already matches the subheader, ignoring
                        // case, does nothing, so the same screen is not loaded twice.
                        if (homeActivity.getSubheaderText().equalsIgnoreCase(section.getName())) {
                            return;
                        }
                    }

                    // A non-empty sub-list takes priority over the key and listing checks below.
                    if (section.getSubList() != null && section.getSubList().size() > 0) {

                        List<SubList> subList = new ArrayList<>();

                        // Each entry is rebuilt from four fields (base API, key, listing, name)
                        // into a fresh list for the fragment's arguments; other fields of the
                        // source entries are not copied.
                        for (SubList item : section.getSubList()) {
                            SubList localSub = new SubList();
                            localSub.setBaseAPI(item.getBaseAPI());
                            localSub.setKey(item.getKey());
                            localSub.setListing(item.getListing());
                            localSub.setName(item.getName());
                            subList.add(localSub);
                        }

                        Bundle args = new Bundle();
                        args.putString("title", menuViewHolder.tvMenuItem.getText().toString());
                        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) subList);
                        // The source string combines a fixed prefix and the key, for example
                        // "Menu|business" for the key "business".
                        args.putString("source", "Menu|" + section.getKey());
                        Fragment fragment = new SectionedArticleListFragment();
                        fragment.setArguments(args);
                        if (mContext instanceof HomeActivity) {
                            ((HomeActivity) mContext).loadFragment(fragment, null);
                        }
                    } else {
                        // For the "webview" key, the listing field holds the page URL instead of
                        // an API path.
                        if (section.getKey().equalsIgnoreCase("webview")) {
                            Fragment fragment = new WebviewFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("url", section.getListing());
                            bundle.putString("cat", "");
                            fragment.setArguments(bundle);
                            ((HomeActivity) mContext).loadFragment(fragment, null);
                        } else if (section.getKey().equalsIgnoreCase("expressdrives")) {
                            // The auto screen is loaded under the tag "Auto" instead of null,
                            // unlike the other fragments here.
                            Bundle bundle = new Bundle();
                            bundle.putString("source", "Menu");
                            Fragment fragment = new AutoFragment();
                            fragment.setArguments(bundle);
                            if (mContext instanceof HomeActivity) {
                                ((HomeActivity) mContext).loadFragment(fragment, "Auto");
                            }
                        } else {
                            // An article list opens only when both the base API and listing have
                            // text after trimming.
                            if (section.getBaseAPI().trim().length() > 0 && section.getListing().trim().length() > 0) {
                                // AppUtil.getBaseApi resolves the trimmed base-API name through
                                // menuRoot, and the untrimmed listing is appended directly to the
                                // result.
                                String url = AppUtil.getBaseApi(menuRoot, section.getBaseAPI().trim()) + section.getListing();
                                Bundle args = new Bundle();
                                args.putString("title", menuViewHolder.tvMenuItem.getText().toString());
                                args.putString("url", url);
                                args.putString("from", "Menu");
                                args.putBoolean("header", true);
                                args.putString("KEY_GA_KEY", section.getKey());
                                Fragment fragment = new ArticleListFragment();
                                fragment.setArguments(args);
                                if (mContext instanceof HomeActivity) {
                                    ((HomeActivity) mContext).loadFragment(fragment, null);
                                }
                            } else {
                                // With no sub-list and no usable URL, only the home keys do
                                // anything: they simulate a tap on the home tab; other keys ignore
                                // the tap.
                                if (section.getKey().equalsIgnoreCase("home")
                                        || section.getKey().equalsIgnoreCase("hinditopstories")) {
                                    ((HomeActivity) mContext).tvHome.performClick();
                                }
                            }
                        }
                    }
                }
            });
        } else {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            menuViewHolder.tvMenuItem.setText("");
            menuViewHolder.tvMenuItem.setContentDescription(null);
            // The listener is cleared because a recycled holder may still carry the click handler
            // of an earlier row.
            menuViewHolder.tvMenuItem.setOnClickListener(null);
        }
    }


    @Override
    public int getItemCount() {
        return menuStrings.size();
    }

    /**
     * Linear search with case-sensitive key equality; the first match wins when keys repeat, and
     * null means no section has that key.
     */
    private Section findSection(String menuKey) {
        for (Section section: menuSections) {
            if (section.getKey().equals(menuKey)) {
                return section;
            }
        }
        return null;
    }
}
