package com.huawei.hmf.tasks;

/** Stand-in for the push SDK's task listener (not served): only what app.tasks calls. */
public interface OnSuccessListener {
    void onSuccess(Object result);
}
