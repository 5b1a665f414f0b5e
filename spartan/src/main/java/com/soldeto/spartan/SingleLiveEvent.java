/*
 * Wraps each observer so that a value set here is delivered once: setValue raises a pending flag,
 * and the wrapper passes a value on only if it can clear that flag. When LiveData re-delivers its
 * last value to a re-attached observer, the flag is already down, so that delivery is skipped.
 */
package com.soldeto.spartan;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events (open a screen, show a message): each value set reaches an
 * observer once, and not again when the observer is re-attached.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, t -> {
            // All observers share one flag, so with two observers attached only the first wrapper
            // to run gets the value.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * Fires an event that carries no value.
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
