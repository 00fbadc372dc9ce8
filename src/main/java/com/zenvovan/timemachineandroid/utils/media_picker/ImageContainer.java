/*
 * Wraps an image file path and lazily turns it into a bitmap for display or upload. getBitmap
 * reads the file through the app-wide ContentResolver, shrinks it to about 1.2 million pixels and
 * rotates it by its EXIF orientation. The result is cached in _bitmap, which getBase64encodedImage
 * and getDrawable reuse. setBitmap replaces that cache and overwrites the file with PNG data.
 */
package com.zenvovan.timemachineandroid.utils.media_picker;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Base64;

import com.zenvovan.timemachineandroid.TMApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class ImageContainer implements MediaContainer {
    private String filename;
    /**
     * Null until getBitmap or setBitmap fills it; it stays null after a failed decode, so the next
     * call tries again.
     */
    private Bitmap _bitmap;
    private File _file;

    public ImageContainer(String filename) {
        this.filename = filename;
    }

    public String getFilename() {
        return filename;
    }

    /**
     * Encodes the resized and rotated bitmap, or the one given to setBitmap, not the original file
     * bytes.
     */
    public String getBase64encodedImage() {
        if(_bitmap == null) {
            _bitmap = getBitmap();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the string can be large. Base64.DEFAULT inserts line breaks.
        _bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byte_arr = stream.toByteArray();
        String image_str = Base64.encodeToString(byte_arr, Base64.DEFAULT);
        return image_str;
    }

    public String getPath() {
        return this.filename;
    }

    /**
     * Sets the cache and writes the bitmap over the file at filename, so getFile and getUri then
     * point at the new pixels; write errors are only printed, and the cache stays set even if the
     * file was not updated.
     */
    public void setBitmap(Bitmap bitmap) {
        _bitmap = bitmap;
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(filename);
            _bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // PNG is a lossless format, the compression factor (100) is ignored
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public Bitmap getBitmap() {
        if(_bitmap == null) {
            _bitmap = getResizedBitmapFromUri();
            _bitmap = fixOrientation(_bitmap);
        }
        return _bitmap;
    }

    public Drawable getDrawable(Context context) {
        return new BitmapDrawable(context.getResources(), getBitmap());
    }

    /**
     * getUri and getFile build one File from filename on first use and share it afterwards.
     */
    public Uri getUri() {
        if(_file == null) {
            _file = new File(getFilename());
        }
        return Uri.fromFile(_file);
    }

    public String mimeType() {
        return "image/*";
    }

    public File getFile() {
        if(_file == null) {
            _file = new File(getFilename());
        }
        return _file;
    }

    private Bitmap fixOrientation(Bitmap bm) {

        if(bm == null) {
            Timber.e("Critical error! fixOrientation called but bitmap null! bitmap should have been loaded from getResizedBitmapFromUri");
            return null;
        }
        int rotation = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(getFilename());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Unreadable EXIF data counts as no orientation.
        String orientString = exif != null ? exif.getAttribute(ExifInterface.TAG_ORIENTATION) : null;
        int orientation = orientString != null ? Integer.parseInt(orientString) :  ExifInterface.ORIENTATION_NORMAL;
        // Only the three pure rotations are handled; any other value, such as a mirrored
        // orientation, leaves rotation at 0.
        if(orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            rotation = 90;
        }
        if(orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            rotation = 180;
        }
        if(orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            rotation = 270;
        }

        int outwidth;
        int outheight;

        outheight = bm.getHeight();
        outwidth = bm.getWidth();

        Timber.i("rotation:"+rotation+", outw:"+outwidth+", outh:"+outheight);
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation, (float) bm.getWidth() / (float) 2, (float) bm.getHeight() / (float) 2);

        // Rotating about the centre through the matrix swaps width and height for 90 and 270
        // degrees, so 1264x948 becomes 948x1264.
        Bitmap dst = Bitmap.createBitmap(bm, 0, 0, outwidth, outheight, matrix, true);

        Timber.i("ImageContainer - fixOrientation. NEW wid:"+dst.getWidth()+", height:"+dst.getHeight());

        return dst;
    }

    private Bitmap getResizedBitmapFromUri() {

        Uri uri = getUri();
        ContentResolver mContentResolver = TMApp.appContext.getContentResolver();
        InputStream in;
        try {
            in = mContentResolver.openInputStream(uri);

            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, o);
            // The bounds pass consumes the stream, so it is closed here and the Uri is opened
            // again for the real decode.
            in.close();

            // find the smallest scale that brings the pixel count below 1.2 million
            int scale = 1;
            // Example: a 4000x3000 image has 12M pixels, which gives 3M at scale 2, about 1.33M at
            // 3 and 0.75M at 4, so the loop stops at 4.
            while (o.outWidth * o.outHeight * (1 / Math.pow(scale, 2)) >
                    1.2E06) {
                scale++;
            }

            in = mContentResolver.openInputStream(uri);
            Bitmap bmap;
            if (scale > 1) {
                // Step back to the last scale that still leaves more than 1.2M pixels (3 in the
                // example). The sample is then larger than the target, so the final scaling only
                // shrinks it.
                scale--;
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                o2.inSampleSize = scale;
                Bitmap sampled = BitmapFactory.decodeStream(in, null, o2);
                int height = sampled.getHeight();
                int width = sampled.getWidth();
                // Solves width*height = 1.2M while keeping the sampled aspect ratio. For a 4:3
                // sample, y is about 948.7 and x = y*4/3 is about 1264.9, truncated to 1264x948.
                double y = Math.sqrt(1.2E06 / (((double) width) / height));
                double x = (y / height) * width;
                bmap = Bitmap.createScaledBitmap(sampled, (int)x, (int)y, true);
                // Frees the intermediate sample, since only the scaled copy is kept.
                sampled.recycle();
                System.gc();
            } else {
                // Images already at or under 1.2M pixels are decoded at full size.
                bmap = BitmapFactory.decodeStream(in);
            }
            in.close();
            // A file that is no picture decodes to null, which counts as a failed read.
            if (bmap == null) throw new IOException("Not a picture: " + uri);
            Timber.e("bitmap size - width: " + bmap.getWidth() + ", height: " +
                    bmap.getHeight()+", scale was:"+scale);
            return bmap;
        } catch (IOException e) {
            // On failure this returns null; fixOrientation then logs and returns null as well.
            Timber.e("ERROR: "+e.getMessage(), e);
            return null;
        }
    }
}
