// Stand-in for the Baidu search SDK's SuggestionSearch: suggests the names of PlaceTable in the city that start with the keyword, on the main Looper.
package com.baidu.mapapi.search.sug;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionSearch {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetSuggestionResultListener listener;
	private boolean destroyed;

	private SuggestionSearch() {
	}

	public static SuggestionSearch newInstance() {
		return new SuggestionSearch();
	}

	public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
		this.listener = listener;
	}

	public boolean requestSuggestion(SuggestionSearchOption option) {
		if (destroyed)
			return false;
		List<SuggestionResult.SuggestionInfo> suggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
		if (option.keyword != null) {
			// Suggestions are local PlaceTable names that start with the keyword, unlike the Baidu
			// SDK, which asks Baidu's servers.
			for (PlaceTable.Place place : PlaceTable.inCity(option.city)) {
				if (place.name.startsWith(option.keyword)) {
					SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
					info.key = place.name;
					suggestions.add(info);
				}
			}
		}
		final SuggestionResult result = new SuggestionResult(suggestions.isEmpty()
				? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR, suggestions);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null)
					listener.onGetSuggestionResult(result);
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
		handler.removeCallbacksAndMessages(null);
	}
}
