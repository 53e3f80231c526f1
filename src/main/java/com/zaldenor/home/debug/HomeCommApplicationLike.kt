/*
 * Hosts the home module's application-like class, adding nothing to its base.
 */
package com.zaldenor.home.debug

import com.dalsanor.withbiz.base.BaseApplicationLike

class HomeCommApplicationLike : BaseApplicationLike() {
}
