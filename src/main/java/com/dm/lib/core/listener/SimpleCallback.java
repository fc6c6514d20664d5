package com.dm.lib.core.listener;

/**
 * One-method callback with a result; Void when there is none.
 */
public interface SimpleCallback<T> {
    void onResult(T data);
}
