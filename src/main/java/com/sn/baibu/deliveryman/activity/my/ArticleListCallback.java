/*
 * Receives the help article list response and posts ArticleListRunnable to MyHelpActivity's UI
 * thread.
 */
package com.sn.baibu.deliveryman.activity.my;

import com.peltano.it.shennan.model.article.resp.ArticleListResp;

import app.net.headers.ResponseCallback;

class ArticleListCallback implements ResponseCallback<ArticleListResp>
{
	final MyHelpActivity activity;

	ArticleListCallback(MyHelpActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(ArticleListResp response)
	{
		activity.runOnUiThread(new ArticleListRunnable(this, response));
	}
}
