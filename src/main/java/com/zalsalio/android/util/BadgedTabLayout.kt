package com.zalsalio.android.util

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The home and section tab strips: a TabLayout whose tabs can carry a text badge (a menu entry's
 * highlight). The badge colours apply to every badge shown.
 */
class BadgedTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabLayout(context, attrs) {

    private var badgeTextColors: ColorStateList? = null
    private var badgeBackgroundColors: ColorStateList? = null

    fun setBadgeText(index: Int, text: String?) {
        val tab = getTabAt(index) ?: return
        if (text.isNullOrEmpty()) tab.removeBadge() else {
            tab.orCreateBadge.text = text
            applyBadgeColors()
        }
    }

    fun setBadgeTextColors(colors: ColorStateList?) {
        badgeTextColors = colors
        applyBadgeColors()
    }

    fun setBadgeBackgroundColors(colors: ColorStateList?) {
        badgeBackgroundColors = colors
        applyBadgeColors()
    }

    private fun applyBadgeColors() {
        for (i in 0 until tabCount) {
            val badge = getTabAt(i)?.badge ?: continue
            badgeTextColors?.let { badge.badgeTextColor = it.defaultColor }
            badgeBackgroundColors?.let { badge.backgroundColor = it.defaultColor }
        }
    }
}
