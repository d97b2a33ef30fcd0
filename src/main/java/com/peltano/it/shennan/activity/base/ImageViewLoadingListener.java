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
	final ImageViewActivity.ImagesViewAdapter adapter;
	private final View loadingView;
	private final ImageView imageView;
	private final ImageZoomViewEx zoomView;

	ImageViewLoadingListener(ImageViewActivity.ImagesViewAdapter adapter, View loadingView, ImageView imageView, ImageZoomViewEx zoomView)
	{
		this.adapter = adapter;
		this.loadingView = loadingView;
		this.imageView = imageView;
		this.zoomView = zoomView;
	}

	@Override
	public void onLoadingStarted(String paramString, View paramView)
	{
		this.loadingView.setVisibility(View.VISIBLE);
		this.imageView.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason)
	{
		this.loadingView.setVisibility(View.GONE);
		this.imageView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
	{
		this.loadingView.setVisibility(View.GONE);
		if (paramBitmap == null)
			return;
		this.imageView.setVisibility(View.GONE);
		this.zoomView.setImage(paramBitmap);
		this.zoomView.setOnClickListener(this.adapter.activity.barToggler);
	}

	@Override
	public void onLoadingCancelled(String paramString, View paramView)
	{
		this.loadingView.setVisibility(View.GONE);
		this.imageView.setVisibility(View.VISIBLE);
	}
}
