/*
 * Binds the crop screen's views to CropPictureActivity: it stores the crop view in _cropImageView
 * and routes taps on the crop button to cropPressed. reset clears only the stored field.
 */
package com.zenvovan.timemachineandroid.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.edmodo.cropper.CropImageView;
import com.zenvovan.timemachineandroid.R;

public class CropPictureActivity$$ViewInjector
{
	public static void inject(final ButterKnife.Finder finder, final CropPictureActivity target, Object source)
	{
		View view;
		// The quoted text names the member in the error that findRequiredView raises when the id
		// is absent from the layout.
		view = finder.findRequiredView(source, R.id.activity_crop_picture_cropimageview,
									   "field '_cropImageView'");
		target._cropImageView = (CropImageView) view;
		view = finder.findRequiredView(source, R.id.activity_crop_picture_crop_btn,
									   "method 'cropPressed'");
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(
					android.view.View p0)
			{
				target.cropPressed();
			}
		} );
	}

	public static void reset(CropPictureActivity target)
	{
		target._cropImageView = null;
	}
}
