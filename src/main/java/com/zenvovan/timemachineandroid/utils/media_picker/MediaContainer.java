/*
 * Common view of a picked image or video: its Uri, path, MIME type and a bitmap or drawable for
 * display.
 */
package com.zenvovan.timemachineandroid.utils.media_picker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface MediaContainer {
    public Uri getUri();
    public Drawable getDrawable(Context context);
    public Bitmap getBitmap();
    public String mimeType();
    public String getPath();
}
