package com.zaldenor.yigou.activity

import com.zaldenor.yigou.bean.CartBean

internal class ShoppingCartSetShopCartSelLambda(private val selected: Int, private val activity: ShoppingCartActivity) : Function2<Int, CartBean, Unit> {
  /**
   * Gives each item the same selected value and writes it back at index position.
   */
  override operator fun invoke(position: Int, myCartBean: CartBean): Unit {
    myCartBean.isSelected = selected
    activity.mShopCartAdapter.set(position, myCartBean)
  }
}
