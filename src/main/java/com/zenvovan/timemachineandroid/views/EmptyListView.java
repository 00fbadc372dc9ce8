/*
 * Placeholder for an empty list: a message in dark gray or white text, plus a button that asks for
 * the explore section. Pressing the button posts a ClickDrawerItemEvent for EXPLORE on the Otto
 * bus, and subscribers decide what to do with it.
 */
package com.zenvovan.timemachineandroid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.common.drawer.DrawerItem;
import com.zenvovan.timemachineandroid.events.ClickDrawerItemEvent;
import com.zenvovan.timemachineandroid.utils.TMUtils;

import javax.inject.Inject;

public class EmptyListView extends RelativeLayout {

    @Inject Bus _eventBus;

    @InjectView(R.id.empty_list_text_tv)            TextView _textTv;
    @InjectView(R.id.empty_list_go_to_explore_ib)   ImageButton _goToExplore;

    public EmptyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public EmptyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmptyListView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_empty_list, this, true);
        ButterKnife.inject(this);
        // Bus injection has to finish before any click, since goToExploreClicked posts on
        // _eventBus. The darken effect goes on the button only once it is bound.
        TMApp.injectView(this);

        TMUtils.applyDarkenButtonEffect(_goToExplore);
    }

    /**
     * darkText is unboxed here, so it must not be null. true picks dark gray and false picks
     * white.
     */
    public void setText(String text, Boolean darkText) {
        _textTv.setTextColor(getResources().getColor(darkText ? R.color.dark_gray : R.color.white));
        _textTv.setText(text);
    }

    @OnClick(R.id.empty_list_go_to_explore_ib)
    public void goToExploreClicked() {
        _eventBus.post(new ClickDrawerItemEvent(DrawerItem.EXPLORE));
    }

}
