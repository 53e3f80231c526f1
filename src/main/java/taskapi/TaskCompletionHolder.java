package taskapi;

import app.tasks.TaskImpl;

/** The producer's side of a task: completes the task it hands out. */
public class TaskCompletionHolder {
    private final TaskImpl task = new TaskImpl();

    public BaseTask getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
