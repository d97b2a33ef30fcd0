/*
 * Hides the web activity's loading view unless pageLoading is true, meaning another page has
 * started in the meantime.
 */
package com.peltano.it.shennan.activity.general;

import android.view.View;

class HideProgressRunnable
	implements Runnable
{
	final HideProgressTask task;

	HideProgressRunnable(HideProgressTask task)
	{
		this.task = task;
	}

	public void run()
	{
		if (!this.task.client.activity.pageLoading)
			this.task.client.activity.loadingView.setVisibility(View.GONE);
	}
}
