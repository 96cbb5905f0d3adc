/*
 * A task that completes once, with either a result or an exception, guarded by a single lock.
 * Completion sets completed, stores the outcome and wakes threads waiting on lock. It then runs
 * every registered listener on the completing thread while still holding the lock.
 */
package app.task.internal;

import app.task.OnCompleteListener;
import app.task.Task;

import java.util.ArrayList;
import java.util.List;

public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();

    public List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

    public boolean completed;

    public TResult result;

    public Exception exception;

    public final void setException(Exception ex) {
        synchronized (lock) {
            // Only the first call to setResult or setException takes effect; later calls return
            // without changing anything.
            if (completed) {
                // task has already completed
                return;
            }
            completed = true;
            // The outcome is stored before the listeners run, so they can read it from this task.
            this.exception = ex;
            lock.notifyAll();
            this.notifyListeners();
        }
    }

    public final void setResult(TResult result) {
        synchronized (lock) {
            if (completed) {
                // task has already completed
                return;
            }
            completed = true;
            this.result = result;
            lock.notifyAll();
            this.notifyListeners();
        }
    }

    public final void notifyListeners() {
        synchronized (lock) {
            // A listener that throws stops the loop. Later listeners are not called, the list is
            // not cleared, and the exception propagates out of setResult or setException, wrapped
            // in a RuntimeException if it is checked.
            for (OnCompleteListener<TResult> listener : listeners) {
                try {
                    listener.onComplete(this);
                } catch (RuntimeException re) {
                    throw re;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            // Dropping the list after dispatch releases the listener references once every
            // listener has run.
            listeners = null;
        }
    }

}
