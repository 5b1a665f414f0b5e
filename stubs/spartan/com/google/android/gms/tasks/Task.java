// Stand-in for Play services' Task (Google sign-in is a service that is not rebuilt): a finished task.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /**
     * A failure of another type yields the null result here; the library throws
     * RuntimeExecutionException then.
     */
    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
        return result;
    }
}
