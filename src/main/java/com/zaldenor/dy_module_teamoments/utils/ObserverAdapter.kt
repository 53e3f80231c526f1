/*
 * DisposableObserver with empty callbacks, bound at construction to an optional lifecycle that
 * disposes it on destroy.
 */
package com.zaldenor.dy_module_teamoments.utils

import androidx.lifecycle.Lifecycle
import io.reactivex.observers.DisposableObserver

open class ObserverAdapter<T : Any>(lifecycle: Lifecycle?) : DisposableObserver<T>() {
    override fun onNext(t: T) {}
    override fun onError(e: Throwable) {}
    override fun onComplete() {}

    init {
        bindLifecycle(this, lifecycle)
    }
}
