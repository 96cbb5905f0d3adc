package app.task;

/** The consumer side of a task that TaskCompletionSource completes. */
public abstract class Task<TResult> {
}
