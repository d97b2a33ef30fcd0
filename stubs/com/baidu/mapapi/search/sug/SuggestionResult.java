// Stand-in for the Baidu search SDK's SuggestionResult: the place names suggested for a typed keyword.
package com.baidu.mapapi.search.sug;

import java.util.List;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionResult extends SearchResult {

	public static class SuggestionInfo {
		public String key;
	}

	private final List<SuggestionInfo> allSuggestions;

	SuggestionResult(ERRORNO error, List<SuggestionInfo> allSuggestions) {
		this.error = error;
		this.allSuggestions = allSuggestions;
	}

	public List<SuggestionInfo> getAllSuggestions() {
		return allSuggestions;
	}
}
