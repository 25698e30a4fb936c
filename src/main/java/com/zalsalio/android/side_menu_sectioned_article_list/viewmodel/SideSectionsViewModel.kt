/*
 * Hilt-injected view model that only holds the FERepository instance and exposes it, with no state
 * or logic of its own.
 */
package com.zalsalio.android.side_menu_sectioned_article_list.viewmodel

import androidx.lifecycle.ViewModel
import com.zalsalio.android.util.FERepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SideSectionsViewModel @Inject constructor(
    val feRepository: FERepository
) : ViewModel()
