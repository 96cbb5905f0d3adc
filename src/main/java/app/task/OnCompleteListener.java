/*
 * Callback that receives the Task once that task has finished.
 */
package app.task;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
