package com.huawei.hmf.tasks;

import taskapi.BaseTask;

/** Stand-in for the push SDK's task listener (not served): only what app.tasks calls. */
public interface ExecuteResult {
    void onComplete(BaseTask task);
}
