/*
 * Shows a campaign's karma text as HTML, a list of its rewards, and a link line that opens the
 * campaign's rules screen. Construction inflates the layout, binds the fields and makes the link
 * clickable. setCampaign stores the campaign for the link and builds the reward rows once, through
 * a GenericListAdapter that TMUtils.unrollAdapter receives with the container. It then refreshes
 * the karma text.
 */
package com.zenvovan.timemachineandroid.views.campaign_detail;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.activities.RulesAndDetailsActivity;
import com.zenvovan.timemachineandroid.adapters.GenericListAdapter;
import com.zenvovan.timemachineandroid.models.CampaignModel;
import com.zenvovan.timemachineandroid.utils.TMUtils;

public class KarmaDetailsView extends LinearLayout {
    @InjectView(R.id.view_karma_details_content_tv) TextView _contentTv;
    @InjectView(R.id.view_karma_details_rules_link_tv) TextView _rulesLinkTv;
    @InjectView(R.id.view_karma_details_rewards_list_ll) LinearLayout _rewardsContainerLl;

    /**
     * Read by the rules link when it is tapped. It is null until setCampaign runs.
     */
    CampaignModel _campaign;

    public KarmaDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public KarmaDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public KarmaDetailsView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_karma_details, this, true);
        ButterKnife.inject(this);

        configureRulesLink();
    }

    public void setCampaign( CampaignModel campaign ) {
        _campaign = campaign;

        // Rows are built only while the container is empty. A second call, even with another
        // campaign, keeps the first campaign's rewards, while the karma text below is still
        // updated.
        if ( _rewardsContainerLl.getChildCount() == 0 ){
            GenericListAdapter rewardsAdapter = new GenericListAdapter<>(getContext());
            rewardsAdapter.setObjects(campaign.getRewards());
            TMUtils.unrollAdapter( rewardsAdapter, _rewardsContainerLl, getContext(), true );
        }

        _contentTv.setText(Html.fromHtml(campaign.karma));
    }

    private void configureRulesLink() {
        SpannableStringBuilder ssb = new SpannableStringBuilder( _rulesLinkTv.getText() );

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The cast requires an Activity context. The stored campaign is passed with the
                // RULES type id.
                RulesAndDetailsActivity.show((Activity)getContext(), _campaign, RulesAndDetailsActivity.RulesAndDetailsType.RULES.id);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link look with light_green and an underline.
                ds.setColor( getResources().getColor(R.color.light_green));
                ds.setUnderlineText(true);
            }
        };

        // The span covers the full text the layout gave the link. The LinkMovementMethod set below
        // is needed for a tap to reach onClick.
        ssb.setSpan(clickableSpan, 0, _rulesLinkTv.getText().length(), 0);
        _rulesLinkTv.setText(ssb);
        _rulesLinkTv.setLinksClickable(true);
        _rulesLinkTv.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
