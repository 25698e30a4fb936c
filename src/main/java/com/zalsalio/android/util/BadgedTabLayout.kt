package com.zalsalio.android.util

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The tab strip of the sectioned list screen (fragment_side_sectioned_article_list). Its callers
 * use it as a plain TabLayout, titled by a TabLayoutMediator.
 */
class BadgedTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.tabStyle
) : TabLayout(context, attrs, defStyleAttr)
