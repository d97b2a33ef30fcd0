package com.peltano.it.shennan.activity.general;

import java.util.TimerTask;

class HeaderRemoveTask extends TimerTask
{
	final ActivityWebViewClient client;

	HeaderRemoveTask(ActivityWebViewClient client)
	{
		this.client = client;
	}

	public void run()
	{
		this.client.activity.runOnUiThread(new HideProgressRunnable(this));
	}
}
