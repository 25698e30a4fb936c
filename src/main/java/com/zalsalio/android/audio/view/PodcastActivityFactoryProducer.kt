/*
 * Hands out the activity's default ViewModelProvider.Factory, reading it from the activity on each
 * call.
 */
package com.zalsalio.android.audio.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PodcastActivityFactoryProducer(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
