/*
 * Restores the device's current address as the selection, sets useLocation true, and redraws it at
 * zoom 19 through showSelectedPosition.
 */
package com.peltano.it.shennan.activity.baidumap;

import android.view.View;

import com.peltano.it.shennan.common.bdmap.LocationInfo;

class SelfPositionClickListener implements View.OnClickListener { 
	final BMapActivity activity;
	SelfPositionClickListener(BMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.useLocation = true;
		LocationInfo info = LocationInfo.create(activity.activity);
		activity.selectedPosition = info.getAddress();
		activity.showSelectedPosition();
	}
}
