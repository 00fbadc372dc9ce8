/*
 * Runs each pick in two steps: a dialog choice starts a camera or gallery activity under its own
 * request code, and onActivityResult routes the answer on to the crop, to a VideoContainer or to
 * the stored callback. A photo reaches the callback only after a second round trip through the
 * crop, which leaves its result in TMApp.dataManager's selected media. Each popup replaces the
 * callback, so the latest caller gets the result; a failed start or missing result comes back as
 * an unexpected RetrofitError.
 */
package com.zenvovan.timemachineandroid.utils.media_picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;

import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.activities.CropPictureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;

/**
 * Lets the user take or choose a photo or video. Photos go through the square crop of
 * CropPictureActivity and come back as an ImageContainer; videos come back as a VideoContainer.
 * The hosting activity forwards every onActivityResult here; the pending callback and camera file
 * are kept between the popup and the result, so each activity has its own picker. The choice is
 * offered in a dialog.
 */
public class MediaPicker {

    /** CropPictureActivity returns under this code. */
    private static final int REQUEST_CROP = 9000;
    /**
     * The codes 9000 to 9004 must stay consecutive, because onActivityResult takes any code in
     * that range as its own and drops all others.
     */
    private static final int REQUEST_TAKE_PHOTO = 9001;
    private static final int REQUEST_CHOOSE_PHOTO = 9002;
    private static final int REQUEST_RECORD_VIDEO = 9003;
    private static final int REQUEST_CHOOSE_VIDEO = 9004;

    /**
     * Set by each popup and never cleared, so every later success or failure of the flow goes to
     * it.
     */
    private Callback<MediaContainer> _callback;
    /**
     * The camera's output target, read back on return rather than taken from the result intent,
     * which need not carry a URI when EXTRA_OUTPUT is given.
     */
    private File _photoFile;

    @Inject
    public MediaPicker() {
    }

    public void showImageSelectionPopup(Activity activity, View anchor, Callback<MediaContainer> callback) {
        showPopup(activity, callback, new String[] { "Take Photo", "Choose Photo" },
                new int[] { REQUEST_TAKE_PHOTO, REQUEST_CHOOSE_PHOTO });
    }

    public void showVideoSelectionPopup(Activity activity, View anchor, Callback<MediaContainer> callback) {
        showPopup(activity, callback, new String[] { "Record Video", "Choose Video" },
                new int[] { REQUEST_RECORD_VIDEO, REQUEST_CHOOSE_VIDEO });
    }

    private void showPopup(final Activity activity, Callback<MediaContainer> callback, String[] labels, final int[] requestCodes) {
        _callback = callback;
        new AlertDialog.Builder(activity)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row, so labels and requestCodes must match index by
                        // index, e.g. "Choose Photo" at 1 starts REQUEST_CHOOSE_PHOTO.
                        start(activity, requestCodes[which]);
                    }
                })
                .show();
    }

    private void start(Activity activity, int requestCode) {
        Intent intent;
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                try {
                    // The file is created before the intent so the camera has a target; if that
                    // fails, the callback gets the failure and no activity starts.
                    _photoFile = newPhotoFile(activity);
                } catch (IOException e) {
                    fail(e);
                    return;
                }
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera gets a FileProvider content URI, not a path; getUriForFile throws
                // unless a provider is declared under the package name plus ".fileprovider".
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity,
                        activity.getPackageName() + ".fileprovider", _photoFile));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                break;
            case REQUEST_CHOOSE_PHOTO:
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                break;
            case REQUEST_RECORD_VIDEO:
                intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                break;
            default:
                intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                break;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            fail(e);
        }
    }

    /**
     * Ignores results it did not start and cancelled picks.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns here, so the callback hears nothing at all in that case.
        if (_callback == null || requestCode < REQUEST_CROP || requestCode > REQUEST_CHOOSE_VIDEO
                || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CROP) {
            // Handed over, the crop leaves the selection: a caller that needs it there sets it again.
            MediaContainer media = TMApp.dataManager.getSelectedMedia();
            TMApp.dataManager.reset();
            _callback.success(media, null);
            return;
        }
        if (requestCode == REQUEST_TAKE_PHOTO) {
            // The photo goes to the crop first; the callback fires later, when the crop returns
            // under REQUEST_CROP.
            CropPictureActivity.show(activity, new ImageContainer(_photoFile.getAbsolutePath()));
            return;
        }
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) {
            fail(new IOException("No media returned"));
            return;
        }
        if (requestCode == REQUEST_CHOOSE_PHOTO) {
            // The crop overwrites the file it is given, so it works on a copy, never on the
            // gallery's own file.
            try {
                File copy = newPhotoFile(activity);
                copy(activity, uri, copy);
                CropPictureActivity.show(activity, new ImageContainer(copy.getAbsolutePath()));
            } catch (IOException e) {
                fail(e);
            }
            return;
        }
        // Reached by REQUEST_RECORD_VIDEO and REQUEST_CHOOSE_VIDEO; videos skip the crop and go
        // straight to the callback.
        _callback.success(new VideoContainer(activity, uri), null);
    }

    private void fail(Throwable throwable) {
        // Local errors take the same failure path as API calls, wrapped with no URL.
        _callback.failure(RetrofitError.unexpectedError(null, throwable));
    }

    private static File newPhotoFile(Activity activity) throws IOException {
        // createTempFile gives each pick a new IMG_*.jpg, so one pick never overwrites another's
        // file.
        return File.createTempFile("IMG_", ".jpg", activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    private static void copy(Activity activity, Uri source, File target) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(source);
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int count;
            // Copies in 8192-byte chunks until read signals the end of the stream with -1.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
