/*
 * A second zero-argument callback that likewise does nothing when invoked.
 */
package com.zaldenor.dy_module_teamoments.activity

internal class EmptyVideoActionSecond : Function0<Unit> {
    override fun invoke() = Unit
}
