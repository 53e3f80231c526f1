/*
 * Ignores the label it receives and calls fetchCartInfoData(false, false) on the view model,
 * passing ShoppingCartInitViewDataSuggestionLambda as the callback.
 */
package com.zaldenor.yigou.activity

import com.dalsanor.withbiz.bean.ActivityLabelBean

internal class ShoppingCartInitViewDataRefreshLambda(private val activity: ShoppingCartActivity) : Function1<ActivityLabelBean, Unit> {
  override operator fun invoke(bean: ActivityLabelBean): Unit {
    activity.viewModel.fetchCartInfoData(false, false, ShoppingCartInitViewDataSuggestionLambda(activity))
  }
}
