package com.chuanglan.shanyan_sdk.listener;

/** Stand-in for the one-key sign-in SDK's callback (not served). */
public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
