/*
 * Zero-argument callback that does nothing when invoked.
 */
package com.zaldenor.dy_module_teamoments.activity

internal class EmptyVideoAction : Function0<Unit> {
    override fun invoke() = Unit
}
