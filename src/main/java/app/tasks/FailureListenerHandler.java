/*
 * Passes a task's exception to an OnFailureListener on the given executor, only when the task
 * failed and was not canceled.
 */
package app.tasks;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnFailureListener;

import java.util.concurrent.Executor;

import taskapi.BaseTask;

public class FailureListenerHandler implements ExecuteResult {
    public OnFailureListener failureListener;
    public Executor executor;
    public final Object lock = new Object();

    public FailureListenerHandler(Executor executor, OnFailureListener onFailureListener) {
        this.failureListener = onFailureListener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final BaseTask task) {
        // isSuccessful is also false for a canceled task, so canceled must be checked as well.
        // Reading that flag needs the cast, so any BaseTask that is not a TaskImpl throws
        // ClassCastException here.
        if (!task.isSuccessful() && !((TaskImpl) task).canceled) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    // The lock makes this handler's callbacks run one at a time, and a listener
                    // set to null is skipped.
                    synchronized (FailureListenerHandler.this.lock) {
                        if (FailureListenerHandler.this.failureListener != null) {
                            FailureListenerHandler.this.failureListener.onFailure(task.getException());
                        }
                    }
                }
            });
        }
    }
}
