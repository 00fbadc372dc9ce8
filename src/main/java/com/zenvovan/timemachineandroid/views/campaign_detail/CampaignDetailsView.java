/*
 * Shows one campaign's title, owner, HTML description and duration, plus a fixed link line that
 * opens the campaign's details screen. Each constructor inflates the layout and binds the fields
 * through init. init also turns the link text into a clickable span, once. setCampaign later fills
 * the text fields and stores the campaign that the link's click handler reads.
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
import com.zenvovan.timemachineandroid.models.CampaignModel;

public class CampaignDetailsView extends LinearLayout {
    @InjectView(R.id.view_campaign_details_title_tv) TextView _titleTv;
    @InjectView(R.id.view_campaign_details_owner_tv) TextView _ownerTv;
    @InjectView(R.id.view_campaign_details_content_tv) TextView _contentTv;
    @InjectView(R.id.view_campaign_details_details_link_tv) TextView _detailsLinkTv;
    @InjectView(R.id.view_campaign_details_date_tv) TextView _dateTv;

    /**
     * Set by setCampaign and read when the link is tapped. It stays null until then, and null is
     * what a tap before then passes on.
     */
    CampaignModel _campaign;

    public CampaignDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CampaignDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CampaignDetailsView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_campaign_details, this, true);
        ButterKnife.inject(this);

        // Must come after inject, because configureProjectDetailsLink reads the text that the
        // layout gave _detailsLinkTv.
        configureProjectDetailsLink();
    }

    /**
     * A null campaign throws NullPointerException at the first field read, after _campaign has
     * already been set to null.
     */
    public void setCampaign( CampaignModel campaign ) {
        _campaign = campaign;
        _titleTv.setText(campaign.name);
        _ownerTv.setText(campaign.getCreatorName());
        // The description is parsed as HTML, so tags become styled text instead of showing
        // literally.
        _contentTv.setText(Html.fromHtml(campaign.description));
        _dateTv.setText( campaign.getTimeDuration() );
    }

    private void configureProjectDetailsLink() {
        SpannableStringBuilder ssb = new SpannableStringBuilder( _detailsLinkTv.getText() );

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The view's context must be an Activity, since it is cast here. The stored
                // campaign is passed along with the DETAILS type id.
                RulesAndDetailsActivity.show((Activity)getContext(), _campaign, RulesAndDetailsActivity.RulesAndDetailsType.DETAILS.id);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Replaces the default link styling with the light_green colour and an underline.
                ds.setColor(getResources().getColor(R.color.light_green));
                ds.setUnderlineText(true);
            }
        };

        // The span covers the link's whole layout-provided text, from 0 to its length. With empty
        // text it covers nothing.
        ssb.setSpan(clickableSpan, 0, _detailsLinkTv.getText().length(), 0);
        _detailsLinkTv.setText(ssb);
        _detailsLinkTv.setLinksClickable(true);
        // LinkMovementMethod is what delivers taps to the ClickableSpan. Without it, onClick never
        // fires.
        _detailsLinkTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
