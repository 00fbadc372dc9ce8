/*
 * Builds a text chip in code alone: one unit of 8 dp, scaled by screen density, sets the corner
 * radius, the padding and the margins, and populate puts the tag text in it.
 */
package com.zenvovan.timemachineandroid.views.tags;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvovan.timemachineandroid.utils.TMFontUtils;

/**
 * One tag drawn as a rounded chip. The caller makes the whole chip clickable by setting its
 * listener.
 */
public class TagView extends TextView {

    public TagView(Context context) {
        super(context);
        // With density 2 the unit is 16 px: corners round by 32 px, padding is 32 px across and 16
        // px down, and margins are 16 px at the sides and 8 px above and below.
        int unit = (int) (8 * getResources().getDisplayMetrics().density);

        GradientDrawable chip = new GradientDrawable();
        chip.setColor(Color.parseColor("#2f3335"));
        chip.setCornerRadius(2 * unit);
        setBackgroundDrawable(chip);
        setPadding(2 * unit, unit, 2 * unit, unit);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTypeface(TMFontUtils.getTitillium250wt());

        // The params are LinearLayout's, so the margins space chips that sit side by side in a
        // LinearLayout row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(unit, unit / 2, unit, unit / 2);
        setLayoutParams(params);
    }

    public void populate(String tag) {
        setText(tag);
    }
}
