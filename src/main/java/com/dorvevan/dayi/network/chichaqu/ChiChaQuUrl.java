package com.dorvevan.dayi.network.chichaqu;

import com.dorvevan.dayi.network.BaseUrl;

/**
 * Addresses of these requests; ChiChaQuImpl writes its addresses in full.
 */
public interface ChiChaQuUrl extends BaseUrl {
}
