/*
 * List request naming the article category, for ArticleApi.getArticleList.
 */
package com.peltano.it.shennan.model.article.req;

import com.peltano.it.shennan.model.base.BaseReq;

@SuppressWarnings("serial")
public class ArticleListReq extends BaseReq {
	/** 文章分类, 如 "Help" */
	public String Category;

	public ArticleListReq(String category) {
		super();
		Category = category;
	}
}
