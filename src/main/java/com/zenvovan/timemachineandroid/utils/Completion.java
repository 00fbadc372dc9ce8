package com.zenvovan.timemachineandroid.utils;

/**
 * One-method callback that hands back a result.
 */
public interface Completion<T> {
    void success(T result);
}
