/*
 * Lets the session user edit email, names, birthdate and avatar, then saves through
 * UserManager.updateMe. initialize copies the session user into _user, and every later change
 * lands in that copy. The text watchers write each field after every edit, the date picker writes
 * the birthdate, and the photo picker writes the encoded avatar and filename. Save runs the
 * Saripaar validator over the annotated email field; on success _user is sent to the server, and
 * on failure each error is toasted. Server errors are read from the response body and shown in an
 * alert.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.TMSession;
import com.zenvovan.timemachineandroid.helpers.social.TwitterNetwork;
import com.zenvovan.timemachineandroid.models.UserModel;
import com.zenvovan.timemachineandroid.network.managers.UserManager;
import com.zenvovan.timemachineandroid.utils.Completion;
import com.zenvovan.timemachineandroid.utils.TMImageLoader;
import com.zenvovan.timemachineandroid.utils.TMUtils;
import com.zenvovan.timemachineandroid.utils.datepicker.DatePickerFragment;
import com.zenvovan.timemachineandroid.utils.interfaces.StatusCallback;
import com.zenvovan.timemachineandroid.utils.media_picker.ImageContainer;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaContainer;
import com.zenvovan.timemachineandroid.utils.media_picker.MediaPicker;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import javax.inject.Inject;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedInput;

public class EditProfileActivity extends TMBaseActivity implements Validator.ValidationListener
{
	public static void show(Activity activity)
	{
		Intent intent = new Intent(activity, EditProfileActivity.class);
		activity.startActivity(intent);
	}


	/**
	 * These are filled by EditProfileActivity$$InjectAdapter, and initialize reads _session first
	 * thing, so injection has to happen before it.
	 */
	@Inject UserManager _userManager;
	@Inject MediaPicker _mediaPicker;
	@Inject TMSession _session;
	@Inject TwitterNetwork _twitterNetwork;

	@InjectView(R.id.activity_edit_profile_email_et) @NotEmpty @Email EditText _emailField;
	@InjectView(R.id.activity_edit_profile_firstname_et) EditText _firstNameField;
	@InjectView(R.id.activity_edit_profile_lastname_et) EditText _lastNameField;
	@InjectView(R.id.activity_edit_profile_image_iv) ImageView _imageIv;
    @InjectView(R.id.activity_edit_profile_birthdate_tv) TextView _birthdateTv;

	private ImageContainer _imageContainer;
	/**
	 * This is the working copy posted on save; this class never writes to the session's own
	 * UserModel.
	 */
	private UserModel _user;


	private Validator _validator;

	@Override
	protected void inflate()
	{
		setContentView(R.layout.activity_edit_profile);
	}

	@Override
	protected void initialize(Context context)
	{
		UserModel user = _session.getUser();
		// Only names, email and birthdate are copied. The avatar fields stay as new UserModel()
		// leaves them until choosePhoto fills them.
		_user = new UserModel();
		_user.firstName = user.firstName;
		_user.lastName = user.lastName;
		_user.email = user.email;
		_user.birthdate = user.birthdate;
		_validator = new Validator(this);
		_validator.setValidationListener(this);

		// The avatar comes from the session user, not from the copy.
		TMImageLoader.displayCircularImage(_imageIv, user.getAvatarUrl());

		// setText fires the afterTextChanged watchers, which write the same value back into _user,
		// so _user must already exist here or the handlers would throw.
		_emailField.setText(_user.email);
		_firstNameField.setText(_user.firstName);
		_lastNameField.setText(_user.lastName);
        refreshBirthdateField();

		setupActionBar();
	}

	private void setupActionBar()
	{
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.darker_gray)));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.img_back_arrow);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Every result reaches MediaPicker, whatever its request code.
		_mediaPicker.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_edit_profile, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Save validates the form, Home/Up closes the screen.
		int id = item.getItemId();

		if (id == R.id.action_save)
		{
			// Results arrive through onValidationSucceeded or onValidationFailed, because
			// initialize set this activity as the listener.
			_validator.validate();
		}
		else if (id == android.R.id.home)
		{
			finish();
		}
		else
		{
			// Other items go to the superclass; the two handled items return true to consume the
			// event.
			return super.onOptionsItemSelected(item);
		}

		return true;
	}


    @OnClick(R.id.activity_edit_profile_birthdate_container_rl) void birthdayButtonClicked()
    {
        DatePickerFragment datePickerFragment = new DatePickerFragment();
        // The picker starts from the current birthdate, which is null when none is set.
        datePickerFragment.initialDateString = _user.birthdate;
        datePickerFragment.onCompletion = new Completion<String>()
        {
            @Override
            public void success(String dateStr)
            {
                // The new date lives only in _user and the label until Save is pressed.
                _user.birthdate = dateStr;
                refreshBirthdateField();
            }
        };
        datePickerFragment.show(getSupportFragmentManager(), "datePicker");
    }


    private void refreshBirthdateField()
    {
        // A null birthdate is shown as an empty label.
        _birthdateTv.setText(_user.birthdate != null ? _user.birthdate : "");
    }


    @OnClick(R.id.activity_edit_profile_container) void editProfilePictureClicked()
	{
		choosePhoto();
	}

	@OnTextChanged(value = R.id.activity_edit_profile_email_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) void onEmailTextChanged(Editable email)
	{
		// This runs after every change, so _user always mirrors the field's current text.
		_user.email = email.toString();
	}

	@OnTextChanged(value = R.id.activity_edit_profile_firstname_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) void onFirstNameTextChanged(Editable first)
	{
		_user.firstName = first.toString();
	}

	@OnTextChanged(value = R.id.activity_edit_profile_lastname_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED) void onLastNameTextChanged(Editable last)
	{
		_user.lastName = last.toString();
	}

	private void choosePhoto()
	{
		_mediaPicker.showImageSelectionPopup(this, _imageIv, new retrofit.Callback<MediaContainer>()
		{
			@Override
			public void success(MediaContainer mediaContainer, Response response)
			{
				// A null container is ignored, and any earlier choice is kept.
				if (mediaContainer != null)
				{
					_imageContainer = (ImageContainer) mediaContainer;

					// The image is sent to the server as Base64 with its filename. The preview
					// uses the local URI, so nothing is uploaded before Save.
					_user.encodedAvatar = _imageContainer.getBase64encodedImage();
					_user.avatarFilename = _imageContainer.getFilename();

					TMImageLoader.displayCircularImage(_imageIv, _imageContainer.getUri().toString());
				}
			}

			@Override public void failure(RetrofitError error)
			{
				TMApp.shortToast("Unable to get image");
			}
		} );
	}

	private void updateUser(UserModel user)
	{
		// starting and finished wrap the request in the loading HUD; only success and failure give
		// the user any feedback.
		_userManager.updateMe(user, new StatusCallback<UserModel>()
		{
			@Override public void starting()
			{
				TMApp.showLoadingHUD(EditProfileActivity.this);
			}

			@Override public void finished()
			{
				TMApp.hideLoadingHUD();
			}


			@Override public void success(UserModel userModel, Response response)
			{
				TMApp.shortToast("User updated");
				// The returned model is passed on but not stored; _session and _user are left
				// unchanged.
				TMUtils.registerIntercomUser(userModel);
			}

			@Override public void failure(RetrofitError error)
			{
				printResponseErrors(error);
			}
		} );
	}

	// Validation passed, send the changes to the server
	@Override
	public void onValidationSucceeded()
	{
		updateUser(_user);
	}

	// Validation failed, show a toast for each error
	@Override
	public void onValidationFailed(List<ValidationError> errors)
	{
		// Each error gets its own toast, so several errors show one after another.
		for (ValidationError error : errors)
		{
			String message = error.getCollatedErrorMessage(this);

			TMApp.shortToast(message);
		}
	}

	private void printResponseErrors(RetrofitError error)
	{
		// A failure with no HTTP response, such as no connection, gets the unknown error message.
		Response response = error.getResponse();
		if (response != null)
		{
			TypedInput body = response.getBody();
			// Read the whole response body into a string
			StringBuilder sb = new StringBuilder();
			try
			{
				// Lines are joined with no separator. An IOException keeps whatever was read so
				// far and falls through to the checks below.
				BufferedReader reader = new BufferedReader(new InputStreamReader(body.in()));
				String line;
				while ((line = reader.readLine()) != null)
				{
					sb.append(line);
				}
			}
			catch (IOException e)
			{
			}

			// This is a plain substring test on the raw body: a body reading "email has already
			// been taken" selects the email alert. Any other body, including an empty one, gets
			// the generic message.
			if (sb.toString().contains("has already been taken"))
			{
				TMUtils.showAlertDialogWithMessage(EditProfileActivity.this, "Error", "This email has already been taken.");
			}
			else
			{
				TMUtils.showAlertDialogWithMessage(EditProfileActivity.this, "Error", "An unknown error has occurred. Please try again.");
			}
		}
		else
		{
			TMUtils.showAlertDialogWithMessage(EditProfileActivity.this, "Error", "An unknown error has occurred. Please try again.");
		}
	}
}
