/*
 * Shows a campaign's team as two titled lists: its creators and its collaborators. Construction
 * inflates the layout, binds the fields and sets the two fixed header labels. setCampaign fills
 * each list once, through a GenericListAdapter handed to TMUtils.unrollAdapter with its container.
 * It then hides the whole view when the campaign has neither creators nor collaborators.
 */
package com.zenvovan.timemachineandroid.views.campaign_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.adapters.GenericListAdapter;
import com.zenvovan.timemachineandroid.models.CampaignModel;
import com.zenvovan.timemachineandroid.utils.TMUtils;

public class TeamDetailsView extends LinearLayout {
    @InjectView(R.id.team_details_created_by_header) TeamHeaderListItemView _createdByHeader;
    @InjectView(R.id.team_details_created_by_list_ll) LinearLayout _createdByContainerLl;
    @InjectView(R.id.team_details_collaborators_header) TeamHeaderListItemView _collaboratorsHeader;
    @InjectView(R.id.team_details_collaborators_list_ll) LinearLayout _collaboratorsContainerLl;

    public TeamDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TeamDetailsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TeamDetailsView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_team_details, this, true);
        ButterKnife.inject(this);

        // The header labels are fixed strings set once here, not taken from the campaign.
        _createdByHeader.setText("CREATED BY");
        _collaboratorsHeader.setText("IN COLLABORATION WITH");
    }

    public void setCampaign( CampaignModel campaignModel ) {
        // Each list is built only while its container has no children, so later calls leave
        // existing rows in place. The two checks are independent of each other.
        if ( _createdByContainerLl.getChildCount() == 0 ){
            GenericListAdapter creatorsAdapter = new GenericListAdapter<>(getContext());
            creatorsAdapter.setObjects(campaignModel.getCreators( ));
            TMUtils.unrollAdapter(creatorsAdapter, _createdByContainerLl, getContext(), false);
        }
        if ( _collaboratorsContainerLl.getChildCount() == 0 ){
            GenericListAdapter collaboratorsAdapter = new GenericListAdapter<>(getContext());
            collaboratorsAdapter.setObjects(campaignModel.getAllCollaborators());
            TMUtils.unrollAdapter(collaboratorsAdapter, _collaboratorsContainerLl, getContext(), false);
        }
        // Visibility is recomputed on every call from the campaign passed in. For example, 0
        // creators and 2 collaborators leaves the view VISIBLE, while 0 and 0 hides it with GONE.
        if ( campaignModel.getCreators().size() == 0 && campaignModel.getAllCollaborators().size() == 0 ) {
            this.setVisibility(GONE);
        }
        else {
            this.setVisibility(VISIBLE);
        }
    }

}
