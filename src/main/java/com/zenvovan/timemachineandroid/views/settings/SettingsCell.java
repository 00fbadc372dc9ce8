package com.zenvovan.timemachineandroid.views.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvovan.timemachineandroid.utils.TMFontUtils;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;

/**
 * One settings row: an optional round avatar and a label. The children take no clicks, so a tap
 * anywhere reaches the cell's own listener.
 */
public class SettingsCell extends LinearLayout {

    private ImageView _avatarIv;
    private TextView _labelTv;

    public SettingsCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int margin = dp(16);
        setMinimumHeight(dp(56));

        // Hidden until populate is given an image.
        _avatarIv = new ImageView(context);
        _avatarIv.setVisibility(GONE);
        LayoutParams avatarParams = new LayoutParams(dp(36), dp(36));
        avatarParams.leftMargin = margin;
        addView(_avatarIv, avatarParams);

        _labelTv = new TextView(context);
        _labelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        _labelTv.setTypeface(TMFontUtils.getTitillium250wt());
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.leftMargin = margin;
        labelParams.rightMargin = margin;
        addView(_labelTv, labelParams);
    }

    public void populate(String label) {
        _labelTv.setText(label);
    }

    /**
     * imageUrl may be null or empty; the avatar then stays blank.
     */
    public void populate(String imageUrl, String label) {
        populate(label);
        _avatarIv.setVisibility(VISIBLE);
        TMImageLoader.displayCircularImage(_avatarIv, imageUrl);
    }

    public void setLabelColor(int color) {
        _labelTv.setTextColor(color);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
