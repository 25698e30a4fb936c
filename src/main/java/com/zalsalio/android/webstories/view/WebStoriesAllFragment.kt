package com.zalsalio.android.webstories.view

import dagger.hilt.android.AndroidEntryPoint

/**
 * The component's FragmentC injects this entry point (it has no members to inject). Nothing in the
 * app opens it, so it holds no view of its own.
 */
@AndroidEntryPoint
class WebStoriesAllFragment : Hilt_WebStoriesAllFragment()
