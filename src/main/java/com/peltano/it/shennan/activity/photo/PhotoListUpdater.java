/*
 * Runs on the UI thread and appends one scanned batch of photos to the grid, but only if the
 * scanner that found it is still the activity's current one.
 */
package com.peltano.it.shennan.activity.photo;

import util.ImageScanner;

import java.util.ArrayList;

class PhotoListUpdater implements Runnable
{
	final PhotoSelectorActivity activity;
	private final ImageScanner loader;
	private final ArrayList photos;
	
	PhotoListUpdater(PhotoSelectorActivity activity, ImageScanner loader, ArrayList photos)
	{
		this.activity = activity;
		this.loader = loader;
		this.photos = photos;
	}
	
	@Override
	public void run()
	{
		// A scanner replaced by selectDir can still deliver late batches, so this identity check
		// stops another folder's photos from appearing.
		if(loader == activity.currentDirLoader)
		{
			activity.photoAdapter.addPhotos(photos);
		}
	}
}
