package rx.core;

import io.reactivex.disposables.Disposable;

/**
 * A CompletableObserver only cares about an [onComplete] or [onError] being called.
 */
public interface CompletableObserver {

    /**
     * Called once the deferred computation completes normally.
     */
    void onComplete();

    /**
     * Called once if the deferred computation throws an exception.
     * @param e the exception, not null.
     */
    void onError(Throwable e);

    /**
     * Called once by the [Completable] to set a [Disposable] on this instance.
     */
    void onSubscribe(Disposable d);
}
