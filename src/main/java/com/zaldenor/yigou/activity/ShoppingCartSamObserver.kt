/*
 * Wraps a Kotlin function as a LiveData Observer and hands each onChanged value to that function.
 * Equality and hash code both come from the wrapped function, so two wrappers around the same
 * function compare equal.
 */
package com.zaldenor.yigou.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ShoppingCartSamObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?) {
    function(value)
  }

  override fun getFunctionDelegate(): Function<*> = function

  override fun equals(other: Any?): Boolean =
    if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
