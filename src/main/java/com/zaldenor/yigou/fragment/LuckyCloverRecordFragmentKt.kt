/*
 * Bundle key under which newInstance stores the transaction type and onCreate reads it.
 */
package com.zaldenor.yigou.fragment

internal const val TRANS_TYPE = "transType"
