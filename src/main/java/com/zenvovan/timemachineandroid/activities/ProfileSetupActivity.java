/*
 * Screen where the signed-in user confirms email and nickname, and can add a profile photo, before
 * moving on to MainActivity. The inflate and initialize overrides are TMBaseActivity hooks;
 * initialize fills the fields from the session user and sets up the Saripaar validator. Tapping
 * next validates the annotated fields. On success, updateUser sends a UserModel through
 * UserManager; on failure, each error is shown as a toast. The picked photo is kept in
 * _imageContainer so that updateUser can attach it.
 */
package com.zenvovan.timemachineandroid.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.models.UserModel;
import com.zenvovan.timemachineandroid.network.managers.UserManager;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;
import com.zenvovan.timemachineandroid.utils.TMUtils;
import com.zenvovan.timemachineandroid.utils.interfaces.StatusCallback;
import com.zenvovan.timemachineandroid.utils.media_picker.ImageContainer;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaContainer;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaPicker;

import hugo.weaving.DebugLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import javax.inject.Inject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class ProfileSetupActivity extends TMBaseActivity implements Validator.ValidationListener {
  /**
   * Starts the screen with a plain intent and no extras, so all prefilled data comes from the
   * session.
   */
  public static void show(Context context) {
    Intent intent = new Intent(context, ProfileSetupActivity.class);
    context.startActivity(intent);
  }

  @Inject
  UserManager _userManager;
  @InjectView(R.id.next_button)
  Button _nextButton;
  @InjectView(R.id.add_photo_roundedimageview)
  RoundedImageView _profileRoundedIv;
  /**
   * The Email and NotEmpty annotations are what the Validator checks on this field; the age field
   * carries no rule annotations, so validate never checks it.
   */
  @InjectView(R.id.email_edit_text)
  @Email
  @NotEmpty
  EditText _emailField;
  @InjectView(R.id.username_edit_text)
  @NotEmpty
  EditText _usernameField;
  @InjectView(R.id.age_edit_text)
  EditText _ageField;
  @Inject
  MediaPicker _mediaPicker;
  private Validator _validator;
  /**
   * Stays null until the user picks an image, and updateUser sends avatar data only when it is
   * set.
   */
  private ImageContainer _imageContainer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void inflate() {
    setContentView(R.layout.activity_profile_setup);
  }

  @Override
  protected void initialize(Context context) {
    _validator = new Validator(this);
    _validator.setValidationListener(this);

    // Restricts the age keyboard to digits.
    _ageField.setInputType(InputType.TYPE_CLASS_NUMBER);

    hideActionBar();

    // Filling the fields from the session user means a user who edits nothing still submits the
    // current values.
    _emailField.setText(_session.getUser().email);
    _usernameField.setText(_session.getUser().nickname);

    String avatarUrl = _session.getUser().getAvatarUrl();

    // The length check skips null URLs and URLs of three characters or fewer; a three-character
    // string is skipped, while a four-character one is loaded.
    if (avatarUrl != null && avatarUrl.length() > 3) {
      TMImageLoader.displayRectangularImage(_profileRoundedIv, avatarUrl);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Every activity result is forwarded to the picker, which needs it to complete the selection
    // started in onAddImageButtonClicked.
    _mediaPicker.onActivityResult(this, requestCode, resultCode, data);
  }

  @OnClick(R.id.add_photo_roundedimageview)
  void onAddImageButtonClicked() {
    _mediaPicker.showImageSelectionPopup(this, _profileRoundedIv, new Callback<MediaContainer>() {
      @DebugLog
      @Override
      public void success(MediaContainer mediaContainer, Response response) {
        // Casts the result to ImageContainer and keeps it so that updateUser can read the filename
        // and the base64 image data.
        _imageContainer = (ImageContainer) mediaContainer;
        _profileRoundedIv.setImageDrawable(mediaContainer.getDrawable(getThis()));
      }

      @DebugLog
      @Override
      public void failure(RetrofitError error) {
        TMApp.shortToast("Unable to get image");
      }
    });
  }

  @OnClick(R.id.next_button)
  void onNextButtonClicked() {
    // The result arrives through onValidationSucceeded or onValidationFailed, because this
    // activity registered itself as the listener.
    _validator.validate();
  }

  private void updateUser() {
    String nickname = _usernameField.getText().toString();
    String email = _emailField.getText().toString();

    // Builds a partial update: email and nickname come from the fields, terms are set as accepted,
    // and avatar fields are filled only when a new image was picked.
    UserModel updateUserModel = new UserModel();
    updateUserModel.email = email;
    updateUserModel.acceptedTerms = true;
    if (_imageContainer != null) {
      updateUserModel.avatarFilename = _imageContainer.getFilename();
      updateUserModel.encodedAvatar = _imageContainer.getBase64encodedImage();
    }
    updateUserModel.nickname = nickname;
    updateUserModel.acceptedTerms = true;
    System.out.println("update me");
    // starting and finished wrap the request in a loading overlay; success opens MainActivity and
    // registers the returned user.
    _userManager.updateMe(updateUserModel, new StatusCallback<UserModel>() {
      @Override
      public void starting() {
        TMApp.showLoadingHUD(ProfileSetupActivity.this);
      }

      @Override
      public void finished() {
        TMApp.hideLoadingHUD();
      }

      @Override
      public void success(UserModel userModel, Response response) {
        MainActivity.show(ProfileSetupActivity.this);
        TMUtils.registerIntercomUser(userModel);
      }

      @Override
      public void failure(RetrofitError error) {
        printResponseErrors(error);
      }
    });
  }

  @Override
  public void onValidationSucceeded() {
    updateUser();
  }

  @Override
  public void onValidationFailed(List<ValidationError> errors) {
    // Shows one toast per failing rule, in the order the validator reports them.
    for (ValidationError error : errors) {
      String message = error.getCollatedErrorMessage(this);
      TMApp.shortToast(message);
    }
  }

  private void printResponseErrors(RetrofitError error) {

    // When there is no HTTP response, no dialog is shown at all.
    Response response = error.getResponse();

    if (response != null) {
      TypedInput body = response.getBody();
      StringBuilder out = new StringBuilder();
      BufferedReader reader = null;
      try {
        // Reads the whole error body into one string; an IOException keeps whatever was read
        // before it.
        reader = new BufferedReader(new InputStreamReader(body.in()));
        String line = null;
        while ((line = reader.readLine()) != null) {
          out.append(line);
        }
      } catch (IOException e) {
      }

      // The email conflict is recognised only by this substring in the body; any other body gets
      // the generic message.
      if (out.toString().contains("has already been taken")) {
        TMUtils.showAlertDialogWithMessage(this, "Error", "This email has already been taken.");
      } else {
        TMUtils.showAlertDialogWithMessage(this, "Error", "An unknown error has occurred. Please try again.");
      }
    }
  }
}
