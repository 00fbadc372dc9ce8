/*
 * Wraps a picked video Uri together with its file path. getBitmap and getDrawable build a
 * mini-kind thumbnail from that path on every call, and nothing is cached.
 */
package com.zenvovan.timemachineandroid.utils.media_picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.zenvovan.timemachineandroid.utils.Utils;

public class VideoContainer implements MediaContainer {
    private Uri uri;
    private String fileUrl;

    public VideoContainer(Context context, Uri uri) {
        this.uri = uri;
        // The path is resolved only once, here, so getPath, getFileUrl and the thumbnail all use
        // the value found at construction.
        this.fileUrl = Utils.getRealPathFromURI(context, uri);
    }

    public Uri getUri() {
        return this.uri;
    }

    public String mimeType() {
        return "video/*";
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public String getPath() {
        return this.fileUrl;
    }

    public Bitmap getBitmap() {
        return ThumbnailUtils.createVideoThumbnail(this.fileUrl, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    public Drawable getDrawable(Context context) {
        return new BitmapDrawable(context.getResources(), getBitmap());
    }
}
