package rx.core;

import io.reactivex.disposables.Disposable;

/**
 * Provides a mechanism for receiving push-based notification of functions that return only
 * a single value, or a throwable, by not producing a value,
 * or yielding an exceptional termination.
 *
 */
public interface SingleObserver<T> {

    /**
     * Notifies the Observer with the single item the [Single] produced.
     *
     * @param t the item emitted by the Single
     */
    void onSuccess(T t);

    /**
     * Notifies the Observer that the [Single] has experienced an error condition.
     *
     * @param e The exception encountered by the Observable
     */
    void onError(Throwable e);


    /**
     *
     * Provides the Observer with a new [Disposable] with which it can cancel
     * the [subscription].
     *
     * @param d The [Disposable] allowing the Observer to cancel the [subscription]
     */
    void onSubscribe(Disposable d);
}
