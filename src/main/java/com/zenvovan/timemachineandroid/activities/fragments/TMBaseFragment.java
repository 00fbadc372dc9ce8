/*
 * Base for the app's fragments. It inflates the subclass's layout, injects dependencies and views,
 * registers with the event bus, and then hands control to the subclass's initialize. Subclasses
 * supply only inflateView and initialize, and the bus registration lasts until onDestroy.
 */
package com.zenvovan.timemachineandroid.activities.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.TMSession;
import com.zenvovan.timemachineandroid.network.managers.ActivityManager;
import com.zenvovan.timemachineandroid.network.managers.CampaignManager;
import com.zenvovan.timemachineandroid.network.managers.NotificationManager;
import com.zenvovan.timemachineandroid.network.managers.RewardManager;

import javax.inject.Inject;

public abstract class TMBaseFragment extends Fragment {

    @Inject TMSession _session;
    @Inject CampaignManager _campaignManager;
    @Inject ActivityManager _activityManager;
    @Inject NotificationManager _notificationManager;
    @Inject RewardManager _rewardManager;
    @Inject Bus _eventBus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. Injection fills _eventBus and the view fields, so it must precede
        // register, and initialize runs last so that everything is already set.
        View view = inflateView(inflater, container);
        TMApp.injectFragment(this, view);
        _eventBus.register(this);
        initialize(view.getContext());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // _eventBus is still null if onCreateView never ran, and in that case unregister is
        // skipped.
        if(_eventBus != null) {
            _eventBus.unregister(this);
        }
    }

    protected abstract View inflateView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initialize(Context context);

}
