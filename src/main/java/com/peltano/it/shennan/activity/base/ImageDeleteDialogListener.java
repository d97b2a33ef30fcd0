/*
 * Dialog button handler that acts only on the positive button. It removes the image at the pager's
 * current position from the activity's adapter, then repositions the pager. It closes the activity
 * when no images remain, steps back one page when it can, and otherwise stays on the first page
 * and rewrites the counter.
 */
package com.peltano.it.shennan.activity.base;

import android.content.DialogInterface;

class ImageDeleteDialogListener implements DialogInterface.OnClickListener
{
	final ImageViewActivity activity;

	ImageDeleteDialogListener(ImageViewActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		if (which == DialogInterface.BUTTON_POSITIVE)
		{
			int current = this.activity.viewPager.getCurrentItem();
			this.activity.adapter.removeItem(current);
			if (this.activity.adapter.getCount() == 0)
			{
				this.activity.finish();
			}
			else
			{
				// Past the first page the pager moves to the previous index. At index 0 it stays
				// put, so the counter is written here instead; for example, deleting the first of
				// three images shows 1/2.
				if (current > 0)
				{
					this.activity.viewPager.setCurrentItem(current - 1);
					return;
				}
				this.activity.viewPager.setCurrentItem(current);
				this.activity.pageNumText.setText(String.format("%d/%d", current + 1,
						this.activity.adapter.getCount()));
				return;
			}
		}
	}
}
