package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for the one-key sign-in SDK's callback (not served). */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
