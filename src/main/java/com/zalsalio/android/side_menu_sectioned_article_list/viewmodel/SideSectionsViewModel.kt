package com.zalsalio.android.side_menu_sectioned_article_list.viewmodel

import androidx.lifecycle.ViewModel
import com.zalsalio.android.util.FERepository
import javax.inject.Inject

/**
 * Holds only the injected repository, which screens reach through feRepository.
 */
class SideSectionsViewModel @Inject constructor(
    val feRepository: FERepository
) : ViewModel()
