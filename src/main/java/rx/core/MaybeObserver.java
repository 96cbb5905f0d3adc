package rx.core;

import io.reactivex.disposables.Disposable;

/**
 * Provides a mechanism for receiving push-based notification of functions that complete normally,
 * or yielding an exceptional or early termination.
 *
 */
public interface MaybeObserver<T> {

    /**
     * Notifies the Observer that the [Maybe] has experienced an error condition.
     * If the [Maybe] calls this method, it will not thereafter call [onComplete]
     *
     * @param e The exception encountered by the Observable
     */
    void onError(Throwable e);

    /**
     * Notifies the Observer that the [Maybe] finished sending push-based notifications.
     *
     * The [Maybe] will not call this method if it calls [onError]
     */
    void onComplete();

    /**
     *
     * Provides the Observer with a new [Disposable] with which it can cancel
     * the [subscription].
     *
     * @param d The [Disposable] allowing the Observer to cancel the [subscription]
     */
    void onSubscribe(Disposable d);
}
