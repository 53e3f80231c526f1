package com.dorvevan.dayi.network.weibo;

import com.dorvevan.dayi.network.BaseUrl;

/**
 * Addresses of these requests; WeiBoImpl writes its addresses in full.
 */
public interface WeiBoUrl extends BaseUrl {
}
