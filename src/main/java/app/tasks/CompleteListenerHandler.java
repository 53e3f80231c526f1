/*
 * Passes a finished task to an OnCompleteListener on the given executor, whatever the outcome.
 * TaskImpl calls onComplete once the task completes. The callback runs later on the executor,
 * under the handler's lock, and a null listener is skipped.
 */
package app.tasks;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCompleteListener;

import java.util.concurrent.Executor;

import taskapi.BaseTask;

public class CompleteListenerHandler implements ExecuteResult {
    public OnCompleteListener completeListener;
    public Executor executor;
    public final Object lock = new Object();

    public CompleteListenerHandler(Executor executor, OnCompleteListener onCompleteListener) {
        this.completeListener = onCompleteListener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final BaseTask task) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (CompleteListenerHandler.this.lock) {
                    if (CompleteListenerHandler.this.completeListener != null) {
                        CompleteListenerHandler.this.completeListener.onComplete(task);
                    }
                }
            }
        });
    }
}
