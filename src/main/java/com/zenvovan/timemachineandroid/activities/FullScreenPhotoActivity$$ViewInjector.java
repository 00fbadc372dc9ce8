/*
 * Binds image_view to _imageView of FullScreenPhotoActivity and makes a tap on it call
 * imageViewClicked. reset drops only the field reference and leaves the click listener on the
 * view.
 */
package com.zenvovan.timemachineandroid.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenvovan.timemachineandroid.R;

public class FullScreenPhotoActivity$$ViewInjector
{
	public static void inject(final ButterKnife.Finder finder, final FullScreenPhotoActivity target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.image_view,
									   "field '_imageView' and method 'imageViewClicked'");
		target._imageView = (ImageView) view;
		view.setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(
					android.view.View p0)
			{
				target.imageViewClicked();
			}
		} );
	}

	public static void reset(FullScreenPhotoActivity target)
	{
		target._imageView = null;
	}
}
