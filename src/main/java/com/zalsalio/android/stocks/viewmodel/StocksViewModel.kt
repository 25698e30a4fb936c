package com.zalsalio.android.stocks.viewmodel

import androidx.lifecycle.ViewModel
import com.zalsalio.android.util.FERepository
import javax.inject.Inject

/**
 * Holds the injected repository; declares no state or methods of its own.
 */
class StocksViewModel @Inject constructor(
    val feRepository: FERepository
) : ViewModel() {

}
