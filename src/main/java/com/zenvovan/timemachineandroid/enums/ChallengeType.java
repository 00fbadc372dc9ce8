/*
 * Lists the three kinds of challenge: video, photo or content.
 */
package com.zenvovan.timemachineandroid.enums;

public enum ChallengeType {

    VIDEO, PHOTO, CONTENT;
}
