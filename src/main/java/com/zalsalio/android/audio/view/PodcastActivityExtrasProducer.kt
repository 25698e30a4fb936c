/*
 * Supplies CreationExtras for an activity-scoped ViewModel: the given producer's result, or the
 * activity's default extras when no producer was passed.
 */
package com.zalsalio.android.audio.view

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PodcastActivityExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: activity.defaultViewModelCreationExtras
    }
}
