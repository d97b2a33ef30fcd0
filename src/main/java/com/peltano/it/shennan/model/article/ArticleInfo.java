package com.peltano.it.shennan.model.article;

import java.io.Serializable;

/**
 * 文章 (帮助文档)
 */
@SuppressWarnings("serial")
public class ArticleInfo implements Serializable {
	/** 文章主键 */
	public String ArticlePK;
	/** 标题 */
	public String Title;
	/** 内容 (HTML), 只在详情中返回 */
	public String Content;
}
