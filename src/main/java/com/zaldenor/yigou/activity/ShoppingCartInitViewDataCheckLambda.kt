/*
 * Turns a single item's check change into a setCheckItem call by wrapping the one cartRecId in a
 * list.
 */
package com.zaldenor.yigou.activity

internal class ShoppingCartInitViewDataCheckLambda(private val activity: ShoppingCartActivity) : Function2<String, Int, Unit> {
  override operator fun invoke(cartRecId: String, isSelected: Int): Unit = activity.setCheckItem(arrayListOf(cartRecId), isSelected)
}
