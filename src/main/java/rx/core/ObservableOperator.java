package rx.core;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * Turns an upstream Observable into a source of Downstream values.
 */
public interface ObservableOperator<Upstream,Downstream> {

    /**
     * @param observable the [Observable]
     * @return the destination [ObservableSource]
     */
    ObservableSource<Downstream> apply(Observable<Upstream> observable);
}
