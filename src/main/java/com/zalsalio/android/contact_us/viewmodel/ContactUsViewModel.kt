/*
 * Hilt-injected view model that only holds a public FERepository reference; it adds no state or
 * behaviour of its own.
 */
package com.zalsalio.android.contact_us.viewmodel

import androidx.lifecycle.ViewModel
import com.zalsalio.android.util.FERepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ContactUsViewModel @Inject constructor(
    val feRepository: FERepository
) : ViewModel()
