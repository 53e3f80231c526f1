/*
 * Factory object that creates a new ShopCartUnValidGoodsAdapter each time it is invoked, with no
 * caching.
 */
package com.zaldenor.yigou.activity

import com.zaldenor.yigou.adapter.ShopCartUnValidGoodsAdapter

internal object ShoppingCartInValidGoodsAdapterFactory : Function0<ShopCartUnValidGoodsAdapter> {
  override operator fun invoke(): ShopCartUnValidGoodsAdapter = ShopCartUnValidGoodsAdapter()
}
