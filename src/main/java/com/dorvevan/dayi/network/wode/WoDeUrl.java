package com.dorvevan.dayi.network.wode;

import com.dorvevan.dayi.network.BaseUrl;

/**
 * Addresses of these requests; WoDeImpl writes its addresses in full.
 */
public interface WoDeUrl extends BaseUrl {
}
