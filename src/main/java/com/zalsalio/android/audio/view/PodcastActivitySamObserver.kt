/*
 * Wraps a Kotlin function as a LiveData Observer, passing each emitted value straight to it.
 */
package com.zalsalio.android.audio.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class PodcastActivitySamObserver<T>(private val function: (T?) -> Unit) :
    Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the wrapped function to match equals, so two adapters around one function act as the
     * same key.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: T) {
        function(value)
    }
}
