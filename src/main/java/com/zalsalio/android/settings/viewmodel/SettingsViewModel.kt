package com.zalsalio.android.settings.viewmodel

import androidx.lifecycle.ViewModel
import com.zalsalio.android.util.FERepository
import javax.inject.Inject

/**
 * feRepository is a bare constructor parameter, so no member can reach it.
 */
class SettingsViewModel @Inject constructor(
    feRepository: FERepository
) : ViewModel()
