/*
 * Shows one challenge as a list row, with its name as text and, beside it, either a checkmark when
 * the challenge is completed or its minute count otherwise.
 */
package com.zenvovan.timemachineandroid.views.challenge;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.models.ChallengeModel;
import com.zenvovan.timemachineandroid.views.ChallengeMinutesView;
import com.zenvovan.timemachineandroid.views.TMBaseView;

public class ChallengeListItemView extends TMBaseView {

    @InjectView(R.id.challenge_list_item_minutes_view)
    ChallengeMinutesView _minutesView;

    @InjectView(R.id.challenge_list_item_content_tv)
    TextView _contentTv;

    public ChallengeListItemView(Context context) {
        super(context);
    }

    @Override
    protected void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.list_item_challenge, this);
    }

    public void setObject(ChallengeModel challenge) {
        _contentTv.setText(challenge.name);

        // Each call puts the minutes view into one of its two states, so a completed challenge
        // never shows its minutes.
        if (challenge.isCompleted()) {
            _minutesView.showCheckmark(false);
        }
        else {
            _minutesView.setAndShowMinutes(challenge.minutes);
        }
    }
}
