/*
 * Shares media to Instagram by handing it to the installed Instagram app with an ACTION_SEND
 * intent; there is no account login. Whether the app is installed, checked through the package
 * manager, gates both canPostMedia and postToNetwork, while isLinked always reports true. The
 * share runs in the other app, and the SocialCallback passed to postToNetwork is never called
 * here.
 */
package com.zenvovan.timemachineandroid.helpers.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.enums.VerificationRequirement;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaContainer;

import hugo.weaving.DebugLog;

import javax.inject.Inject;

public class InstagramNetwork implements SocialNetwork {
    @Inject
    public InstagramNetwork() {
    }

    /**
     * Request code for the share activity; the starting activity sees it in onActivityResult when
     * Instagram returns.
     */
    public static int INSTAGRAM_REQUEST_CODE = 999;
    private static final String INSTAGRAM_BUNDLE_ID = "com.instagram.android";
    public static boolean isInstagramInstalled() {
        // A null launch intent means there is no launchable package with that id, so Instagram
        // counts as not installed.
        Intent intent = TMApp.tmApp.getPackageManager().getLaunchIntentForPackage(INSTAGRAM_BUNDLE_ID);
        if (intent != null) {
            return true;
        }
        return false;
    }

    @Override
    public String getName() {
        return "Instagram";
    }

    @Override
    public boolean isLinked() {
        return true;
    }

    @Override
    public boolean canPostMedia(VerificationRequirement requirement) {
        boolean allowed = false;
        if (isInstagramInstalled()) {
            // Only VIDEO and PHOTO are allowed, and only when the app is installed; every other
            // requirement gives false.
            switch (requirement) {
                case VIDEO: allowed = true; break;
                case PHOTO: allowed = true; break;
                default: break;
            }
        }
        return allowed;
    }

    @DebugLog
    @Override
    public void postToNetwork(Activity activity, String text, MediaContainer media, final SocialCallback callback) {
        if (isInstagramInstalled()) {
            // media must be non-null here because its MIME type and Uri are read. When Instagram
            // is missing, nothing happens.
            createInstagramIntent(activity, media.mimeType(), media.getUri(), text);
        }
    }

    @Override
    public Drawable getShareButtonImage(Context context) {
        return context.getResources().getDrawable(R.drawable.instagram_deselected);
    }

    @Override
    public Drawable getSelectedShareButtonImage(Context context) {
        return context.getResources().getDrawable(R.drawable.instagram_selected);
    }

    private void createInstagramIntent(Activity activity, String type, Uri uri, String text){
        // Create the new Intent using the 'Send' action.
        Intent share = new Intent(Intent.ACTION_SEND);
        // Target Instagram and set the MIME type
        share.setPackage(INSTAGRAM_BUNDLE_ID);
        // The MIME type comes from the media, so Instagram can tell an image from a video.
        share.setType(type);
        // Add the URI to the Intent.
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Add the message to the intent
        share.putExtra(Intent.EXTRA_TEXT, text);
        // Start the Instagram share activity.
        activity.startActivityForResult(share, INSTAGRAM_REQUEST_CODE);
    }
}
