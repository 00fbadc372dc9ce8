/*
 * Shows one reward, passed in the intent as Gson JSON, and lets the user redeem it. initialize
 * decodes the reward, and setReward fills the views. setReward shows a "won" layout when the
 * session user has an allocation for the reward and a plain details layout otherwise. For a won
 * reward that is not yet redeemed, the bottom button opens a confirmation dialog and then a code
 * dialog whose code goes to _rewardManager.redeemReward. On success, setReward runs again with the
 * returned reward.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.models.RewardAllocationModel;
import com.zenvovan.timemachineandroid.models.RewardModel;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;
import com.zenvovan.timemachineandroid.utils.TMUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class RewardDetailActivity extends TMBaseActivity {
  /**
   * Intent extra key shared by show and initialize; both must use it for the JSON to round-trip.
   */
  private static String KEY_REWARD = "reward";

  public static void show(Activity activity, RewardModel reward) {
    Intent intent = new Intent(activity, RewardDetailActivity.class);
    // The reward is sent as a JSON string, and initialize parses it back into a RewardModel with
    // Gson.
    intent.putExtra(KEY_REWARD, new Gson().toJson(reward));
    activity.startActivity(intent);
  }

  @InjectView(R.id.activity_reward_detail_icon_iv)
  ImageView _iconIv;

  @InjectView(R.id.activity_reward_detail_image_iv)
  ImageView _imageIv;

  @InjectView(R.id.activity_reward_detail_milestone_tv)
  TextView _milestoneTv;
  @InjectView(R.id.activity_reward_detail_name_tv)
  TextView _nameTv;
  @InjectView(R.id.activity_reward_detail_description_label_tv)
  TextView _descriptionLabel;
  @InjectView(R.id.activity_reward_detail_description_tv)
  TextView _descriptionTv;
  @InjectView(R.id.activity_reward_detail_terms_tv)
  TextView _termsTv;
  @InjectView(R.id.activity_reward_detail_content_container_ll)
  LinearLayout _contentContainerRl;
  @InjectView(R.id.activity_reward_detail_bottom_container_rl)
  RelativeLayout _bottomContainerRl;
  @InjectView(R.id.activity_reward_detail_bottom_physical_tv)
  TextView _physicalRewardTv;
  @InjectView(R.id.activity_reward_detail_bottom_button_ib)
  ImageButton _bottomButton;

  /**
   * Set only when the session user holds an allocation for the shown reward; markRedeemedPressed
   * and the dialogs read its reward, id and registrationId.
   */
  RewardAllocationModel _rewardAllocation;
  /**
   * Guards the one-time padding increase in animateBottomFrameIn, because setReward can run again
   * after a redemption.
   */
  private boolean _contentPadded;

  @Override
  protected void inflate() {
    setContentView(R.layout.activity_reward_detail);
  }

  @Override
  protected void initialize(Context context) {
    setupTMActionBar("Reward Details");

    TMUtils.applyDarkenButtonEffect(_bottomButton);

    String rewardJson = getIntent().getStringExtra(KEY_REWARD);
    // If the extra is missing, Gson returns null and setReward throws on its first field access.
    RewardModel reward = new Gson().fromJson(rewardJson, RewardModel.class);

    setReward(reward);
  }

  private void setReward(RewardModel reward) {
    _nameTv.setText(reward.name);
    // The terms text is parsed as HTML, so tags in redemptionInfo render as formatting.
    _termsTv.setText(Html.fromHtml(reward.redemptionInfo));

    if (reward.getVenueIconImageUrl() != null) {
      TMImageLoader.displayCircularImage(_iconIv, reward.getVenueIconImageUrl());
    } else {
      Timber.w("Can't set rewards's icon image!");
    }

    if (reward.getImageUrl() != null) {
      TMImageLoader.displayRectangularImage(_imageIv, reward.getImageUrl());
    } else {
      Timber.w("Can't set reward's main image!");
    }

    // Looks up the allocation by reward id on the session user; whether one exists decides which
    // of the two layouts is shown.
    RewardAllocationModel rewardAllocation = _session.getUser().getRewardAllocationForReward(reward.id);

    if (rewardAllocation != null) {
      _rewardAllocation = rewardAllocation;

      _milestoneTv.setText(Html.fromHtml(reward.winnerMessage));
      _descriptionLabel.setText("REDEMPTION DETAILS:");
      _descriptionTv.setText(Html.fromHtml(reward.redemptionInfo));

      animateBottomFrameIn();
      _bottomButton.setVisibility(View.VISIBLE);

      _bottomContainerRl.setBackgroundColor(getResources().getColor(R.color.dark_gray));

      // There are three outcomes. A redeemed reward gets a disabled button with the redeemed
      // image. A physical, unredeemed reward hides the button and, on a green background, shows
      // the email the details were sent to. Any other reward keeps the button active and hides the
      // physical note.
      if (rewardAllocation.status.equalsIgnoreCase("redeemed")) {
        _bottomButton.setEnabled(false);
        _bottomButton.setImageResource(R.drawable.img_redeemed);
      } else if (reward.isPhysical) {
        String email = _session.getUser().email;

        _bottomContainerRl.setBackgroundColor(getResources().getColor(R.color.light_green));

        _bottomButton.setVisibility(View.GONE);
        _physicalRewardTv.setVisibility(View.VISIBLE);
        _physicalRewardTv.setText("Details and redemption information have been sent to " + email + ".");
      } else {
        _physicalRewardTv.setVisibility(View.GONE);
      }
    } else {
      // Example: a milestone of 30 gives "Spend 30 minutes to be entered to win this reward".
      _milestoneTv.setText("Spend " + reward.milestone + " minutes to be entered to win this reward");

      _descriptionLabel.setText("DETAILS:");
      _descriptionTv.setText(Html.fromHtml(reward.description));
    }
  }

  private void animateBottomFrameIn() {
    // Slides the bottom container to translationY 0 after 500 ms. The content gets 60dp of extra
    // bottom padding once so its end is not covered; at density 2.0 that adds 120 px.
    _bottomContainerRl.animate().setStartDelay(500).translationY(0);
    if (_contentPadded) return;
    _contentPadded = true;

    int pLeft = _contentContainerRl.getPaddingLeft();
    int pRight = _contentContainerRl.getPaddingRight();
    int pTop = _contentContainerRl.getPaddingTop();
    int pBot = _contentContainerRl.getPaddingBottom();
    int pBotNew = pBot + (int) (60 * getResources().getDisplayMetrics().density);

    _contentContainerRl.setPadding(pLeft, pTop, pRight, pBotNew);
  }

  @OnClick(R.id.activity_reward_detail_bottom_button_ib)
  public void markRedeemedPressed() {
    // Both checks are needed because showRedemptionDialog reads _rewardAllocation.reward.name;
    // without them, the call only logs a warning.
    if (_rewardAllocation != null && _rewardAllocation.reward != null) {
      showRedemptionDialog();
    } else {
      Timber.w("Critical error - markRedeemedPressed() called but reward or reward allocation null!");
    }
  }

  private void showRedemptionDialog() {
    String message = "By marking this reward as redeemed you are verifying that you have received your " + _rewardAllocation.reward.name;

    new AlertDialog.Builder(this).setTitle("Are you sure?").setMessage(message).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(RewardDetailActivity.this, "YES", Toast.LENGTH_SHORT).show();
        // Only the Yes path continues to the code entry step; Cancel just shows a toast.
        showCodeRedemptionDialog();
      }
    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(RewardDetailActivity.this, "Canceled", Toast.LENGTH_SHORT).show();
      }
    }).show();
  }

  private void showCodeRedemptionDialog() {
    // Both ids are copied into finals before the dialog is built, so the Submit listener can send
    // them along with the code.
    final Integer registrationId = _rewardAllocation.registrationId;
    final Integer rewardAllocationId = _rewardAllocation.id;

    AlertDialog.Builder alert = new AlertDialog.Builder(this);

    alert.setTitle("Redemption Code");
    alert.setMessage("Enter redemption code");

    // Set an EditText view to get user input 
    final EditText input = new EditText(this);
    alert.setView(input);

    alert.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int whichButton) {
        Toast.makeText(RewardDetailActivity.this, "" + input.getText(), Toast.LENGTH_SHORT).show();

        // Surrounding whitespace is trimmed, so " 1234 " is sent as "1234"; an empty code is still
        // sent.
        String code = input.getText().toString().trim();

        _rewardManager.redeemReward(code, registrationId, rewardAllocationId, new Callback<RewardAllocationModel>() {
          @Override
          public void success(RewardAllocationModel rewardAllocationModel, Response response) {
            Toast.makeText(RewardDetailActivity.this, "Successfully redeemed reward", Toast.LENGTH_SHORT).show();
            // setReward looks the allocation up again on the session user, not in this response,
            // so the redeemed state shows only if that user's allocation reflects it.
            setReward(rewardAllocationModel.reward);
          }

          @Override
          public void failure(RetrofitError error) {
            // On failure only a toast is shown, and the screen keeps its current state.
            Toast.makeText(RewardDetailActivity.this, "There was a problem redeeming this reward", Toast.LENGTH_SHORT).show();
          }
        });
      }
    });

    // A null listener makes Cancel simply close the dialog.
    alert.setNegativeButton("Cancel", null);
    alert.show();
  }
}
