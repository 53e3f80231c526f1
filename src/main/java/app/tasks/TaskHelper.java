package app.tasks;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import taskapi.BaseTask;
import taskapi.TaskCompletionHolder;

public class TaskHelper {
    /**
     * The task fails at once if the executor refuses the runnable.
     */
    public BaseTask submit(Executor executor, final Callable callable) {
        final TaskCompletionHolder source = new TaskCompletionHolder();
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        source.setResult(callable.call());
                    } catch (Exception e) {
                        source.setException(e);
                    }
                }
            };
            executor.execute(runnable);
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    public final Object await(BaseTask task) throws ExecutionException, InterruptedException {
        // Waits on the task's lock, which completing the task notifies; a failed task gives an
        // ExecutionException with its exception as the cause.
        TaskImpl impl = (TaskImpl) task;
        synchronized (impl.lock) {
            while (!impl.completed) {
                impl.lock.wait();
            }
        }
        if (task.isSuccessful()) {
            return task.getResult();
        }
        throw new ExecutionException(task.getException());
    }

    public static class BlockingTaskListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
        /**
         * One count, released by the first success, failure or cancellation, so a waiter wakes once.
         */
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public final void onFailure(Exception exception) {
            this.latch.countDown();
        }

        @Override
        public final void onSuccess(Object result) {
            this.latch.countDown();
        }

        // No @Override: the push SDK's stand-in OnCanceledListener declares no members.
        public final void onCanceled() {
            this.latch.countDown();
        }
    }
}
