package com.zenvovan.timemachineandroid.utils;

import android.graphics.Typeface;

import com.zenvovan.timemachineandroid.TMApp;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class TMFontUtils {

    public static final String TITILLIUM_250WT = "fonts/Titillium-250wt.ttf";

    /**
     * Never null: CalligraphyTypefaceSpan rejects a null typeface. TypefaceUtils caches the loaded
     * font; if the asset cannot be loaded the default typeface is used.
     */
    public static Typeface getTitillium250wt() {
        Typeface typeface = TypefaceUtils.load(TMApp.appContext.getAssets(), TITILLIUM_250WT);
        return typeface != null ? typeface : Typeface.DEFAULT;
    }
}
