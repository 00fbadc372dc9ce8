/*
 * Base for relative layouts whose subclasses supply their own layout. Every constructor calls
 * inflate and then binds views with ButterKnife.
 */
package com.zenvovan.timemachineandroid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class TMBaseView extends RelativeLayout {

    public TMBaseView(Context ctx) {
        super(ctx);
        initialize(ctx);
    }

    public TMBaseView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initialize(ctx);
    }

    public TMBaseView(Context ctx, AttributeSet attrs, int defStyleAttr) {
        super(ctx, attrs, defStyleAttr);
        initialize(ctx);
    }

    protected void initialize(Context ctx) {
        // inflate runs from the superclass constructor, before subclass field initializers, so it
        // must not rely on subclass fields.
        inflate(ctx);
        ButterKnife.inject(this);
    }

    protected abstract void inflate(Context ctx);
}
