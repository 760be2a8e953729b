/*
 * Single-method listener that hands back an asynchronous result of type T.
 */
package com.jalrazo.bbb.bb.core;

public interface Callback<T> {
    void call(T t);
}
