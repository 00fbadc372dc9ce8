/*
 * Sets out what the share code uses from each network: its display name, link state, share button
 * images in both states, posting text with optional media, and whether it can meet a given
 * verification requirement.
 */
package com.zenvovan.timemachineandroid.helpers.social;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.zenvovan.timemachineandroid.enums.VerificationRequirement;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaContainer;

public interface SocialNetwork {
    String getName();

    boolean isLinked();

    Drawable getShareButtonImage(Context context);
    Drawable getSelectedShareButtonImage(Context context);

    void postToNetwork(Activity activity, String text, MediaContainer media, SocialCallback callback);

    boolean canPostMedia(VerificationRequirement requirement);
}
