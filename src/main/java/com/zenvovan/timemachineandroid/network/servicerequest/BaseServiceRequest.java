/*
 * Empty supertype that most request body classes here extend.
 */
package com.zenvovan.timemachineandroid.network.servicerequest;

public abstract class BaseServiceRequest {


}
