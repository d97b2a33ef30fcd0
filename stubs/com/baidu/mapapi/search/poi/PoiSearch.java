// Stand-in for the Baidu search SDK's PoiSearch: finds places of PlaceTable by city and keyword, 10 a page, and details one by uid, answering on the main Looper.
package com.baidu.mapapi.search.poi;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {
	private static final int PAGE_SIZE = 10;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetPoiSearchResultListener listener;
	private boolean destroyed;

	private PoiSearch() {
	}

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	/** The places of the city whose name holds the keyword, page option.pageNum. */
	public boolean searchInCity(PoiCitySearchOption option) {
		if (destroyed)
			return false;
		String keyword = option.keyword == null ? "" : option.keyword;
		List<PoiInfo> hits = new ArrayList<PoiInfo>();
		// Hits come from the local PlaceTable, matching any place whose name contains the keyword,
		// unlike the Baidu SDK, which sends the search to Baidu's servers.
		for (PlaceTable.Place place : PlaceTable.inCity(option.city)) {
			if (place.name.contains(keyword)) {
				PoiInfo info = new PoiInfo();
				info.uid = place.uid;
				info.location = place.location;
				hits.add(info);
			}
		}
		int from = option.pageNum * PAGE_SIZE;
		List<PoiInfo> page = new ArrayList<PoiInfo>();
		if (from >= 0 && from < hits.size())
			page.addAll(hits.subList(from, Math.min(from + PAGE_SIZE, hits.size())));
		final PoiResult result = page.isEmpty()
				? new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null)
				: new PoiResult(SearchResult.ERRORNO.NO_ERROR, page);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null)
					listener.onGetPoiResult(result);
			}
		});
		return true;
	}

	public boolean searchPoiDetail(PoiDetailSearchOption option) {
		if (destroyed)
			return false;
		// The detail is looked up in the local PlaceTable by uid, whereas the Baidu SDK fetches it
		// from Baidu's servers.
		PlaceTable.Place place = PlaceTable.byUid(option.poiUid);
		final PoiDetailResult result = place == null
				? new PoiDetailResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null)
				: new PoiDetailResult(SearchResult.ERRORNO.NO_ERROR, place.name, place.address());
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null)
					listener.onGetPoiDetailResult(result);
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
		handler.removeCallbacksAndMessages(null);
	}
}
