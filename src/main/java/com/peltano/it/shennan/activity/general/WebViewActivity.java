/*
 * Screen that shows a web page in a WebView, using the launching intent's title and url extras.
 * initData reads the title that getTitleText supplies. initLoadingView configures the view,
 * attaches both clients and loads the url, adding request headers when the session extra is true.
 * The back key and the action-bar back button both walk the page history before leaving.
 */
package com.peltano.it.shennan.activity.general;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.ui.ActionBarHelper;

import java.util.HashMap;
import java.util.Map;

import app.net.headers.RequestHeaders;
import res.AppResource;
import util.StoragePaths;
import util.StringUtils;

public class WebViewActivity extends BaseActivity
{
	WebView webView;
	private String title;
	/**
	 * Set on page start and cleared on page finish by ActivityWebViewClient; the delayed hide
	 * checks it.
	 */
	boolean pageLoading = false;
	View loadingView;

	@Override
	protected int getLayoutId()
	{
		return AppResource.LayoutRes.webview_activity;
	}

	@Override
	protected String getTitleText()
	{
		return StringUtils.nullToEmpty(this.title);
	}

	@Override
	protected void initData(Bundle savedInstanceState)
	{
		super.initData(savedInstanceState);
		this.title = getIntent().getStringExtra("title");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Passing true also removes the WebView's cached files on disk, not only the memory cache.
		this.webView.clearCache(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean ret;
		// The back key is consumed only while there is page history; otherwise the base handling
		// applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (this.webView.canGoBack()))
		{
			this.webView.goBack();
			ret = true;
		}
		else
		{
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	@SuppressLint({"SetJavaScriptEnabled"})
	protected void initLoadingView()
	{
		super.initLoadingView();
		// The action-bar back button follows the same history-first rule as the hardware back key.
		ActionBarHelper.setBackClickListener(this, new WebBackClickListener(this));

		this.loadingView = findViewById(AppResource.IdRes.loading_progress_container);
		this.webView = ((WebView)findViewById(AppResource.IdRes.webview));
		this.webView.getSettings().setDomStorageEnabled(true);
		this.webView.getSettings().setJavaScriptEnabled(true);
		this.webView.getSettings().setAppCachePath(StoragePaths.getWebviewCachePath());
		this.webView.getSettings().setAppCacheEnabled(true);
		// 52428800 bytes is 50 × 1024 × 1024, a 50 MiB limit on the application cache.
		this.webView.getSettings().setAppCacheMaxSize(52428800L);
		this.webView.getSettings().setDatabasePath(StoragePaths.getWebviewDatabasePath());
		this.webView.getSettings().setDatabaseEnabled(true);

		this.webView.setWebChromeClient(new WebChromeClient());
		this.webView.setWebViewClient(new ActivityWebViewClient(this));

		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		// Without a url extra nothing is loaded and the view stays blank.
		if (url != null)
		{
			if (intent.getBooleanExtra("session", false))
			{
				// A new map is filled with RequestHeaders' headers and sent only with this first
				// request; later link loads in shouldOverrideUrlLoading go without them.
				Map<String, String> httpHeaders = new HashMap<String, String>();
				RequestHeaders.getInstance().putHeaders(httpHeaders);
				this.webView.loadUrl(url, httpHeaders);
			}
			else
			{
				this.webView.loadUrl(url);
			}
		}
	}
}
