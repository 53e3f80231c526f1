/*
 * Empty application-like subclass that takes all behaviour from BaseApplicationLike.
 */
package com.zaldenor.yigou.debug;

import com.dalsanor.withbiz.base.BaseApplicationLike;

public class YiGouCommApplicationLike extends BaseApplicationLike {
}
