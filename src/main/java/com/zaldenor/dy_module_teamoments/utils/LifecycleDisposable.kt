/*
 * Ties a disposable to a Lifecycle so the disposable is disposed when the owner is destroyed.
 */
package com.zaldenor.dy_module_teamoments.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.Disposable

class LifecycleDisposable(private val lifecycle: Lifecycle, private val disposable: Disposable) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            disposable.dispose()
            // Unregistering after disposal means the observer acts once, and the lifecycle stops
            // referencing it and the disposable.
            lifecycle.removeObserver(this)
        }
    }
}

/** Binds the subscription to the lifecycle, when there is one, so ON_DESTROY disposes it. */
fun bindLifecycle(disposable: Disposable, lifecycle: Lifecycle?) {
    // With a null lifecycle, nothing is bound.
    lifecycle?.addObserver(LifecycleDisposable(lifecycle, disposable))
}
