/*
 * Response type that declares no fields of its own.
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

public class ResetNotificationsServiceResponse extends BaseServiceResponse {
}
