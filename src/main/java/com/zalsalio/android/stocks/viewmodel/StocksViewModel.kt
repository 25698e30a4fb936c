/*
 * Hilt-injected view model that only holds a public FERepository reference and adds no behavior.
 */
package com.zalsalio.android.stocks.viewmodel

import androidx.lifecycle.ViewModel
import com.zalsalio.android.util.FERepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class StocksViewModel @Inject constructor(
    val feRepository: FERepository
) : ViewModel() {

}
