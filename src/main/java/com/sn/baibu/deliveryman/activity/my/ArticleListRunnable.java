/*
 * Applies the article list response on the UI thread.
 */
package com.sn.baibu.deliveryman.activity.my;

import com.peltano.it.shennan.model.article.resp.ArticleListResp;

class ArticleListRunnable implements Runnable
{
	final ArticleListCallback callback;
	private final ArticleListResp response;

	ArticleListRunnable(ArticleListCallback callback, ArticleListResp response)
	{
		super();
		this.callback = callback;
		this.response = response;
	}

	@Override
	public void run()
	{
		// Runs for every response, including null, before the success check.
		callback.activity.onResult(response, false);

		// The adapter is replaced only on success, so a failed refresh keeps the articles already
		// shown.
		if (response != null && response.isSuccess())
		{
			callback.activity.adapter.setArticles(response.getData());
		}
	}
}
