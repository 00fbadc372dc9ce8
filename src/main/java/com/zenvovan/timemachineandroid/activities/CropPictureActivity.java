/*
 * Crops a picked image to a square and hands it back to the caller through the selected-media slot
 * of TMApp.dataManager, not through the result Intent. show stores the container and starts this
 * screen for a result with request code 9000. initialize reads the same container back and loads
 * its bitmap. cropPressed writes the cropped bitmap into the container, stores it again and
 * finishes with RESULT_OK.
 */
package com.zenvovan.timemachineandroid.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.edmodo.cropper.CropImageView;
import com.zenvovan.timemachineandroid.R;
import com.zenvovan.timemachineandroid.TMApp;
import com.zenvovan.timemachineandroid.utils.media_picker.ImageContainer;

import java.io.File;

import timber.log.Timber;

public class CropPictureActivity extends TMBaseActivity
{
	public static void show(Activity activity, ImageContainer imageContainer)
	{
		Intent intent = new Intent(activity, CropPictureActivity.class);
		// This must come before startActivityForResult so that initialize finds the container,
		// which it casts to ImageContainer.
		TMApp.dataManager.setSelectedMedia(imageContainer);
		activity.startActivityForResult(intent, 9000);
	}


	@InjectView(R.id.activity_crop_picture_cropimageview) CropImageView _cropImageView;

	private ImageContainer _imageContainer;


	@Override
	public void inflate()
	{
		setContentView(R.layout.activity_crop_picture);
	}

	@Override
	public void initialize(Context context)
	{
		hideActionBar();

		// A 1:1 ratio that is also fixed keeps the crop frame square whatever the image size.
		_cropImageView.setAspectRatio(1, 1);
		_cropImageView.setFixedAspectRatio(true);

		_imageContainer = (ImageContainer) TMApp.dataManager.getSelectedMedia();
		File imageFile = _imageContainer.getFile();

		if (imageFile.exists())
		{
			Bitmap resizedBitmap = _imageContainer.getBitmap();
			_cropImageView.setImageBitmap(resizedBitmap);
		}
		else
		{
			Timber.e("CropPictureActivity loaded but image null");
			Toast.makeText(getThis(), "There was a problem loading the image...", Toast.LENGTH_SHORT).show();
		}
	}


	@OnClick(R.id.activity_crop_picture_crop_btn) public void cropPressed()
	{
		// With no image loaded there is nothing to crop: the toast is shown again and the activity
		// stays open.
		if (_imageContainer.getBitmap() == null)
		{
			Toast.makeText(getThis(), "There was a problem loading the image...", Toast.LENGTH_SHORT).show();
			return;
		}
		Bitmap croppedImage = _cropImageView.getCroppedImage();
		Timber.d("Cropped to X:" + croppedImage.getWidth() + ", Y:" + croppedImage.getHeight());
		_imageContainer.setBitmap(croppedImage);
		TMApp.dataManager.setSelectedMedia(_imageContainer);
		// Only this path sets RESULT_OK; leaving with Back keeps the platform default,
		// RESULT_CANCELED.
		setResult(RESULT_OK);
		finish();
	}
}
