package app.tasks;

import com.huawei.hmf.tasks.ExecuteResult;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import taskapi.BaseTask;

/**
 * Completes once: the first setResult or setException wins and later calls are ignored.
 */
public class TaskImpl extends BaseTask {
    public volatile boolean canceled;
    public boolean completed;
    public Exception exception;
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
        boolean z;
        synchronized (this.lock) {
            z = this.completed;
        }
        return z;
    }

    @Override
    public boolean isSuccessful() {
        boolean z;
        synchronized (this.lock) {
            // The lock is reentrant, so calling isComplete while holding it is fine.
            z = isComplete() && !this.canceled && this.exception == null;
        }
        return z;
    }

    public BaseTask addListener(ExecuteResult executeResult) {
        boolean z;
        synchronized (this.lock) {
            // Checking and adding under one lock means a listener is either queued before
            // completion or called at once, never lost.
            z = isComplete();
            if (!z) {
                this.listeners.add(executeResult);
            }
        }
        // Called outside the lock on an already finished task.
        if (z) {
            executeResult.onComplete(this);
        }
        return this;
    }

    public final void setException(Exception exc) {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.exception = exc;
            // Wakes threads waiting on the lock.
            this.lock.notifyAll();
            notifyListeners();
        }
    }

    public final void setResult(Object obj) {
        synchronized (this.lock) {
            if (this.completed) {
                return;
            }
            this.completed = true;
            this.result = obj;
            this.lock.notifyAll();
            notifyListeners();
        }
    }

    @Override
    public Exception getException() {
        Exception exc;
        synchronized (this.lock) {
            exc = this.exception;
        }
        return exc;
    }

    @Override
    public Object getResult() {
        Object obj;
        synchronized (this.lock) {
            // A failed task throws its exception wrapped; an unfinished one returns null.
            if (this.exception == null) {
                obj = this.result;
            } else {
                throw new RuntimeException(this.exception);
            }
        }
        return obj;
    }

    public BaseTask addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener) {
        return addListener(new CompleteListenerHandler(executor, onCompleteListener));
    }

    public BaseTask addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener) {
        return addListener(new SuccessListenerHandler(executor, onSuccessListener));
    }

    public final void notifyListeners() {
        synchronized (this.lock) {
            for (ExecuteResult onComplete : (List<ExecuteResult>) this.listeners) {
                try {
                    // A throwing listener stops the rest, and the exception leaves setResult or
                    // setException.
                    onComplete.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            // No more listeners are queued after this, since addListener sees the task as
            // complete.
            this.listeners = null;
        }
    }
}
