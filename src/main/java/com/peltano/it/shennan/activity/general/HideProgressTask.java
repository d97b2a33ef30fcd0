/*
 * Runs on the timer's own thread, so it posts a HideProgressRunnable to the UI thread of the
 * client's activity.
 */
package com.peltano.it.shennan.activity.general;

import java.util.TimerTask;

class HideProgressTask extends TimerTask
{
	final ActivityWebViewClient client;

	HideProgressTask(ActivityWebViewClient client)
	{
		this.client = client;
	}

	public void run()
	{
		this.client.activity.runOnUiThread(new HideProgressRunnable(this));
	}
}
