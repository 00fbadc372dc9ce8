/*
 * Shows a user's avatar and name, along with counts of actions, projects and minutes. Taps on the
 * karma button become a KarmaClickedEvent on the event bus. Every constructor runs initialize,
 * which inflates view_profile_detail, binds the child views and calls TMApp.injectView. setUser
 * then writes a UserModel into those views, and later calls overwrite the values shown.
 */
package com.zenvovan.timemachineandroid.views.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.events.KarmaClickedEvent;
import com.zenvovan.timemachineandroid.models.UserModel;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;
import com.zenvovan.timemachineandroid.utils.TMUtils;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Show the user's info, and actions/projects completed.
 */
public class ProfileDetailView extends RelativeLayout {
    @InjectView(R.id.profile_detail_user_avatar_iv)
    ImageView _userAvatarIv;
    @InjectView(R.id.profile_detail_name_tv)
    TextView _nameTv;
    @InjectView(R.id.profile_detail_actions_tv)
    TextView _actionsTv;
    @InjectView(R.id.profile_detail_projects_tv)
    TextView _projectsTv;
    @InjectView(R.id.profile_detail_karma_ib)
    ImageButton _karmaIb;
    @InjectView(R.id.profile_detail_minutes_tv)
    TextView _minutesTv;

    @Inject
    Bus _eventBus;

    public ProfileDetailView(Context context) {
        super(context);
        initialize(context);
    }

    public ProfileDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ProfileDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private void initialize(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_profile_detail, this);
        // This binding must come after the inflate call, because the child views it looks up by id
        // exist only once view_profile_detail has been added to this layout.
        ButterKnife.inject(this);
        TMApp.injectView(this);

        TMUtils.applyDarkenButtonEffect(_karmaIb);
    }

    public void setUser(UserModel user) {
        // A null user is logged as an error, and every view keeps what it showed before.
        if(user == null){
            Timber.e("Critical Error! User null");
            return;
        }

        _nameTv.setText(user.getDisplayName());
        // The count is appended to an empty string to make it text. Passing an int to setText
        // would be read as a string resource id.
        _actionsTv.setText(user.getTotalActionsCompleted() + "");
        // The projects figure is the number of campaigns in the user's campaign list.
        _projectsTv.setText(user.getCampaigns().size() + "");

        _minutesTv.setText(user.getMinutesGeneratedByUser() + "");

        String userImageUrl = user.getAvatarUrl();
        // With no avatar URL, only a warning is logged, and the avatar view keeps whatever image
        // it already had.
        if (userImageUrl != null) {
            TMImageLoader.displayCircularImage(_userAvatarIv, userImageUrl);
        } else {
            Timber.w("Can't set user's icon! null");
        }
    }

    /**
     * Each tap posts a new KarmaClickedEvent that carries no user data.
     */
    @OnClick(R.id.profile_detail_karma_ib)
    public void karmaClicked() {
        _eventBus.post(new KarmaClickedEvent());
    }
}
