/*
 * Passes a successful task's result to an OnSuccessListener on the given executor, and skips
 * canceled tasks.
 */
package app.tasks;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

import taskapi.BaseTask;

public class SuccessListenerHandler implements ExecuteResult {
    public Executor executor;
    public final Object lock = new Object();
    public OnSuccessListener successListener;

    public SuccessListenerHandler(Executor executor, OnSuccessListener onSuccessListener) {
        this.successListener = onSuccessListener;
        this.executor = executor;
    }

    @Override
    public final void onComplete(final BaseTask task) {
        // The task must be a TaskImpl so the canceled flag can be read; isSuccessful already
        // checks canceled, so this check adds a second guard.
        if (task.isSuccessful() && !((TaskImpl) task).canceled) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    synchronized (SuccessListenerHandler.this.lock) {
                        if (SuccessListenerHandler.this.successListener != null) {
                            // getResult is safe to call here, because a successful task has no
                            // exception and so getResult cannot throw.
                            SuccessListenerHandler.this.successListener.onSuccess(task.getResult());
                        }
                    }
                }
            });
        }
    }
}
