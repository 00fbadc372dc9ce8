/*
 * Plain holder for two avatar image strings, a base and a thumbnail.
 */
package com.zenvovan.timemachineandroid.models.helpers;

public class AvatarImageContainer {
    public String base;
    public String thumbnail;

}
