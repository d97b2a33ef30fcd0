/*
 * Background task that asks the article API for one article's detail and hands the reply to the
 * activity's detailCallback.
 */
package com.sn.baibu.deliveryman.activity.my;

import com.peltano.it.shennan.model.article.ArticleApi;
import com.peltano.it.shennan.model.article.req.ArticleDetailReq;

class ArticleDetailRequester implements Runnable {

	final MyHelpDetailActivity activity;

	ArticleDetailRequester(MyHelpDetailActivity myHelpDetailActivity) {
		activity = myHelpDetailActivity;
	}

	@Override
	public void run() {
		// articlePk is read when the task runs, not when it is built.
		ArticleApi.getArticleDetail(new ArticleDetailReq(
				activity.articlePk),
				activity.detailCallback);
	}
}
