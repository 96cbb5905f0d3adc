package rx.core;

import io.reactivex.disposables.Disposable;

/**
 * 提供了一种机制，用于通知具有可选值的给定数目的序列。 此类与Observable一起使用 来指定接收通知的对象
 * <p>
 * 事件遵循 {@code onNext* (onComplete|onError)} 的顺序，因此 Observer 绝不会同时收到终端事件和另一个事件。
 *
 * </p>
 */
public interface Observer<T> {


    /**
     * 当生成一个值时就会调用。
     *
     * @param t 提供值，可能是null
     */
    void onNext(T t);


    /**
     * 当序列（可能是无限的）遇到错误时，由观察者调用。
     *
     * @param e 异常，非null
     */
    void onError(Throwable e);

    /**
     * 当生成值的过程成功完成时，由Observer调用.
     */
    void onComplete();

    /**
     * 调用以设置此 Observer的新Disposable。
     *
     * @param d 用于取消订阅的 {@link Disposable}
     */
    void onSubscribe(Disposable d);
}
