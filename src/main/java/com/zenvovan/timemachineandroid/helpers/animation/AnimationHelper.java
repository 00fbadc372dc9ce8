/*
 * Runs paired slide and fade animations over two lists of views, using one configured offset and
 * duration. animateViewsUp and animateViewsDown each build one translate animation and one fade
 * animation. They start the translate on every view in the translate list and the fade on every
 * view in the fade list. When an animation ends, its listener makes the change last: faded views
 * get their final visibility, and translated views get margins that hold them at the offset once
 * the animation's temporary transform is dropped.
 */
package com.zenvovan.timemachineandroid.helpers.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import java.util.List;

public class AnimationHelper {

    /**
     * Offsets in pixels handed to TranslateAnimation; animateViewsDown uses their negatives.
     */
    private int _deltaX;
    private List<View> _viewsToTranslate;
    private List<View> _viewsToFade;
    private int _deltaY;
    /**
     * Milliseconds, applied to both the fade and the translate animation.
     */
    private int _duration;

    public AnimationHelper(List<View> viewsToFade, List<View> viewsToTranslate, int deltaX, int deltaY, int duration) {
        _viewsToFade = viewsToFade;
        _viewsToTranslate = viewsToTranslate;
        _deltaX = deltaX;
        _deltaY = deltaY;
        _duration = duration;
    }

    private List<View> viewsToTranslate() {
        return _viewsToTranslate;
    }

    private List<View> viewsToFade() {
        return _viewsToFade;
    }

    /**
     * With in true the alpha goes from 0 to 1 and every fade view ends VISIBLE; with false it goes
     * from 1 to 0 and they end GONE, so they stop taking layout space.
     */
    private AlphaAnimation createFadeAnimation(final boolean in) {
        AlphaAnimation anim;
        if (in) {
            anim = new AlphaAnimation(0f, 1f);
        } else {
            anim = new AlphaAnimation(1f, 0f);
        }
        anim.setDuration(_duration);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                for (View v : viewsToFade()) {
                    if (in) {
                        v.setVisibility(View.VISIBLE);
                    } else {
                        v.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return anim;
    }

    private TranslateAnimation createTranslateAnimation(final int deltax, final int deltay) {
        // Moves from the current position by deltax and deltay in absolute pixels; without the end
        // listener the views would return to their start once it finishes.
        TranslateAnimation anim = new TranslateAnimation(0f,deltax, 0f, deltay);
        anim.setDuration(_duration);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                for (View v : viewsToTranslate()) {
                    adjustViewByDelta(v, deltax, deltay);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return anim;
    }

    private void animateViews(List<View> views, Animation anim) {
        // All views in the list share one Animation instance, so they all run on the same timing.
        for (View v: views) {
            v.startAnimation(anim);
        }
    }

    private void adjustViewByDelta(View v, int deltax, int deltay) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            // Replaces the left and top margins with the deltas and zeroes right and bottom,
            // instead of adding to the existing margins; for example animateViewsDown with deltaY
            // 50 leaves a top margin of -50. Views whose layout params have no margins are not
            // moved.
            params.setMargins(deltax, deltay, 0, 0);
            v.requestLayout();
            v.setLayoutParams(params);
        }
    }

    public void animateViewsUp() {
        TranslateAnimation anim = createTranslateAnimation(_deltaX, _deltaY);
        AlphaAnimation fadeAnim = createFadeAnimation(true);
        animateViews(viewsToTranslate(), anim);
        animateViews(viewsToFade(), fadeAnim);
    }

    public void animateViewsDown() {
        TranslateAnimation transAnim = createTranslateAnimation(-_deltaX, -_deltaY);
        AlphaAnimation fadeAnim = createFadeAnimation(false);
        animateViews(viewsToTranslate(), transAnim);
        animateViews(viewsToFade(), fadeAnim);
    }
}
