package com.peltano.it.shennan.activity.base;

import android.content.DialogInterface;

class ImageDeleteDialogListener implements DialogInterface.OnClickListener
{
	final ImageViewActivity activity;

	ImageDeleteDialogListener(ImageViewActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		if (paramInt == -1)
		{
			int i = this.activity.viewPager.getCurrentItem();
			this.activity.adapter.removeItem(i);
			if (this.activity.adapter.getCount() == 0)
			{
				this.activity.finish();
			}
			else
			{
				if (i > 0)
				{
					this.activity.viewPager.setCurrentItem(i - 1);
					return;
				}
				this.activity.viewPager.setCurrentItem(i);
				this.activity.pageNumText.setText(String.format("%d/%d", new Object[] { Integer.valueOf(i + 1),
						Integer.valueOf(this.activity.adapter.getCount()) }));
				return;
			}
		}
	}
}
