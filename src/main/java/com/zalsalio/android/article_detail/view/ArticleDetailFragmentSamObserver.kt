/*
 * Adapts a plain function to the Observer interface. Equality and hashing are based on the wrapped
 * function, so two adapters around the same function count as one observer when added or removed.
 */
package com.zalsalio.android.article_detail.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards each change to the wrapped function
internal class ArticleDetailFragmentSamObserver(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) {
    function(value)
  }

  override fun equals(other: Any?): Boolean =
      if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate()
      else false

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
