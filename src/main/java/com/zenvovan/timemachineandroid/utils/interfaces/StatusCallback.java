package com.zenvovan.timemachineandroid.utils.interfaces;

import retrofit.Callback;

/**
 * Extension of Retrofit Callback Interface to add starting and finished methods.
 */
public interface StatusCallback<T> extends Callback<T> {

    /**
     * Hooks around a request, alongside Retrofit's success and failure callbacks.
     */
    void starting();

    void finished();

}
