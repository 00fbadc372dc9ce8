/*
 * Wires the layout of EditProfileActivity to its fields and handlers. Each of the three text
 * fields gets a watcher that forwards only afterTextChanged, so the activity sees the final text
 * after every edit, including edits made by setText. The image and birthdate views are only
 * stored, while the birthdate row and the picture container forward taps. reset clears the five
 * stored fields but leaves the listeners attached to the views.
 */
package com.zenvovan.timemachineandroid.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class EditProfileActivity$$ViewInjector
{
	public static void inject(final ButterKnife.Finder finder, final EditProfileActivity target, Object source)
	{
		// The view variable is reused for each lookup, and each cast assumes the view in the
		// layout has the declared type.
		View view;
		view = finder.findRequiredView(source, R.id.activity_edit_profile_email_et,
									   "field '_emailField' and method 'onEmailTextChanged'");
		target._emailField = (EditText) view;
		((TextView) view).addTextChangedListener(new TextWatcher()
		{
			// onTextChanged and beforeTextChanged are left empty because only the after-change
			// callback is bound.
			@Override public void onTextChanged(
					CharSequence p0, int p1, int p2,
					int p3)
			{
			}

			@Override public void beforeTextChanged(
					CharSequence p0, int p1,
					int p2, int p3)
			{
			}

			@Override public void afterTextChanged(
					Editable p0)
			{
				// p0 is the field's live Editable; the activity's handler turns it into a String.
				target.onEmailTextChanged(p0);
			}
		} );
		view = finder.findRequiredView(source, R.id.activity_edit_profile_firstname_et,
									   "field '_firstNameField' and method 'onFirstNameTextChanged'");
		target._firstNameField = (EditText) view;
		((TextView) view).addTextChangedListener(new TextWatcher()
		{
			@Override public void onTextChanged(
					CharSequence p0, int p1, int p2,
					int p3)
			{
			}

			@Override public void beforeTextChanged(
					CharSequence p0, int p1,
					int p2, int p3)
			{
			}

			@Override public void afterTextChanged(
					Editable p0)
			{
				target.onFirstNameTextChanged(p0);
			}
		} );
		view = finder.findRequiredView(source, R.id.activity_edit_profile_lastname_et,
									   "field '_lastNameField' and method 'onLastNameTextChanged'");
		target._lastNameField = (EditText) view;
		((TextView) view).addTextChangedListener(new TextWatcher()
		{
			@Override public void onTextChanged(
					CharSequence p0, int p1, int p2,
					int p3)
			{
			}

			@Override public void beforeTextChanged(
					CharSequence p0, int p1,
					int p2, int p3)
			{
			}

			@Override public void afterTextChanged(
					Editable p0)
			{
				target.onLastNameTextChanged(p0);
			}
		} );
		view = finder.findRequiredView(source, R.id.activity_edit_profile_image_iv,
									   "field '_imageIv'");
		target._imageIv = (ImageView) view;
		view = finder.findRequiredView(source, R.id.activity_edit_profile_birthdate_tv,
									   "field '_birthdateTv'");
		target._birthdateTv = (TextView) view;
		// The whole birthdate row takes the tap, not just the text view inside it.
		view = finder.findRequiredView(source, R.id.activity_edit_profile_birthdate_container_rl,
									   "method 'birthdayButtonClicked'");
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(
					android.view.View p0)
			{
				target.birthdayButtonClicked();
			}
		} );
		// Taps anywhere on activity_edit_profile_container open the photo chooser, so the touch
		// target is this container and not _imageIv.
		view = finder.findRequiredView(source, R.id.activity_edit_profile_container,
									   "method 'editProfilePictureClicked'");
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(
					android.view.View p0)
			{
				target.editProfilePictureClicked();
			}
		} );
	}

	public static void reset(EditProfileActivity target)
	{
        // The listeners added in inject are not removed here and still hold a reference to target.
        target._emailField = null;
        target._firstNameField = null;
		target._lastNameField = null;
		target._imageIv = null;
		target._birthdateTv = null;
    }
}
