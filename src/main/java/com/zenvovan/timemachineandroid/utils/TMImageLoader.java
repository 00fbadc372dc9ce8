package com.zenvovan.timemachineandroid.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Universal Image Loader wrapper; TMApp initialises the loader. Images are cached in memory and on
 * disk. A null URL leaves the view empty.
 */
public class TMImageLoader {

    private static final DisplayImageOptions RECTANGULAR_OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    private static final DisplayImageOptions CIRCULAR_OPTIONS = new DisplayImageOptions.Builder()
            .cloneFrom(RECTANGULAR_OPTIONS)
            .displayer(new BitmapDisplayer() {
                @Override
                public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
                    // The centre square is drawn as a circle.
                    int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
                    Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                            (bitmap.getHeight() - size) / 2, size, size);
                    imageAware.setImageDrawable(RoundedDrawable.fromBitmap(square).setOval(true));
                }
            })
            .build();

    public static void displayRectangularImage(ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView, RECTANGULAR_OPTIONS);
    }

    public static void displayCircularImage(ImageView imageView, String url) {
        ImageLoader.getInstance().displayImage(url, imageView, CIRCULAR_OPTIONS);
    }

    /**
     * Loads on the calling thread, so never call it on the main thread. Null on failure.
     */
    public static Bitmap fetchImage(String url) {
        return ImageLoader.getInstance().loadImageSync(url, RECTANGULAR_OPTIONS);
    }
}
