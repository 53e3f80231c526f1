/*
 * Factory object that returns a fresh ShopCarHeadValidAdapter on every call, never a shared one.
 */
package com.zaldenor.yigou.activity

import com.zaldenor.yigou.adapter.ShopCarHeadValidAdapter

internal object ShoppingCartInValidAdapterFactory : Function0<ShopCarHeadValidAdapter> {
  override operator fun invoke(): ShopCarHeadValidAdapter = ShopCarHeadValidAdapter()
}
