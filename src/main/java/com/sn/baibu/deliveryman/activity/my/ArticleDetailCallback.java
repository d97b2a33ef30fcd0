/*
 * Receives the article detail response for MyHelpDetailActivity and posts an ArticleHtmlUpdater to
 * its UI thread.
 */
package com.sn.baibu.deliveryman.activity.my;

import com.peltano.it.shennan.model.article.resp.ArticleDetailResp;

import app.net.headers.ResponseCallback;

class ArticleDetailCallback implements ResponseCallback<ArticleDetailResp>
{
	final MyHelpDetailActivity activity;

	ArticleDetailCallback(MyHelpDetailActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(ArticleDetailResp response)
	{
		activity.runOnUiThread(new ArticleHtmlUpdater(this, response));
	}
}
