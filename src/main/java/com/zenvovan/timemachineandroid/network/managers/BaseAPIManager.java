/*
 * Gives every manager a session field, filled by injection after construction.
 */
package com.zenvovan.timemachineandroid.network.managers;

import com.zenvovan.timemachineandroid.TMSession;

import javax.inject.Inject;

public abstract class BaseAPIManager {

    @Inject
    TMSession _session;

}
