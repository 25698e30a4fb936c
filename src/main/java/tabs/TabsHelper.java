/*
 * Applies the configured theme colours to a TabLayout: the toolbar colour when set, otherwise the
 * library's resource colours.
 */
package tabs;

import android.wl.paidlib.R;

import com.google.android.material.tabs.TabLayout;

import app.data.AppConfig;
import data.ThemeConfig;

/** Colours a TabLayout like the toolbar: the configured colours, else the library's defaults. */
public class TabsHelper {

    public static void setup(TabLayout tabLayout) {
        ThemeConfig theme = AppConfig.getInstance().getThemeConfig();
        int text = tabLayout.getResources().getColor(R.color.tabTextColor);
        // A toolbarColor of 0, meaning unset or unparsable in ThemeConfig, falls back to
        // R.color.rlColorPrimary.
        tabLayout.setBackgroundColor(theme.toolbarColor != 0 ? theme.toolbarColor : tabLayout.getResources().getColor(R.color.rlColorPrimary));
        // Normal and selected text share one colour, so only the indicator colour set next marks
        // the selected tab.
        tabLayout.setTabTextColors(text, text);
        tabLayout.setSelectedTabIndicatorColor(tabLayout.getResources().getColor(R.color.tabsIndicatorColor));
    }
}
