/*
 * Passes a tapped directory row from a list dialog to the photo selector, and ignores any index
 * outside the name array, such as the negative dialog button codes.
 */
package com.peltano.it.shennan.activity.photo;

import android.content.DialogInterface;

class DirectoryClickListener implements DialogInterface.OnClickListener
{
	final PhotoSelectorActivity activity;
	private final String[] dirNames;
	
	DirectoryClickListener(PhotoSelectorActivity activity, String[] dirNames)
	{
		this.activity = activity;
		this.dirNames = dirNames;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if(which>=0 && which<dirNames.length)
		{
			activity.selectDir(which);
		}
	}
}
