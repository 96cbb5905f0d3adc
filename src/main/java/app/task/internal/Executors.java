package app.task.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/** The executors TaskExecutor holds: a pool for background work and the main thread. */
public final class Executors {
    public static ExecutorService executorService() {
        return java.util.concurrent.Executors.newCachedThreadPool();
    }

    public static Executor executor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
