/*
 * Producer side of a task. Callers hand out getTask() and later complete it with setResult or
 * setException, both delegated to the owned TaskImpl, which ignores any completion after the
 * first.
 */
package app.task;

import app.task.internal.TaskImpl;

public class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> task = new TaskImpl<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }

    public void setResult(TResult result) {
        task.setResult(result);
    }

}
