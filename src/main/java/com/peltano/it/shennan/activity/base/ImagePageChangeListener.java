package com.peltano.it.shennan.activity.base;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener
{
	final ImageViewActivity activity;

	ImagePageChangeListener(ImageViewActivity activity)
	{
		this.activity = activity;
	}

	public void onPageScrollStateChanged(int paramInt)
	{
	}

	public void onPageScrolled(int paramInt, float paramFloat, int paramInt1)
	{
	}

	public void onPageSelected(int paramInt)
	{
		this.activity.pageNumText.setText(String.format("%d/%d", new Object[] { Integer.valueOf(paramInt + 1),
				Integer.valueOf(this.activity.adapter.getCount()) }));
	}
}
