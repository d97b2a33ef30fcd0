/*
 * Page-change listener for the image viewer that ignores scroll events. On each selected page it
 * writes a one-based counter into the activity's page text; for example, position 2 of 5 shows
 * 3/5.
 */
package com.peltano.it.shennan.activity.base;

import android.support.v4.view.ViewPager;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener
{
	final ImageViewActivity activity;

	ImagePageChangeListener(ImageViewActivity activity)
	{
		this.activity = activity;
	}

	public void onPageScrollStateChanged(int state)
	{
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	public void onPageSelected(int position)
	{
		this.activity.pageNumText.setText(String.format("%d/%d", position + 1,
				this.activity.adapter.getCount()));
	}
}
