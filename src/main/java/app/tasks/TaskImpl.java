/*
 * A task whose outcome is set once, either a result or an exception, and whose listeners are told
 * when that happens. The fields are guarded by lock, apart from canceled. setResult and
 * setException complete the task, wake threads waiting on lock, call each registered ExecuteResult
 * and then drop the list. A listener added after completion is called at once on the caller's
 * thread. The handlers shown pass the user callback to their executor.
 */
package app.tasks;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import taskapi.BaseTask;

public class TaskImpl extends BaseTask {
    /**
     * The listener handlers read canceled without taking lock, so it is volatile to make their
     * reads see the latest value.
     */
    public volatile boolean canceled;
    public boolean completed;
    public Exception exception;
    /**
     * Set to null once the listeners have been told. After that, addListener never adds to it,
     * because it checks completion under the same lock.
     */
    public List listeners = new ArrayList();
    public final Object lock = new Object();
    public Object result;

    @Override
    public BaseTask addCompleteListener(OnCompleteListener onCompleteListener) {
        return addOnCompleteListener(ExecutorProvider.getMainExecutor(), onCompleteListener);
    }

    @Override
    public BaseTask addFailureListener(OnFailureListener onFailureListener) {
        Executor executor = ExecutorProvider.getMainExecutor();
        return addListener(new FailureListenerHandler(executor, onFailureListener));
    }

    @Override
    public boolean isComplete() {
        boolean complete;
        synchronized (this.lock) {
            complete = this.completed;
        }
        return complete;
    }

    @Override
    public boolean isSuccessful() {
        boolean successful;
        synchronized (this.lock) {
            // isComplete takes the same lock again, which Java monitors allow.
            successful = isComplete() && !this.canceled && this.exception == null;
        }
        return successful;
    }

    public BaseTask addListener(ExecuteResult executeResult) {
        boolean alreadyComplete;
        synchronized (this.lock) {
            alreadyComplete = isComplete();
            if (!alreadyComplete) {
                this.listeners.add(executeResult);
            }
        }
        // The listener is called outside the lock, so a task that is already complete reports to a
        // late listener without holding lock.
        if (alreadyComplete) {
            executeResult.onComplete(this);
        }
        return this;
    }

    public final void setException(Exception exception) {
        synchronized (this.lock) {
            // The first of setResult or setException wins, and later calls are ignored. For
            // example, setResult(x) followed by setException(e) leaves result x and no exception.
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.exception = exception;
            // notifyAll wakes threads waiting on lock, such as TaskHelper.await, which loops until
            // completed is true.
            this.lock.notifyAll();
            // Listeners are notified while lock is still held, so no listener can be added between
            // completion and notification.
            notifyListeners();
        }
    }

    public final void setResult(Object result) {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.result = result;
            this.lock.notifyAll();
            notifyListeners();
        }
    }

    @Override
    public Exception getException() {
        Exception exception;
        synchronized (this.lock) {
            exception = this.exception;
        }
        return exception;
    }

    @Override
    public Object getResult() {
        Object result;
        synchronized (this.lock) {
            // Before completion this returns null. After a failure it throws a RuntimeException
            // that wraps the stored exception.
            if (this.exception == null) {
                result = this.result;
            } else {
                throw new RuntimeException(this.exception);
            }
        }
        return result;
    }

    public BaseTask addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener) {
        return addListener(new CompleteListenerHandler(executor, onCompleteListener));
    }

    public BaseTask addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener) {
        return addListener(new SuccessListenerHandler(executor, onSuccessListener));
    }

    public final void notifyListeners() {
        synchronized (this.lock) {
            // A RuntimeException from a listener stops the loop and reaches whoever called
            // setResult or setException.
            for (ExecuteResult listener : (List<ExecuteResult>) this.listeners) {
                try {
                    listener.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Dropping the list lets the handlers be garbage-collected; any later listener is
            // called directly by addListener.
            this.listeners = null;
        }
    }
}
