package com.zenvovan.timemachineandroid.models;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AbsListView;

import com.google.gson.Gson;

public abstract class TMBaseModel {

    /**
     * Uses default Gson settings, so transient fields are left out.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }


    /**
     * Every model that implements this class should override this method and configure the list view item
     */
    public View configureListViewItem(Context context, View convertView, Integer position) {
        // The fallback is a red 300x200 pixel placeholder, so a model without its own row view
        // shows up plainly in a list.
        View view = new View(context);
        view.setBackgroundColor(Color.RED);

        AbsListView.LayoutParams params = new AbsListView.LayoutParams(300,200);
        view.setLayoutParams(params);

        return view;
    }
}
