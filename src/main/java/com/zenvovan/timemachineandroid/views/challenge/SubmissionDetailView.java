/*
 * Shows one submission: its thumbnail, a play button for video submissions, the current session
 * user's avatar and name, and how long ago it was completed. Each constructor inflates the layout
 * into the view, binds the children, injects the session and styles the play button. setObject
 * then stores the submission and fills the children, and a play click opens the stored
 * submission's URL in the video player screen.
 */
package com.zenvovan.timemachineandroid.views.challenge;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.TMSession;
import com.zenvovan.timemachineandroid.activities.VideoPlayerActivity;
import com.zenvovan.timemachineandroid.models.UserModel;
import com.zenvovan.timemachineandroid.models.submissions.SubmissionModel;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;
import com.zenvovan.timemachineandroid.utils.TMUtils;

import javax.inject.Inject;

import timber.log.Timber;

public class SubmissionDetailView extends RelativeLayout {

    @Inject
    TMSession _session;

    /**
     * setObject sets this and playClicked reads it, so a click needs an earlier setObject call.
     */
    SubmissionModel _submission;

    @InjectView(R.id.submission_details_userimage_iv)
    ImageView _userImageIv;

    @InjectView(R.id.submission_details_username_tv)
    TextView _usernameTv;

    @InjectView(R.id.submission_details_timeago_tv)
    TextView _timeAgoTv;

    @InjectView(R.id.submission_details_image_iv)
    ImageView _imageIv;

    @InjectView(R.id.submission_details_play_ib)
    ImageButton _playIb;

    public SubmissionDetailView(Context context) {
        super(context);
        initialize(context);
    }

    public SubmissionDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public SubmissionDetailView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    /**
     * Inflation comes first so that ButterKnife can find the children. The session is injected
     * here so it is ready before any setObject call reads it.
     */
    private void initialize(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_submission_details, this);
        ButterKnife.inject(this);

        TMApp.get(context).inject(this);

        TMUtils.applyDarkenButtonEffect(_playIb);
    }

    public void setObject(SubmissionModel submission) {
        _submission = submission;

        String thumbnailUrl = submission.getSubmissionThumbnailUrl();
        if (thumbnailUrl != null) {
            TMImageLoader.displayRectangularImage(_imageIv, thumbnailUrl);
            _imageIv.setVisibility(View.VISIBLE);
        }
        else {
            _imageIv.setVisibility(View.GONE);
        }

        String submissionVideoUrl = submission.getSubmissionUrl();
        // The button shows only when the submission is a video, has a URL and has a thumbnail. A
        // video without a thumbnail hides the button, since its image view is gone too.
        _playIb.setVisibility(submission.isVideoSubmission() && submissionVideoUrl != null && thumbnailUrl != null ? View.VISIBLE : View.GONE);

        String imgUrl;
        // The avatar and name come from the session user, not from the submission. With no user,
        // the image is left as it is and the name is set to null.
        UserModel currentUser = _session.getUser();
        if (currentUser != null) {
            imgUrl = currentUser.getAvatarUrl();
        }
        else {
            imgUrl = null;
        }
        if (imgUrl != null) {
            TMImageLoader.displayCircularImage(_userImageIv, imgUrl);
        }
        else {
            Timber.w("Unable to set user image");
        }

        _usernameTv.setText(currentUser != null ? currentUser.getDisplayName() : null);

        String timeAgo = TMUtils.getRelativeTimeSinceDate(submission.getCompletionDate());
        _timeAgoTv.setText(timeAgo);
    }

    @OnClick(R.id.submission_details_play_ib)
    public void playClicked() {
        // The cast needs the view's context to be an Activity.
        VideoPlayerActivity.show((Activity) getContext(), _submission.getSubmissionUrl());
    }
}
