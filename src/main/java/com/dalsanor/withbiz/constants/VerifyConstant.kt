/*
 * Holds one plain val string, the Chinese label for ordering again.
 */
package com.dalsanor.withbiz.constants

object VerifyConstant {
    val BUY_AGAIN_STR = "再来一单"
}
