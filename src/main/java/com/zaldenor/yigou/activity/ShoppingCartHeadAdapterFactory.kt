/*
 * Factory object that builds a new ShopCarHeadAdapter on each invocation.
 */
package com.zaldenor.yigou.activity

import com.zaldenor.yigou.adapter.ShopCarHeadAdapter

internal object ShoppingCartHeadAdapterFactory : Function0<ShopCarHeadAdapter> {
  override operator fun invoke(): ShopCarHeadAdapter = ShopCarHeadAdapter()
}
