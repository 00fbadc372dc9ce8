/*
 * Holds a venue's id, name and icon image, and turns the venue into a list row by binding it to a
 * VenueListItemView.
 */
package com.zenvovan.timemachineandroid.models;

import android.content.Context;
import android.view.View;

import com.zenvovan.timemachineandroid.models.helpers.ImageContainer;
import com.zenvovan.timemachineandroid.views.campaign_detail.VenueListItemView;

/**
 * Venue or organisation: presents rewards, creates and collaborates on campaigns.
 */
public class VenueModel extends TMBaseModel {
    public int id;
    private String name;
    private ImageContainer icon;


    public String getName() {
        return name;
    }

    public String getIconImageUrl() {
        // Gives null when the venue came without an icon, instead of failing on the missing
        // container.
        return (icon == null) ? null : icon.getImageUrl();
    }


    @Override
    public View configureListViewItem(Context context, View convertView, Integer position) {
        VenueListItemView itemView;

        // A recycled row of another view class can't show a venue, so a new VenueListItemView is
        // made; a matching recycled row is reused and rebound to this venue.
        if((convertView != null) && (convertView instanceof VenueListItemView)) {
            itemView = (VenueListItemView) convertView;
        } else {
            itemView = new VenueListItemView(context);
        }

        itemView.setObject(this);
        return itemView;
    }
}
