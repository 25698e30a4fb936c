/*
 * Wraps a function as a lifecycle Observer that forwards each value to it. Equality and hash code
 * follow the wrapped function, so two wrappers of the same function count as equal.
 */
package com.zalsalio.android.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class HomeActivitySamObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
