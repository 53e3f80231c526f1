/*
 * Opens the promotion goods dialog for a chosen activity label. The bottom bar first swaps from
 * the edit layout to the total layout. The dialog is then shown over the root view at the
 * activity's computed bottom offset. After that it loads products for the label's activityId with
 * argument 1 and is bound to the label.
 */
package com.zaldenor.yigou.activity

import android.view.View
import com.dalsanor.withbiz.bean.ActivityLabelBean

internal class ShoppingCartHandleAdapterPromotionShowLambda(private val activity: ShoppingCartActivity) : Function1<ActivityLabelBean, Unit> {
  override operator fun invoke(mActivityLabel: ActivityLabelBean): Unit {
    activity.binding.shoppingCartBottomLayout.shoppingCartEditLayout.visibility = View.GONE
    activity.binding.shoppingCartBottomLayout.shoppingCartTotalLayout.visibility = View.VISIBLE
    activity.promotionGoodsDialog.run {
      show(activity.binding.root, activity.getViewTopToRealBottom())
    }
    activity.promotionGoodsDialog.getProductList(mActivityLabel.activityId, 1)
    activity.promotionGoodsDialog.bindPromotionActivity(mActivityLabel)
  }
}
