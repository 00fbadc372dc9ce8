/*
 * Response type with no fields that does not extend BaseServiceResponse.
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

public class UploadPushTokenServiceResponse {
}
