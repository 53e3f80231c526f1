/*
 * Implementations react to a tapped card, given its context, id and number.
 */
package com.dalsanor.withbiz.qy.strategy

import android.content.Context

interface CardTypeInterface {
    fun click(context: Context?, id: String?, number: Int?)
}
