/*
 * `FERepository` extension that saves a non-null menu body through the DAO and then posts it to
 * `_menu`; a null body changes nothing.
 */
package com.zalsalio.android.util

import com.zalsalio.android.homeviewpager.model.MenuRoot
import retrofit2.Response

suspend fun FERepository.saveMenuResponse(result: Response<MenuRoot>) {
    val data = result.body()
    if (data != null){
        feDatabase.feDao().insertMenu(data)
        // `postValue` runs only after the insert returns, so observers see data that is already
        // saved; it can be called from a background thread.
        _menu.postValue(data)
    }
}
