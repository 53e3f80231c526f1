package taskapi;

import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;

/** An asynchronous result that listeners can wait on; app.tasks.TaskImpl is the implementation. */
public abstract class BaseTask {
    public abstract BaseTask addCompleteListener(OnCompleteListener onCompleteListener);

    public abstract BaseTask addFailureListener(OnFailureListener onFailureListener);

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract Exception getException();

    public abstract Object getResult();
}
