package com.peltano.it.shennan.activity.baidumap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ReturnPositionListener implements View.OnClickListener { 
	final BMapActivity activity;
	ReturnPositionListener(BMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		data.putExtra("uselc", activity.useLocation);
		data.putExtra("posdt", activity.selectedPosition.toBundle());
		// The extras use the same keys that initLoadingView reads on the way in.
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
