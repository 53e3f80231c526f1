package com.dorvevan.dayi.umeng;

/**
 * Third-party accounts a user can sign in with.
 */
public enum UmengType {
	QQ, SINA, DOUBAN
}
