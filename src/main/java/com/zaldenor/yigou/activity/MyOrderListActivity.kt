package com.zaldenor.yigou.activity

/**
 * Declared at top level so other classes can use it without an activity instance.
 */
const val REQUST_COMFIRM_GOOGS = 5512
