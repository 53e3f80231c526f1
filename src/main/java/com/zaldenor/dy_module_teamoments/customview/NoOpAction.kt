package com.zaldenor.dy_module_teamoments.customview

/**
 * A single shared instance for callers needing a no-argument action that does nothing.
 */
internal object NoOpAction : Function0<Unit> {
    override fun invoke() {
      // Intentionally empty: No operation
    }
}
