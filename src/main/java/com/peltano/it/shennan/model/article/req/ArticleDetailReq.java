/*
 * Detail request naming one article by its key, for ArticleApi.getArticleDetail.
 */
package com.peltano.it.shennan.model.article.req;

import com.peltano.it.shennan.model.base.BaseReq;

@SuppressWarnings("serial")
public class ArticleDetailReq extends BaseReq {
	/** 文章主键 */
	public String ArticlePK;

	public ArticleDetailReq(String articlePK) {
		super();
		ArticlePK = articlePK;
	}
}
