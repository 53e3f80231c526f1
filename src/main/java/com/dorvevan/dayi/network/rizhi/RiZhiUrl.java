package com.dorvevan.dayi.network.rizhi;

import com.dorvevan.dayi.network.BaseUrl;

/**
 * Addresses of these requests; RiZhiImpl writes its addresses in full.
 */
public interface RiZhiUrl extends BaseUrl {
}
