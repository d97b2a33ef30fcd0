/*
 * On a click, it runs a POI search for the search box text in the city of selectedPosition, on
 * page pageNum. The results arrive in onGetPoiResult.
 */
package com.peltano.it.shennan.activity.baidumap;

import util.StringUtils;

import android.view.View;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;

class SearchClickListener implements View.OnClickListener { 
	final BMapActivity activity;
	SearchClickListener(BMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String cityInfo = activity.selectedPosition.getCity();
		// A null or empty city falls back to "深圳".
		if (StringUtils.isEmpty(cityInfo)) {
			cityInfo = "深圳";
			System.out.println("使用默认位置:" + cityInfo);
		}
		activity.poiSearch.searchInCity(new PoiCitySearchOption().city(cityInfo).keyword(activity.searchInput.getText().toString()).pageNum(activity.pageNum));
	}
}
