/*
 * Static calls for help articles: the list call sends an ArticleListReq naming a category and the
 * detail call an ArticleDetailReq naming one article key. Each goes through BaseManager.send with
 * its ApiConfig URL and reply class and returns what send returns.
 */
package com.peltano.it.shennan.model.article;

import app.net.headers.ResponseCallback;

import com.peltano.it.shennan.model.article.req.ArticleDetailReq;
import com.peltano.it.shennan.model.article.req.ArticleListReq;
import com.peltano.it.shennan.model.article.resp.ArticleDetailResp;
import com.peltano.it.shennan.model.article.resp.ArticleListResp;
import com.peltano.it.shennan.model.base.BaseManager;

import config.ApiConfig;

/**
 * 文章接口: 列表与详情
 */
public class ArticleApi extends BaseManager {

	public static ArticleListResp getArticleList(ArticleListReq req, ResponseCallback<ArticleListResp> callback) {
		return send(req, callback, ApiConfig.Urls.GET_ARTICLE_LIST, ArticleListResp.class);
	}

	public static ArticleDetailResp getArticleDetail(ArticleDetailReq req, ResponseCallback<ArticleDetailResp> callback) {
		return send(req, callback, ApiConfig.Urls.GET_ARTICLE_DETAIL, ArticleDetailResp.class);
	}
}
