/*
 * As the search box text changes, it requests suggestions for that text in the selected city. The
 * answers fill the dropdown in onGetSuggestionResult.
 */
package com.peltano.it.shennan.activity.baidumap;

import util.StringUtils;

import android.text.Editable;
import android.text.TextWatcher;

import com.baidu.mapapi.search.sug.SuggestionSearchOption;

class SuggestionTextWatcher implements TextWatcher {
	final BMapActivity activity;
	SuggestionTextWatcher(BMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Empty text sends no request, so the dropdown keeps its last entries.
		if (s.length() <= 0)
			return;
		String cityInfo = activity.selectedPosition.getCity();
		// Uses the same fallback city as SearchClickListener when the selected position has no
		// city.
		if (StringUtils.isEmpty(cityInfo)) {
			cityInfo = "深圳";
			System.out.println("使用默认位置:" + cityInfo);
		}
		activity.suggestionSearch.requestSuggestion((new SuggestionSearchOption()).city(cityInfo).keyword(s.toString()));
	}
}
