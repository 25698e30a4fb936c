package com.zalsalio.android.activity

import com.zalsalio.android.homeviewpager.model.MenuRoot

// Applies the menu loaded from the database and checks for a newer app version
internal fun HomeActivity.applyMenuRoot(menuRoot: MenuRoot?) {
    menuRoot?.let { sectionsAdapter.updateData(this@applyMenuRoot, "", it) }
    // A null menuRoot resets sections and menu strings to empty lists instead of keeping the old
    // ones.
    menuSections = menuRoot?.sections?.toMutableList() ?: mutableListOf()
    menuStrings = menuRoot?.menu ?: listOf()
    
    // Store the menu root in a class property for access in other methods
    this@applyMenuRoot.menuRoot = menuRoot?.let { menuRoot }

    // Offer an update when a newer version is published, otherwise load the ads feed
    menuRoot?.splashscreen?.let { splash ->
        // Version code of this build
        val currentVersion = 2025031811
        // Compared numerically with this build's code: 2025031812 offers an update, 2025031811
        // loads ads. A null version does neither.
        val newVersion = splash.versioncode
        if (newVersion != null) {
            if (currentVersion < newVersion) {
                // Only an explicit true forces the update; null or false shows the optional
                // dialog.
                if (splash.forceupdate == true) showForceUpdateDialog()
                else showUpdateDialog()
            } else {
                splash.adsAndroid?.let { getAdsFeed(it) }
            }
        }
    }
}
