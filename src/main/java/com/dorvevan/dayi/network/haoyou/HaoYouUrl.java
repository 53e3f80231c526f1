package com.dorvevan.dayi.network.haoyou;

import com.dorvevan.dayi.network.BaseUrl;

/**
 * Addresses of these requests; HaoYouImpl writes its addresses in full.
 */
public interface HaoYouUrl extends BaseUrl {
}
