/*
 * Wraps a function as a LiveData Observer that forwards each change to it. Equality and hash code
 * come from the wrapped function, so two wrappers around the same function compare equal.
 */
package com.zaldenor.dyfindmodule.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class SearchObserverFunction(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    final override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    final override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function

    final override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
