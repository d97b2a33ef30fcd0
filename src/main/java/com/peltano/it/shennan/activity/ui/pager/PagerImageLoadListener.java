/*
 * Reacts to image loads for pager pages. Only a completed load that yields a bitmap does anything:
 * it shows the pager's container again. Start, failure and cancel are ignored.
 */
package com.peltano.it.shennan.activity.ui.pager;

import android.graphics.Bitmap;
import android.view.View;

import com.peltano.it.shennan.common.imageloader.core.assist.FailReason;

import loader.ImageLoadingListener;

class PagerImageLoadListener implements ImageLoadingListener {

	final ImagePagerView.ImagePagerAdapter adapter;
	
	PagerImageLoadListener(ImagePagerView.ImagePagerAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedBitmap) {
		// A null bitmap leaves the container's visibility as the adapter set it.
		if (loadedBitmap != null) {
			adapter.owner.pagerContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	} 
}
