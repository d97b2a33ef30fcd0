package com.peltano.it.shennan.activity.baidumap;

import android.content.Intent;
import android.view.View;

class ReturnPositionListener implements View.OnClickListener { 
	final BMapActivity activity;
	ReturnPositionListener(BMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent i = new Intent();
		i.putExtra("uselc", activity.useLocation);
		i.putExtra("posdt", activity.selectedPosition.toBundle());
		// -1 is Activity.RESULT_OK. The extras use the same keys that initLoadingView reads on the
		// way in.
		activity.setResult(-1, i);
		activity.finish();
	}
}
