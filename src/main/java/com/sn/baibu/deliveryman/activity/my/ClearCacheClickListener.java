/*
 * Dialog click handler that acts only on the positive button. It clears the image loader's cache,
 * deletes the photo, download, webview and log storage paths, then asks the activity to recompute
 * its cache size.
 */
package com.sn.baibu.deliveryman.activity.my;

import android.content.DialogInterface;

import com.peltano.it.shennan.common.imageloader.core.ImageLoader;

import util.FileUtils;
import util.StoragePaths;

class ClearCacheClickListener implements DialogInterface.OnClickListener {

	final MyInfoActivity activity;

	ClearCacheClickListener(MyInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			ImageLoader.getInstance().clearCache();
			FileUtils.delete(StoragePaths.getPhotoPath());
			FileUtils.delete(StoragePaths.getDownloadPath());
			FileUtils.delete(StoragePaths.getWebviewPath());
			FileUtils.delete(StoragePaths.getLogPath());
			// Runs after the deletes so the shown size includes them.
			activity.updateCacheSize();
		}
	}

}
