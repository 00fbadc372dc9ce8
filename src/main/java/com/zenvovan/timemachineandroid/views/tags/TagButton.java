package com.zenvovan.timemachineandroid.views.tags;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Shows the space-joined tags on one line (cut with an ellipsis when long); a tap opens the tag
 * editor.
 */
public class TagButton extends Button {

    public TagButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setAllCaps(false);
    }
}
