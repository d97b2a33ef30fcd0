/*
 * Image-load callbacks for one page of the image viewer. They switch a loading indicator and a
 * failure hint, and on success they hand the bitmap to a zoom view. Start shows the indicator and
 * hides the hint, while failure and cancellation hide the indicator and show the hint. Completion
 * hides the indicator and, for a non-null bitmap, hides the hint, sets the image and installs the
 * activity's barToggler as the zoom view's click listener.
 */
package com.peltano.it.shennan.activity.base;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.peltano.it.shennan.activity.ui.ImageZoomViewEx;
import com.peltano.it.shennan.common.imageloader.core.assist.FailReason;

import loader.ImageLoadingListener;

class ImageViewLoadingListener
	implements ImageLoadingListener
{
	/**
	 * The adapter is kept so the activity's shared barToggler can be reached when an image
	 * arrives.
	 */
	final ImageViewActivity.ImagesViewAdapter adapter;
	private final View loadingView;
	private final ImageView failHintView;
	private final ImageZoomViewEx zoomView;

	ImageViewLoadingListener(ImageViewActivity.ImagesViewAdapter adapter, View loadingView, ImageView failHintView, ImageZoomViewEx zoomView)
	{
		this.adapter = adapter;
		this.loadingView = loadingView;
		this.failHintView = failHintView;
		this.zoomView = zoomView;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view)
	{
		this.loadingView.setVisibility(View.VISIBLE);
		this.failHintView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason)
	{
		this.loadingView.setVisibility(View.GONE);
		this.failHintView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
		this.loadingView.setVisibility(View.GONE);
		// A null bitmap leaves the hint hidden, as onLoadingStarted left it, and sets no image or
		// click listener.
		if (loadedImage == null)
			return;
		this.failHintView.setVisibility(View.GONE);
		this.zoomView.setImage(loadedImage);
		this.zoomView.setOnClickListener(this.adapter.activity.barToggler);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view)
	{
		this.loadingView.setVisibility(View.GONE);
		this.failHintView.setVisibility(View.VISIBLE);
	}
}
