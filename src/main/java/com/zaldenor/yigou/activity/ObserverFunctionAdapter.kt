/*
 * Wraps a one-argument Kotlin function as a LiveData Observer and forwards each emitted value to
 * it. Equality and hash code come from the wrapped function, so two adapters around the same
 * function are equal.
 */
package com.zaldenor.yigou.activity

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter : Observer<Any?>, FunctionAdapter {
    private val function: Function1<Any?, Unit>

    constructor(function: Function1<Any?, Unit>) {
        this.function = function
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * The other object must be both an Observer and a FunctionAdapter, with an equal delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
