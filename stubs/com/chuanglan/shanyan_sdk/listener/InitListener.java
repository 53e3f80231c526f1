package com.chuanglan.shanyan_sdk.listener;

/* Stand-in for the one-key sign-in SDK (not served): only the members the app calls; it never signs anyone in. */
public interface InitListener {
    void getInitStatus(int code, String result);
}
