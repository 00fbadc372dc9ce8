package com.zenvovan.timemachineandroid.network.serviceresponse;

import retrofit.RetrofitError;

//use this to represent retrofit's error when the network call fails, instead of the normal service reponse
public class APIErrorServiceResponse extends BaseServiceResponse {

    public final RetrofitError error;

    /**
     * Lets failed calls travel the same BaseServiceResponse path as parsed responses.
     */
    public APIErrorServiceResponse(RetrofitError error) {
        this.error = error;
    }

}
