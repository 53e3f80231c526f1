package com.qiyukf.nimlib.sdk;

/* Stand-in for the customer-service chat SDK (not served): only the members the app calls; no chat runs. */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
