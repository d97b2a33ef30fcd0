package com.sn.baibu.deliveryman.activity.my;

import com.peltano.it.shennan.model.article.ArticleApi;
import com.peltano.it.shennan.model.article.req.ArticleListReq;

class LoadArticleListRunnable implements Runnable
{
	final MyHelpActivity activity;

	LoadArticleListRunnable(MyHelpActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void run()
	{
		// Requests the "Help" list; the result arrives through the activity's articleCallback.
		ArticleApi.getArticleList(new ArticleListReq("Help"), activity.articleCallback);
	}
}
