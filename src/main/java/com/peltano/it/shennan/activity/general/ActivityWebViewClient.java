/*
 * WebView client for WebViewActivity that keeps link navigation inside the same view and drives
 * the activity's loading indicator. Page start shows the indicator and sets pageLoading. Page
 * finish clears pageLoading, runs a script in the page and schedules a task that runs 200 ms
 * later.
 */
package com.peltano.it.shennan.activity.general;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import thread.AppExecutors;

class ActivityWebViewClient extends WebViewClient
{
	final WebViewActivity activity;

	ActivityWebViewClient(WebViewActivity activity)
	{
		this.activity = activity;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Loading the url here and returning true keeps every clicked link in this WebView instead
		// of passing it to another app.
		view.loadUrl(url);
		return true;
	}

	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		this.activity.loadingView.setVisibility(View.VISIBLE);
		this.activity.pageLoading = true;
	}

	public void onPageFinished(WebView view, String url)
	{
		this.activity.pageLoading = false;
		// The script removes the page's first header element and, only when one exists, calls
		// setSize with the view's width and height in pixels.
		StringBuilder sb = new StringBuilder("var obj = document.getElementsByTagName(\"header\").item(0);");
		sb.append("if (obj != null) {");
		sb.append("obj.outerHTML=\"\";");
		sb.append("setSize(").append(view.getWidth()).append(", ").append(view.getHeight()).append(");}");
		this.activity.webView.loadUrl("javascript:" + sb.toString());

		// The task gets this client, through which HideProgressRunnable reaches the activity's
		// pageLoading flag and loading view.
		AppExecutors.schedule(new HideProgressTask(this), 200L);
	}
}
