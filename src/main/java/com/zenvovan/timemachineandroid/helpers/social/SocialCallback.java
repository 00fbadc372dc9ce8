/*
 * Reports the outcome of an asynchronous social operation: success with a value, or failure
 * without one.
 */
package com.zenvovan.timemachineandroid.helpers.social;

public interface SocialCallback<T> {
    void success(T object);
    void failure();
}
