/*
 * Shows the screen where the user writes a caption, chooses which social networks get a
 * challenge's media, and then submits the entry. show() passes the campaign, challenge and media
 * through TMApp.dataManager rather than the Intent, and initialize() reads them back. On submit,
 * the selected networks are posted to one at a time through a shared iterator: each network's
 * callback, or onActivityResult for Instagram, moves on to the next one. When the iterator runs
 * out, submit() builds, checks and sends the submission to the server, then opens the thank-you
 * screen. A failed post shows a toast but does not stop the chain.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import com.facebook.login.LoginResult;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.otto.Subscribe;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.enums.VerificationRequirement;
import com.zenvovan.timemachineandroid.helpers.social.FacebookNetwork;
import com.zenvovan.timemachineandroid.helpers.social.InstagramNetwork;
import com.zenvovan.timemachineandroid.helpers.social.SocialCallback;
import com.zenvovan.timemachineandroid.helpers.social.SocialNetwork;
import com.zenvovan.timemachineandroid.helpers.social.TwitterNetwork;
import com.zenvovan.timemachineandroid.models.CampaignModel;
import com.zenvovan.timemachineandroid.models.ChallengeModel;
import com.zenvovan.timemachineandroid.models.RegistrationModel;
import com.zenvovan.timemachineandroid.models.submissions.SubmissionError;
import com.zenvovan.timemachineandroid.models.submissions.SubmissionModel;
import com.zenvovan.timemachineandroid.models.submissions.SubmissionVerificationResult;
import com.zenvovan.timemachineandroid.network.managers.SubmissionManager;
import com.zenvovan.timemachineandroid.network.models.SubmissionUpdateModel;
import com.zenvovan.timemachineandroid.utils.StringUtils;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaContainer;
import com.zenvovan.timemachineandroid.views.tags.TagButton;
import com.twitter.sdk.android.core.TwitterSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class SocialShareActivity extends TMBaseActivity {
    @InjectView(R.id.submit_button)         ImageButton     _submitButton;
    @InjectView(R.id.content_edit_text)     EditText        _contentEditText;
    @InjectView(R.id.background)            ImageView       _background;
    @InjectView(R.id.media_image)           RoundedImageView _mediaImage;
    @InjectView(R.id.tags_button)           TagButton       _tagsButton;
    @InjectView(R.id.social_network_button_linear_layout)   LinearLayout _socialNetworkButtonLayout;

    @Inject SubmissionManager _submissionManager;
    @Inject FacebookNetwork _facebook;
    @Inject TwitterNetwork _twitter;
    @Inject InstagramNetwork _instagram;

    /**
     * Networks that are switched on, kept in the order they were selected, which is the order they
     * are posted to; contains and remove rely on the network objects' equals.
     */
    private List<SocialNetwork> _selectedNetworks = new ArrayList<>();
    private CampaignModel _campaign;
    private ChallengeModel _challenge;
    private RegistrationModel _registration;
    /**
     * Starts as the challenge's tag list and is replaced by the list TagsActivity returns; it may
     * be null, and then the tags button is hidden and no tags go into the caption.
     */
    private ArrayList<String> _tags;
    /**
     * Null when the screen was opened without media; the media views are then hidden and submit()
     * uses the buildSubmission overload that takes no media.
     */
    private MediaContainer _media;
    /** The networks still to post to; Instagram answers through onActivityResult, not a callback. */
    private Iterator<SocialNetwork> _networksToPost;

    /**
     * This overload does not set the selected media, so initialize() reads whatever media the data
     * manager already holds.
     */
    public static void show(Activity activity, CampaignModel campaign, ChallengeModel challenge) {
        Intent intent = new Intent(activity, SocialShareActivity.class);
        TMApp.dataManager.setChallenge(challenge);
        TMApp.dataManager.setCampaign(campaign);

        activity.startActivity(intent);
    }

    public static void show(Activity activity, CampaignModel campaign, ChallengeModel challenge, MediaContainer media) {
        Intent intent = new Intent(activity, SocialShareActivity.class);
        TMApp.dataManager.setSelectedMedia(media);
        TMApp.dataManager.setChallenge(challenge);
        TMApp.dataManager.setCampaign(campaign);

        activity.startActivity(intent);
    }

    protected void inflate(){
        setContentView(R.layout.activity_social_share);
    }

    protected void initialize(Context context){
        _challenge = TMApp.dataManager.getChallenge();
        _media = TMApp.dataManager.getSelectedMedia();
        _campaign = TMApp.dataManager.getCampaign();

        // The registration's id is the one createSubmission sends to later.
        _registration = _session.getUser().getRegistrationForCampaign(_campaign.id);

        // Both the thumbnail and the background show a drawable from the same media.
        if (_media != null){
            _mediaImage.setImageDrawable(_media.getDrawable(getThis()));
            _background.setImageDrawable(_media.getDrawable(getThis()));
        }else{
            _mediaImage.setVisibility(View.GONE);
            _background.setVisibility(View.GONE);
        }

        // The buttons depend on _challenge's verification requirement, so this call must come
        // after _challenge is read.
        setupSocialNetworkButtons();
        setupActionBar();

        // _tags must be set before updateTagsButton, which hides the button when the list is null
        // or empty.
        _tags = _challenge.getTagList();
        updateTagsButton();
    }

    private void setupActionBar(){
        hideActionBar();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both helpers get every result, whatever its request code; any filtering is done inside
        // them.
        _twitter.onActivityResult(requestCode, resultCode, data);
        _facebook.onActivityResult(requestCode, resultCode, data);

        // Coming back from the Instagram request goes on with the networks after it, then
        // submit(), whatever the result code is.
        if (requestCode == _instagram.INSTAGRAM_REQUEST_CODE) {
            submitToSelectedSocialNetworksAndServer(_networksToPost);
        } else if (requestCode == TagsActivity.TAGS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // edited tag list returned from the tags screen
            _tags = data.getStringArrayListExtra("tags");
            updateTagsButton();
        }
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onUpdateChallengeModel(final ChallengeModel challenge) {
        _challenge = challenge;
    }

    @Subscribe
    @SuppressWarnings("unused")
    public void onUpdateCampaign(final CampaignModel campaign) {
        _campaign = campaign;
    }

    @OnClick(R.id.submit_button)
    void submitButtonClicked(){
        if (noNetworksSelected()) {
            showNoNetworkSelectedDialog();
        }else {
            // The loading indicator shown here is hidden only on the three ways out of submit().
            TMApp.showLoadingHUD(this);
            // Posting uses a new iterator over the live list, so the list must not change while
            // posting is in progress, or ArrayList's iterator throws
            // ConcurrentModificationException on the next step.
            submitToSelectedSocialNetworksAndServer(_selectedNetworks.iterator());
        }
    }

    @OnClick(R.id.tags_button)
    void tagButtonClicked(){
        TagsActivity.show(this, _tags);
    }

    private void setupSocialNetworkButtons() {
        // Makes one button for each network that can post media under this challenge's
        // requirement, in Facebook, Twitter, Instagram order.
        for(final SocialNetwork network : availableSocialNetworks(_challenge.getVerificationRequirement())) {

            final ImageButton button = new ImageButton(this);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            button.setScaleType(ImageView.ScaleType.FIT_CENTER);
            button.setBackground(null);
            button.setImageDrawable(network.getShareButtonImage(this));
            button.setLayoutParams(lp);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A selected network is switched off, a linked one is switched on, and an
                    // unlinked one first asks to be linked; it is selected only if the link
                    // succeeds.
                    if (isNetworkSelected(network)) {
                        toggleNetworkButtonOff(button, network);
                    } else if (network.isLinked()) {
                        toggleNetworkButtonOn(button, network);
                    } else {
                        showSocialNetworkNotLinkedDialog(network, new Runnable() {
                            @Override
                            public void run() {
                                toggleNetworkButtonOn(button, network);
                            }
                        });
                    }
                }
            });

            _socialNetworkButtonLayout.addView(button);

            // Networks that are already linked start out selected, so the user has to opt out of
            // them.
            if (network.isLinked()){
                Timber.i("is linked, toggling on:" + network.getName());
                toggleNetworkButtonOn(button,network);
            }else {
                Timber.i("is NOT linked: " + network.getName());
            }
        }
    }

    private boolean isNetworkSelected(final SocialNetwork network) {
        return _selectedNetworks.contains(network);
    }

    /**
     * There is no duplicate check here: the callers either check isNetworkSelected first or run
     * once per network during setup.
     */
    private void toggleNetworkButtonOn(ImageButton button, SocialNetwork network){
        _selectedNetworks.add(network);
        button.setImageDrawable(network.getSelectedShareButtonImage(this));
    }

    private void toggleNetworkButtonOff(ImageButton button, SocialNetwork network){
        // remove(Object) drops the first matching entry and does nothing if the network is absent.
        _selectedNetworks.remove(network);
        button.setImageDrawable(network.getShareButtonImage(this));
    }

    private SocialNetwork [] allSocialNetworks(){
        return new SocialNetwork[] {_facebook, _twitter, _instagram};
    }

    /**
     * Keeps only the networks whose canPostMedia accepts the requirement, in the order
     * allSocialNetworks lists them.
     */
    private List<SocialNetwork> availableSocialNetworks(VerificationRequirement verificationRequirement){
        List<SocialNetwork> supportedNetworks = new LinkedList<>();

        for (SocialNetwork network : allSocialNetworks()) {
            if (network.canPostMedia(verificationRequirement)) {
                supportedNetworks.add(network);
            }
        }
        return supportedNetworks;
    }

    // Posts to each selected network one after another, then submits to the server.
    private void submitToSelectedSocialNetworksAndServer(final Iterator<SocialNetwork> it) {
        _networksToPost = it;
        if(it.hasNext()) {
            SocialNetwork network = it.next();
            // The caption is read from the edit text again for each network, so every network gets
            // the caption text as it is at that step.
            shareMedia(network, getCaption(), _media, new Runnable() {
                @Override
                public void run() {
                    submitToSelectedSocialNetworksAndServer(it);
                }
            });
        }else{
            submit();
        }
    }

    private void shareMedia(final SocialNetwork network, String content, MediaContainer media, final Runnable next){
        network.postToNetwork(this, content, media, new SocialCallback() {
            @Override
            public void success(Object o) {
                next.run();
            }

            @Override
            public void failure() {
                Timber.e("Share failure");
                // The chain moves on before the toast, so one failed network still lets the later
                // networks and the server submission run.
                next.run();
                TMApp.shortToast("Unable to post to " + network.getName());
            }
        });
    }

    private void showNoNetworkSelectedDialog(){
        new AlertDialog.Builder(this)
                .setTitle("Sharing is Caring")
                .setMessage("To support this project, please select at least one social network. Thank You!")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    // The only button just closes the dialog and leaves the selection empty.
                    public void onClick(DialogInterface dialog, int which) { }
                })
                .show();
    }

    private void showSocialNetworkNotLinkedDialog(final SocialNetwork network, final Runnable next){
        new AlertDialog.Builder(this)
                .setTitle(network.getName() + " is not linked")
                .setMessage(network.getName() + " is not linked. Would you like to link it?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Choosing Yes starts linking; next runs only from the link's success
                        // callback and selects the button.
                        linkNetwork(network, next);
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) { }
                })
                .show();
    }

    private void linkNetwork(SocialNetwork network, final Runnable next){
        // Only Facebook and Twitter are handled here; for any other network, such as Instagram,
        // choosing Yes does nothing.
        if(network instanceof FacebookNetwork){
            FacebookNetwork facebook = (FacebookNetwork) network;

            facebook.linkAccount(this, false, new SocialCallback<LoginResult>() {
                @Override
                public void success(LoginResult loginResult) {
                    next.run();
                }
                @Override
                public void failure() {
                    // On failure next is not run, so the network stays unselected.
                    TMApp.shortToast("Account link failed");
                }
            });

        }else if(network instanceof TwitterNetwork){
            Timber.d("attempting to link twitter");


            TwitterNetwork twitter = (TwitterNetwork) network;
            twitter.linkAccount(this, new SocialCallback<TwitterSession>() {
                @Override
                public void success(TwitterSession twitterSession) {
                    next.run();
                }
                @Override
                public void failure() {
                    TMApp.shortToast("Account link failed");
                }
            });
        }
    }

    /**
     * Visibility is only ever set to GONE here; an empty non-null list hides the button and still
     * sets its text to the empty string.
     */
    private void updateTagsButton() {
        if(_tags != null){
            if(_tags.size() == 0){
                _tagsButton.setVisibility(View.GONE);
            }
            _tagsButton.setText(joinTagsList());
        }else{
            _tagsButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns "" for a null or empty list; otherwise the string StringUtils builds from the tags.
     */
    private String joinTagsList() {
        String joinedTags = "";

        if(_tags != null && _tags.size() > 0){
            joinedTags = StringUtils.JoinStringsFromArray(_tags);
        }

        return joinedTags;
    }

    private boolean noNetworksSelected(){
        return _selectedNetworks.size() == 0;
    }

    private boolean hasMedia(){
        return _media != null;
    }

    /**
     * Any non-null tag list adds a space and the joined tags, so an empty list turns "Hello" into
     * "Hello " with a trailing space.
     */
    private String getCaption(){
        String caption =_contentEditText.getText().toString();

        if(_tags != null){
            caption += " " + joinTagsList();
        }

        return caption;
    }

    private void submit(){
        String content = getCaption();
        SubmissionUpdateModel submission;

        // The overload depends on whether there is media; both use the challenge's verifier.
        if (hasMedia()) {
            submission = _submissionManager.buildSubmission(content,_media, _challenge.verifier);
        } else {
            submission = _submissionManager.buildSubmission(content,_challenge.verifier);
        }

        // The submission is checked locally against the same verifier before any network call, and
        // only a valid result is sent.
        SubmissionVerificationResult validationResult = submission.verifySubmission(_challenge.verifier);

        if(validationResult.isValid()) {
            // The server call is made against the user's registration for this campaign, which
            // initialize() looked up.
            _submissionManager.createSubmission(_registration.id, submission, new Callback<SubmissionModel>() {
                @Override
                public void success(SubmissionModel model, Response response) {
                    TMApp.hideLoadingHUD();
                    _submitButton.setVisibility(View.GONE);
                    // The new submission is added to the local campaign, and the updated campaign
                    // is posted on the event bus for the bus's subscribers.
                    _campaign.appendSubmissionToChallenge(model, _challenge.id);
                    _eventBus.post(_campaign);
                    showThankYouActivity();
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    TMApp.hideLoadingHUD();
                    SubmissionError.handleError(retrofitError);
                }
            });
        }else {
            // An invalid submission hides the indicator and shows the verifier's message, and the
            // user stays on this screen to edit.
            TMApp.hideLoadingHUD();
            TMApp.shortToast(validationResult.getMessage());
        }
    }

    private void showThankYouActivity() {
        // finish() only marks the activity to close, so it is still a valid Context for starting
        // the thank-you screen on the next line.
        finish();
        ThankYouActivity.show(this, _campaign, _challenge, _media);
    }


}
