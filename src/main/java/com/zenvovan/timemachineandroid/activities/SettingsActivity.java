/*
 * Settings screen with an account section and an about section of tappable cells. initialize fills
 * the section headers and the cell labels, except the edit-profile cell. That cell gets its avatar
 * and label from setUser whenever a UserModel arrives on the event bus through onUserUpdate. Each
 * cell's click handler opens another screen or an Intercom support view, and the sign-out cell
 * opens a confirmation dialog.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.models.UserModel;
import com.zenvovan.timemachineandroid.views.settings.SettingsCell;
import com.zenvovan.timemachineandroid.views.settings.SettingsHeaderView;

import io.intercom.android.sdk.Intercom;

public class SettingsActivity extends TMBaseActivity {

    @InjectView(R.id.edit_profile) SettingsCell _editProfileView;
    @InjectView(R.id.write_to_support) SettingsCell _writeToSupportView;
    @InjectView(R.id.view_convo_with_support) SettingsCell _viewSupportConvos;
    @InjectView(R.id.terms_of_use) SettingsCell _termsOfUseView;
    @InjectView(R.id.privacy_policy) SettingsCell _privacyPolicyView;
    @InjectView(R.id.about_time_machine) SettingsCell _aboutTimeMachineView;
    @InjectView(R.id.sign_out) SettingsCell _signOutView;

    @InjectView(R.id.account_header) SettingsHeaderView _accountHeader;
    @InjectView(R.id.about_header) SettingsHeaderView _aboutHeader;

    public static void show(Activity fromActivity){

        Intent intent = new Intent(fromActivity, SettingsActivity.class);

        fromActivity.startActivity(intent);

    }

    @Override
    protected void inflate() {
        setContentView(R.layout.activity_settings);
    }

    @Override
    protected void initialize(Context context) {

        _accountHeader.populate("ACCOUNT");
        _aboutHeader.populate("ABOUT");

        _writeToSupportView.populate("Write to Support");
        _viewSupportConvos.populate("View Conversations With Support");
        _termsOfUseView.populate("Terms of Use");
        _privacyPolicyView.populate("Privacy Policy");
        _aboutTimeMachineView.populate("About Time Machine");
        _signOutView.populate("Sign Out");

        // Only the sign-out label is given a colour here, the light green resource; the other
        // cells are not recoloured.
        _signOutView.setLabelColor(getResources().getColor(R.color.light_green));

        setupTMActionBar("Settings");
    }

    /**
     * Uses the two-argument populate, which also takes the avatar URL, unlike the label-only
     * populate used for the other cells.
     */
    private void setUser(UserModel user) {
        _editProfileView.populate(user.getAvatarUrl(), "Edit Profile");
    }

    // ACTION METHODS (Butterknife)

    @OnClick(R.id.edit_profile) void editProfileClicked(){
        EditProfileActivity.show(this);
    }

    @OnClick(R.id.write_to_support) void writeToSupportClicked(){
        // Both support cells go through Intercom's shared client: this one opens a new message
        // composer, and the next one opens the list of past conversations.
        Intercom.client().displayMessageComposer();
    }

    @OnClick(R.id.view_convo_with_support) void viewConversationsClicked(){
        Intercom.client().displayConversationsList();
    }

    @OnClick(R.id.terms_of_use) void viewTermsOfUseClicked(){
        // The terms and privacy cells each open a fixed page in WebViewActivity.
        WebViewActivity.show(this, "http://app.example/appterms/tos", true);
    }

    @OnClick(R.id.privacy_policy) void viewPrivacyPolicyClicked(){
        WebViewActivity.show(this, "http://app.example/appterms/privacyhtml", true);
    }

    @OnClick(R.id.about_time_machine) void aboutTimeMachineClicked(){
        String description = "Spend time and make change with Time Machine, " +
                "an app where you can find creative ways to spend your time while supporting causes and brands you care about. " +
                "Just join a campaign with your favorite brand or cause, choose which actions you want to complete and start " +
                "checking them off your list. Share your actions to Facebook, Twitter and Instagram to spread the word and be entered to win prizes.";
        // The about text is built in code as one string and shown on its own screen by
        // SimpleTextviewActivity.
        SimpleTextviewActivity.show(this, description);
    }

    @OnClick(R.id.sign_out) void signoutClicked(){

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setTitle("Sign Out");
        alertDialog.setMessage("Are you sure you want to sign out of your account?");

        // Only the neutral button signs out, and _session.signOut receives this activity.
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Sign Out", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                _session.signOut(SettingsActivity.this);
            }
        });

        // A null listener makes Cancel just dismiss the dialog with no further action. The cast
        // picks the setButton overload that takes a listener.
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", (DialogInterface.OnClickListener) null);

        alertDialog.show();

    }

    // EVENT HANDLING
    @Subscribe
    public void onUserUpdate(UserModel user) {
        // When the bus delivers a UserModel, the profile cell is repopulated; each later update
        // simply overwrites it.
        this.setUser(user);
    }
}
