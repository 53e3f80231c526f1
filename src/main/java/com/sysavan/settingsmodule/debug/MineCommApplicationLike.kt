/*
 * Open subclass that adds nothing to BaseApplicationLike.
 */
package com.sysavan.settingsmodule.debug

import com.dalsanor.withbiz.base.BaseApplicationLike

open class MineCommApplicationLike : BaseApplicationLike()
