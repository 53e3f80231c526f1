/*
 * Declares an application-like subclass of BaseApplicationLike that adds no members.
 */
package com.zaldenor.dyfindmodule.debug

import com.dalsanor.withbiz.base.BaseApplicationLike

class FindModuleApplicationLike : BaseApplicationLike()
