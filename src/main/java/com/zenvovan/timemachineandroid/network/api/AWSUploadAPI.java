/*
 * Retrofit interface that posts a multipart body to the root path of its configured endpoint.
 */
package com.zenvovan.timemachineandroid.network.api;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.mime.MultipartTypedOutput;

public interface AWSUploadAPI {
    @POST("/")
    public void uploadToAmazon(@Body MultipartTypedOutput photo, Callback<String> r);
}
