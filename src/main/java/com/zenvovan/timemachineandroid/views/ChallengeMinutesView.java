/*
 * Shows a challenge's minute count inside a ring, or swaps it for a checkmark with or without the
 * ring. Every constructor inflates the same layout into this view and binds its children, so
 * setAndShowMinutes and showCheckmark can be called any time after construction. Each of them sets
 * the visibility of all three children and the root background, so the last call decides what is
 * shown.
 */
package com.zenvovan.timemachineandroid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvovan.timemachineandroid.R;

public class ChallengeMinutesView extends LinearLayout {

    @InjectView (R.id.view_challenge_minutes_checkbox_iv)  ImageView _checkbox;
    @InjectView (R.id.view_challenge_minutes_root_ll)      LinearLayout _rootView;
    @InjectView (R.id.view_challenge_minutes_upper_tv)     TextView _upperMinutesTv;
    @InjectView (R.id.view_challenge_minutes_lower_tv)     TextView _lowerMinutesTv;

    public ChallengeMinutesView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        init(context);
    }

    public ChallengeMinutesView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public ChallengeMinutesView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // Passing this with attachToRoot true makes the inflated views children of this layout,
        // which is where ButterKnife.inject then looks them up.
        LayoutInflater.from(context).inflate(R.layout.view_challenge_minutes, this, true);
        ButterKnife.inject(this);
    }

    public void setAndShowMinutes(int minutes) {
        // For example, 15 becomes the text "15".
        _upperMinutesTv.setText("" + minutes);

        _upperMinutesTv.setVisibility(View.VISIBLE);
        _lowerMinutesTv.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the hidden views' space in the layout when modes
        // switch.
        _checkbox.setVisibility(View.INVISIBLE);

        _rootView.setBackgroundResource(R.drawable.ring_challenge_list);
    }

    public void showCheckmark(boolean showRing) {
        _upperMinutesTv.setVisibility(View.INVISIBLE);
        _lowerMinutesTv.setVisibility(View.INVISIBLE);
        _checkbox.setVisibility(View.VISIBLE);

        if (showRing) {
            _rootView.setBackgroundResource(R.drawable.ring_challenge_list);
        } else {
            _rootView.setBackground(null);
        }
    }
}
