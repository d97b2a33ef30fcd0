/*
 * Article list reply whose data parses into a list of ArticleInfo. The two-argument fromJson,
 * which the one-argument form calls with null, names ArrayList for "data" and ArticleInfo for
 * "data.values", replacing those keys in any map a caller passes.
 */
package com.peltano.it.shennan.model.article.resp;

import com.peltano.it.shennan.model.article.ArticleInfo;
import com.peltano.it.shennan.model.base.BaseResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleListResp extends BaseResp<List<ArticleInfo>> {

	public ArticleListResp() {
		super();
	}

	public ArticleListResp(String code, String message) {
		super(code, message);
	}

	@Override
	public ArticleListResp fromJson(String respStr) {
		return fromJson(respStr, null);
	}

	@Override
	public ArticleListResp fromJson(String respStr, Map<String, Class> map) {
		if (map == null) {
			map = new HashMap<String, Class>();
		}
		map.put("data", ArrayList.class);
		map.put("data.values", ArticleInfo.class);
		return (ArticleListResp) super.fromJson(respStr, map);
	}
}
