/*
 * Opens the promotion goods dialog from a ShopCartInfo suggestion. The bottom bar switches to
 * totals, and the dialog shows over the root view. It then loads products for the suggestion's
 * activity id and binds the suggestion with the summary's total discount.
 */
package com.zaldenor.yigou.activity

import android.view.View
import com.zaldenor.yigou.bean.ShopCartInfo

internal class ShoppingCartInitViewDataSuggestionLambda(private val activity: ShoppingCartActivity) : Function1<ShopCartInfo, Unit> {
  override operator fun invoke(cartInfo: ShopCartInfo): Unit {
    activity.binding.shoppingCartBottomLayout.shoppingCartEditLayout.visibility = View.GONE
    activity.binding.shoppingCartBottomLayout.shoppingCartTotalLayout.visibility = View.VISIBLE
    activity.promotionGoodsDialog.run {
      show(activity.binding.root, activity.getViewTopToRealBottom())
    }
    val suggestion = cartInfo.suggestion
    // A null suggestion passes a null activity id here.
    activity.promotionGoodsDialog.getProductList(suggestion?.activityId, 1)
    val summary = cartInfo.summary
    // A missing summary or null totalDiscount falls back to 0.0, so bindMakeUpOrder always
    // receives a number.
    val totalDiscount = summary?.totalDiscount ?: 0.0
    activity.promotionGoodsDialog.bindMakeUpOrder(suggestion, totalDiscount)
  }
}
