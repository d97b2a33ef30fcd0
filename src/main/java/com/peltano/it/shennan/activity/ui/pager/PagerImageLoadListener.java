package com.peltano.it.shennan.activity.ui.pager;

import android.graphics.Bitmap;
import android.view.View;

import com.peltano.it.shennan.common.imageloader.core.assist.FailReason;

import imageload.ImageLoadListener;

class PagerImageLoadListener implements ImageLoadListener {

	final ImagePagerView.ImagePagerAdapter adapter;
	
	PagerImageLoadListener(ImagePagerView.ImagePagerAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void loadStarted(String imageUri, View view) {
	}

	@Override
	public void loadFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void loadComplete(String imageUri, View view, Bitmap loadedBitmap) {
		// The container is shown only once a bitmap actually arrives; failed or cancelled loads
		// leave its visibility as it was.
		if (loadedBitmap != null) {
			adapter.owner.pagerContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void loadCancelled(String imageUri, View view) {
	} 
}
