/*
 * Article detail reply whose data parses into one ArticleInfo. The one-argument fromJson calls the
 * two-argument form with null, which makes a map, puts ArticleInfo under "data", hands it to
 * BaseResp.fromJson and casts the result back.
 */
package com.peltano.it.shennan.model.article.resp;

import com.peltano.it.shennan.model.article.ArticleInfo;
import com.peltano.it.shennan.model.base.BaseResp;

import java.util.HashMap;
import java.util.Map;

public class ArticleDetailResp extends BaseResp<ArticleInfo> {

	public ArticleDetailResp() {
		super();
	}

	public ArticleDetailResp(String code, String message) {
		super(code, message);
	}

	@Override
	public ArticleDetailResp fromJson(String respStr) {
		return fromJson(respStr, null);
	}

	@Override
	public ArticleDetailResp fromJson(String respStr, Map<String, Class> map) {
		if (map == null) {
			map = new HashMap<String, Class>();
		}
		map.put("data", ArticleInfo.class);
		return (ArticleDetailResp) super.fromJson(respStr, map);
	}
}
