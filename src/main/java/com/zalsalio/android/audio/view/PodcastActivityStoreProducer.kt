/*
 * Returns the activity's ViewModelStore, so ViewModels fetched through it share that store.
 */
package com.zalsalio.android.audio.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PodcastActivityStoreProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
