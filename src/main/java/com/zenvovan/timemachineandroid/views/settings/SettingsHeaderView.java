/*
 * Styles a TextView as a small grey section title, padded 16 dp on three sides and half that
 * below, and populate sets its text.
 */
package com.zenvovan.timemachineandroid.views.settings;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.zenvovan.timemachineandroid.utils.TMFontUtils;

/**
 * Title above a group of settings cells.
 */
public class SettingsHeaderView extends TextView {

    /**
     * Density turns dp into pixels, truncated: at density 2.5 the padding is 40 px and the bottom
     * 20 px, so the gap under the title is half the gap above it.
     */
    public SettingsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding / 2);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(Color.GRAY);
        setTypeface(TMFontUtils.getTitillium250wt());
    }

    public void populate(String title) {
        setText(title);
    }
}
