// Stand-in for the platform's hidden com.android.internal.util.Predicate, which ACRA 4.9.2 calls
// and which Android 11 (API 30) and later no longer have: a plain test of one value.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
