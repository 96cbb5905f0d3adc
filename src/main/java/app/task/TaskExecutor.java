/*
 * Process-wide holder, created when the class loads, for the ExecutorService and Executor supplied
 * by the internal Executors factory.
 */
package app.task;

import app.task.internal.Executors;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class TaskExecutor {
    public static final TaskExecutor instance = new TaskExecutor();

    public final ExecutorService executorService;

    public final Executor executor;

    public TaskExecutor() {
        executorService = Executors.executorService();
        executor = Executors.executor();
    }

    /**
     * Only the ExecutorService has a static accessor. The executor field is reached through
     * instance.
     */
    public static ExecutorService getExecutorService() {
        return instance.executorService;
    }

}
