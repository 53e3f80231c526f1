package com.zaldenor.dy_module_teamoments.debug;

import com.dalsanor.withbiz.base.BaseApplicationLike;

/**
 * 茶闻模块
 */
public class TeaMomentsApplicationLike extends BaseApplicationLike {
}
