/*
 * A row showing a venue's name beside its icon, which is displayed through TMImageLoader's
 * circular image call. Each constructor inflates the layout into this RelativeLayout and binds the
 * two views. setObject then copies the venue's name into the text and hands the icon URL to
 * TMImageLoader.
 */
package com.zenvovan.timemachineandroid.views.campaign_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.models.VenueModel;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;

public class VenueListItemView extends RelativeLayout {

    @InjectView(R.id.list_item_venue_image_iv) ImageView _imageIv;
    @InjectView(R.id.list_item_venue_text_tv) TextView _textTv;

    public VenueListItemView(Context context) {
        super(context);
        initialize(context);
    }

    public VenueListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public VenueListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize( Context context ) {
        // Because the root is non-null, the two-argument inflate attaches the layout's views to
        // this RelativeLayout.
        LayoutInflater.from(context).inflate(R.layout.list_item_venue, this);
        ButterKnife.inject(this);
    }

    public void setObject(VenueModel venueModel) {
        _textTv.setText(venueModel.getName());
        // The icon URL from the model goes straight to TMImageLoader, with no check here.
        TMImageLoader.displayCircularImage(_imageIv, venueModel.getIconImageUrl());
    }
}
