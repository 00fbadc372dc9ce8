/*
 * Declares a class with no fields and no methods.
 */
package com.zenvovan.timemachineandroid.helpers.social;

public class SocialNetworkUtils {

}
