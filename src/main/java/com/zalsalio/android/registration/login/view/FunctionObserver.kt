/*
 * Wraps a one-argument function as a LiveData Observer, forwarding every change to it.
 */
package com.zalsalio.android.registration.login.view

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to a LiveData Observer.
internal class FunctionObserver(private val function: Function1<Any, Unit>) : FunctionAdapter,
    Observer<Any> {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(message: Any) {
        function.invoke(message)
    }

    /**
     * Equality compares the wrapped functions, so separate wrappers of one function count as
     * equal, and hashCode also uses the function to stay consistent.
     */
    override fun equals(other: Any?) =
        (other is Observer<*>) && (other is FunctionAdapter) && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode() = function.hashCode()
}
