/*
 * Hilt-injected ViewModel that takes an FERepository constructor argument but stores no field or
 * state.
 */
package com.zalsalio.android.settings.viewmodel

import androidx.lifecycle.ViewModel
import com.zalsalio.android.util.FERepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    feRepository: FERepository
) : ViewModel()
