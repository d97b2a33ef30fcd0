package com.peltano.it.shennan.activity.general;

import android.view.View;

class HideProgressRunnable
	implements Runnable
{
	final HeaderRemoveTask task;

	HideProgressRunnable(HeaderRemoveTask task)
	{
		this.task = task;
	}

	public void run()
	{
		if (!this.task.client.activity.pageLoading)
			this.task.client.activity.loadingView.setVisibility(View.GONE);
	}
}
