/*
 * A header row holding one label, whose text is set through setText. Every constructor inflates
 * the header layout into this view and binds the label, so the row works both when built in code
 * and when inflated from XML.
 */
package com.zenvovan.timemachineandroid.views.campaign_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvovan.timemachineandroid.R;

public class TeamHeaderListItemView extends LinearLayout {

    @InjectView(R.id.list_item_team_header_label_tv) TextView _label;

    public TeamHeaderListItemView(Context context) {
        super(context);
        initialize(context);
    }

    public TeamHeaderListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public TeamHeaderListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize( Context context ) {
        // With a non-null root and no third argument, inflate attaches the layout to this view.
        LayoutInflater.from(context).inflate(R.layout.list_item_team_header, this);
        ButterKnife.inject(this);
    }

    public void setText( String label ) {
        _label.setText( label );
    }
}
