/*
 * Checks that TaskHelper.await blocks until a task submitted to a background executor finishes,
 * and then returns the task's result.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import taskapi.BaseTask;

/** Tasks run on a background executor and waited for. */
public class TaskHelperTest {

    @Test
    public void awaitWaitsForATaskStillRunning() throws Exception {
        TaskHelper helper = new TaskHelper();
        BaseTask task = helper.submit(ExecutorProvider.newBackgroundExecutor(), () -> {
            // The sleep normally keeps the task running when await is first reached.
            Thread.sleep(200);
            return "done";
        });
        assertEquals("done", helper.await(task));
    }
}
