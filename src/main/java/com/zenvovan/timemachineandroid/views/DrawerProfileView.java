/*
 * Profile header showing a user's display name and circular avatar, kept current by UserModel
 * events on the Otto bus. Construction inflates the layout, binds the views, gets the bus injected
 * and sets fixed colors. Attaching to a window subscribes the view and detaching unsubscribes it,
 * so onUserUpdate forwards events to setUser only while the view is attached.
 */
package com.zenvovan.timemachineandroid.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.models.UserModel;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;

import javax.inject.Inject;

import timber.log.Timber;

public class DrawerProfileView extends RelativeLayout {

    @Inject Bus _eventBus;

    @InjectView(R.id.drawer_profile_avatar_iv)      ImageView _userAvatarIv;
    @InjectView(R.id.drawer_profile_name_tv)        TextView _nameTv;
    @InjectView(R.id.drawer_profile_divider_view)   View _dividerView;

    public DrawerProfileView(Context context) {
        super(context);
        initialize(context);
    }

    public DrawerProfileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public DrawerProfileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context) {
        // With a non-null root, inflate attaches the layout's views to this view, where
        // ButterKnife then finds them.
        LayoutInflater.from(context).inflate(R.layout.view_drawer_profile, this);
        // Order matters. Views are bound first, then _eventBus is injected, and only then does
        // registering (once attached) let onUserUpdate reach setUser, which writes to the bound views.
        ButterKnife.inject(this);
        TMApp.injectView(this);

        // These colors are set in code after binding, so they apply whatever the layout declares.
        _nameTv.setTextColor(getResources().getColor(R.color.off_white));
        _dividerView.setBackgroundColor(getResources().getColor(R.color.off_black));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The session produces its current user on registering.
        _eventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Each attach registers again, so a detached view gets no user updates until reattached.
        _eventBus.unregister(this);
    }

    public void setUser(UserModel user) {
        // A null user is logged as an error and leaves the name and avatar as they were.
        if (user == null) {
            Timber.e("Critical Error! User null");
            return;
        }

        _nameTv.setText(user.getDisplayName());
        String userImageUrl = user.getAvatarUrl();

        // Without an avatar URL only the name is updated, and any previous image stays.
        if (userImageUrl != null) {
            TMImageLoader.displayCircularImage(_userAvatarIv, userImageUrl);
        } else {
            Timber.w("Can't set user's icon! null");
        }
    }

    @Subscribe
    public void onUserUpdate(UserModel user) {
        setUser(user);
    }
}
