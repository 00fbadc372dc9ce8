/*
 * Empty supertype that most response classes here extend.
 */
package com.zenvovan.timemachineandroid.network.serviceresponse;

public abstract class BaseServiceResponse {

}
