/*
 * Shows one challenge's title, HTML description, tags, optional image and minutes, and offers an
 * action button whose icon and behaviour depend on the challenge's verification requirement: open
 * web content, pick a photo or pick a video. The challenge and its campaign both arrive through
 * TMApp.dataManager, stored by show and read back in initialize, and onDestroy resets that shared
 * store. Picking media leads to SocialShareActivity with the chosen media, while a web view result
 * returning RESULT_OK through onActivityResult leads there without media. Completed challenges
 * swap the button for a checkmark and the submission view.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.events.KarmaClickedEvent;
import com.zenvovan.timemachineandroid.models.CampaignModel;
import com.zenvovan.timemachineandroid.models.ChallengeModel;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;
import com.zenvovan.timemachineandroid.utils.TMUtils;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaContainer;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaPicker;
import com.zenvovan.timemachineandroid.views.ChallengeMinutesView;
import com.zenvovan.timemachineandroid.views.challenge.SubmissionDetailView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class ChallengeDetailActivity extends TMBaseActivity
{
    private static String KEY_CHALLENGE = "challenge";

    @InjectView(R.id.activity_challenge_detail_image_iv)
    ImageView _imageIv;
    @InjectView(R.id.activity_challenge_detail_image_container)
    RelativeLayout _imageContainerIv;
    @InjectView(R.id.activity_challenge_detail_title_tv)
    TextView _titleTv;
    @InjectView(R.id.activity_challenge_detail_content_tv)
    TextView _contentTv;
    @InjectView(R.id.activity_challenge_detail_tags_tv)
    TextView _tagsTv;
    @InjectView(R.id.activity_challenge_detail_minutes_view)
    ChallengeMinutesView _minutesView;
    @InjectView(R.id.activity_challenge_detail_gradientIv)
    ImageView _gradientIv;
    @InjectView(R.id.activity_challenge_detail_button_ib)
    ImageButton _button;
    @InjectView(R.id.activity_challenge_detail_bottom_divider)
    View _bottomDivider;
    @InjectView(R.id.activity_challenge_detail_submission_view)
    SubmissionDetailView _submissionView;


    private ChallengeModel _challenge;
    private CampaignModel _campaign;
    /**
     * Created with the activity so the same picker that opened a selection popup also receives the
     * later onActivityResult call.
     */
    private MediaPicker _mediaPicker = new MediaPicker();

    /**
     * Both models go into the shared data manager before launch because initialize reads them back
     * from there instead of from the intent.
     */
    public static void show(Activity parent, CampaignModel campaign, ChallengeModel challenge)
    {
        Intent intent = new Intent(parent, ChallengeDetailActivity.class);
        TMApp.dataManager.setChallenge(challenge);
        TMApp.dataManager.setCampaign(campaign);
        parent.startActivity(intent);
    }

    @Override
    protected void inflate()
    {
        setContentView(R.layout.activity_challenge_detail);
    }

    @Override
    protected void initialize(Context context)
    {
        hideActionBar();
        TMUtils.applyDarkenButtonEffect(_button);

        _challenge = TMApp.dataManager.getChallenge();
        _campaign = TMApp.dataManager.getCampaign();
        // setChallenge reads fields of the challenge directly, so dataManager must hold one by
        // this point.
        setChallenge(_challenge);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is offered to the picker first so it can finish a photo or video selection
        // it started; the web view check below runs regardless.
        _mediaPicker.onActivityResult(this, requestCode, resultCode, data);
        //The web view's request code with RESULT_OK leads on to the social share screen.
        if (requestCode == WebViewActivity.WEB_VIEW_REQUEST_CODE && resultCode == Activity.RESULT_OK)
        {
            //make social share activity
            SocialShareActivity.show(this, _campaign, _challenge);
        }
    }

    /**
     * Reached through the click listener the view injector attaches to this same button id.
     */
    @OnClick(R.id.activity_challenge_detail_button_ib)
    public void buttonClicked(View v)
    {
        selectImageOrVideo(v);
    }

    /**
     * Fills the text views, then sizes the header container in density-independent units: 180dp
     * with an image and 110dp without, so at density 2.0 the height is 360 px or 220 px, and at
     * 1.5 it is 270 px or 165 px because the int cast drops fractions. It then switches between
     * completed and open layouts and finally picks the button icon.
     */
    private void setChallenge(ChallengeModel challenge)
    {
        _challenge = challenge;

        _titleTv.setText(_challenge.name);
        _contentTv.setText(Html.fromHtml(_challenge.description));
        _tagsTv.setText(_challenge.getTagString());

        if (_challenge.getImage() != null)
        {
            TMImageLoader.displayRectangularImage(_imageIv, _challenge.getImage());
            _imageIv.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = _imageContainerIv.getLayoutParams();
            params.height = (int) (180f * getResources().getDisplayMetrics().density);
            _imageContainerIv.setLayoutParams(params);
        }
        else
        {
            // INVISIBLE keeps the image view in the layout while the container itself is made
            // shorter.
            _imageIv.setVisibility(View.INVISIBLE);

            ViewGroup.LayoutParams params = _imageContainerIv.getLayoutParams();
            params.height = (int) (110f * getResources().getDisplayMetrics().density);
            _imageContainerIv.setLayoutParams(params);
        }

        // A completed challenge hides the button and gradient, shows a checkmark and the
        // submission; an open one shows its minutes and hides the submission.
        if (_challenge.isCompleted())
        {
            _button.setVisibility(View.INVISIBLE);
            _gradientIv.setVisibility(View.INVISIBLE);

            _minutesView.showCheckmark(true);

            _submissionView.setVisibility(View.VISIBLE);
            _bottomDivider.setVisibility(View.VISIBLE);

            _submissionView.setObject(_challenge.getSubmission());
        }
        else
        {
            _button.setVisibility(View.VISIBLE);
            _gradientIv.setVisibility(View.VISIBLE);

            _minutesView.setAndShowMinutes(_challenge.minutes);

            _submissionView.setVisibility(View.INVISIBLE);
            // GONE takes the divider out of the layout, whereas the submission view above is only
            // INVISIBLE and keeps its space.
            _bottomDivider.setVisibility(View.GONE);
        }


        // Runs after the completion branch: the known cases only change the icon, so a button
        // hidden for a completed challenge stays hidden, while the default case hides the button
        // even for an open challenge.
        switch (_challenge.getVerificationRequirement())
        {
            case CONTENT:
                _button.setImageResource(R.drawable.img_action_watch);
                break;
            case PHOTO:
                _button.setImageResource(R.drawable.img_action_photo);
                break;
            case VIDEO:
                _button.setImageResource(R.drawable.img_action_video);
                break;
            default:
                _button.setVisibility(View.INVISIBLE);
                Toast.makeText(this, "There is a problem with this challenge.", Toast.LENGTH_SHORT).show();
                Timber.e("This challenge doesn't have a VerificationType!");
                break;

        }

    }

    /**
     * Follows the same three cases as the icon in setChallenge, so the action matches the icon
     * shown: CONTENT opens the challenge's content URL in WebViewActivity, and PHOTO or VIDEO open
     * a picker popup whose success opens the social share screen with the chosen media and whose
     * failure shows a toast.
     */
    private void selectImageOrVideo(View v)
    {
        switch (_challenge.getVerificationRequirement())
        {
            case CONTENT:
                WebViewActivity.show(this, _challenge.getContentUrl(),false);
                break;
            case PHOTO:
                _mediaPicker.showImageSelectionPopup(this, v, new Callback<MediaContainer>()
                {
                    @Override
                    public void success(MediaContainer mediaContainer, Response response)
                    {
                        SocialShareActivity.show(ChallengeDetailActivity.this, _campaign, _challenge, mediaContainer);
                    }

                    @Override
                    public void failure(RetrofitError retrofitError)
                    {
                        TMApp.shortToast("Failed to select image");
                    }
                });
                break;
            case VIDEO:
                _mediaPicker.showVideoSelectionPopup(this, v, new Callback<MediaContainer>()
                {
                    @Override
                    public void success(MediaContainer mediaContainer, Response response)
                    {
                        SocialShareActivity.show(ChallengeDetailActivity.this, _campaign, _challenge, mediaContainer);
                    }

                    @Override
                    public void failure(RetrofitError retrofitError)
                    {
                        TMApp.shortToast("Failed to select video");

                    }
                });
                break;
            default:
                _button.setVisibility(View.INVISIBLE);
                Toast.makeText(this, "There is a problem with this challenge.", Toast.LENGTH_SHORT).show();
                Timber.e("This challenge doesn't have a VerificationType!");
                break;
        }
    }

    /**
     * Resets the shared store after the superclass call, so the challenge and campaign stored by
     * show are no longer available to later reads of dataManager.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        //Clear the data handed over through the data manager.
        TMApp.dataManager.reset();
    }

    /**
     * Closes this screen on a KarmaClickedEvent, as the two list screens do.
     */
    @Subscribe
    public void onKarmaClicked(KarmaClickedEvent karmaClickedEvent)
    {
        finish();
    }

}
