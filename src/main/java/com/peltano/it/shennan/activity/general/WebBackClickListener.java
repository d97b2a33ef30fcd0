/*
 * Back-button handler that steps back in the web view's history when it can and otherwise closes
 * the activity.
 */
package com.peltano.it.shennan.activity.general;

import android.view.View;

class WebBackClickListener implements View.OnClickListener
{
	final WebViewActivity activity;

	WebBackClickListener(WebViewActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View view)
	{
		if (this.activity.webView.canGoBack())
			this.activity.webView.goBack();
		else
			this.activity.finish();
	}
}
