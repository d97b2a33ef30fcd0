/*
 * Lets the user pick a position on a Baidu map and returns it to the caller. initLoadingView takes
 * the starting position from the intent or from the current location, sets up the POI search,
 * suggestion search and reverse geocoding clients, and wires the small listener classes that share
 * this activity's fields. Each call to showMarkerAt ends in a reverse geocode, and
 * onGetReverseGeoCodeResult writes that answer into selectedPosition and the search box.
 * selectedPosition, useLocation and pendingKeyword are read and written by the listeners, and the
 * three search clients are released in onDestroy.
 */
package com.peltano.it.shennan.activity.baidumap;

import res.AppResource;
import util.StringUtils;

import com.peltano.it.shennan.common.bdmap.LocationInfo;
import com.peltano.it.shennan.common.bdmap.LocationInfo.LocationAddress;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.SupportMapFragment;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.peltano.it.shennan.activity.base.BaseActivity;

public class BMapActivity extends BaseActivity implements
		OnGetGeoCoderResultListener, OnGetPoiSearchResultListener,
		OnGetSuggestionResultListener {

	private TextView selfPosButton;
	private TextView searchButton;
	private TextView checkedButton;
	AutoCompleteTextView searchInput;
	/**
	 * True while the position comes from the device location. A long press sets it false and the
	 * self-position button sets it true. It is returned to the caller under "uselc".
	 */
	boolean useLocation;
	/**
	 * The position being edited. Each reverse geocode answer is written into it, searches take its
	 * city, and it is returned to the caller under "posdt".
	 */
	LocationAddress selectedPosition;
	PoiSearch poiSearch = null;
	SuggestionSearch suggestionSearch = null;
	private BaiduMap baiduMap = null;
	private GeoCoder geoCoder = null;
	private ArrayAdapter<String> suggestionAdapter = null;
	/**
	 * Page index sent with every city POI search.
	 */
	int pageNum = 0;


	/**
	 * Passed to fillAddress with the next reverse geocode answer and cleared after it. A long
	 * press clears it before placing its marker.
	 */
	private String pendingKeyword = null;

	@Override
	protected int getLayoutId() {
		return AppResource.layout.bmap_activity;
	}

	@Override
	protected void initLoadingView() {
		super.initLoadingView();

		Intent intent = getIntent();
		selectedPosition = null;
		// A missing extra counts as true, so the passed bundle is read only when the caller sends
		// false.
		useLocation = intent.getBooleanExtra("uselc", true);
		if ( !useLocation) {
			selectedPosition = LocationAddress.fromBundle(intent.getBundleExtra("posdt"));
		}
		// Falls back to the current address when no bundle was read or fromBundle gave null.
		if (selectedPosition == null) {
			selectedPosition = LocationInfo.create(activity).getAddress();
		}

		searchInput = (AutoCompleteTextView) this.findViewById(AppResource.id.bdmapsearchkey);
		selfPosButton = (TextView) this.findViewById(AppResource.id.bdmapselfposbtn);
		searchButton = (TextView) this.findViewById(AppResource.id.bdmapsearch);
		checkedButton = (TextView) this.findViewById(AppResource.id.bdmapchecked);
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		suggestionSearch = SuggestionSearch.newInstance();
		suggestionSearch.setOnGetSuggestionResultListener(this);
		suggestionAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line);
		searchInput.setAdapter(suggestionAdapter);

		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
				.findFragmentById(AppResource.id.bmap);
		baiduMap = mapFragment.getBaiduMap();
		baiduMap.setOnMapLongClickListener(mapLongClickListener);


		checkedButton.setOnClickListener(new ReturnPositionListener(this));

		selfPosButton.setOnClickListener(new SelfPositionClickListener(this));

		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);

		searchButton.setOnClickListener(new SearchClickListener(this));

		searchInput.addTextChangedListener(new SuggestionTextWatcher(this));

		// Must come last, because it uses baiduMap and geoCoder, which are assigned above.
		showSelectedPosition();
	}

	@Override
	public void initView() {
		super.initView();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * A field initializer runs when the object is constructed, so this is already set when
	 * initLoadingView registers it with the map.
	 */
	private BaiduMap.OnMapLongClickListener mapLongClickListener = new MapLongClickListener(this);

	@Override
	protected void onDestroy() {
		// Releases the three search clients created in initLoadingView before the base class tears
		// down.
		poiSearch.destroy();
		suggestionSearch.destroy();
		geoCoder.destroy();
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// On a null result or any error, only a toast is shown, and the map and selectedPosition
		// stay as they were.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(BMapActivity.this, "抱歉，未能找到结果", Toast.LENGTH_LONG)
					.show();
		} else {

			// Clearing first leaves the single marker at the geocoded location, replacing the one
			// showMarkerAt drew.
			BMapActivity.this.baiduMap.clear();
			BMapActivity.this.baiduMap
					.addOverlay(new MarkerOptions()
							.position(
									new LatLng(result.getLocation().latitude,
											result.getLocation().longitude))
							.icon(BitmapDescriptorFactory
									.fromResource(AppResource.drawable.icon_gcoding)));
			BMapActivity.this.baiduMap.setMapStatus(MapStatusUpdateFactory
					.newLatLng(new LatLng(result.getLocation().latitude, result
							.getLocation().longitude)));
			// selectedPosition is read right after this call, so the search box shows the address
			// built from this result and the pending keyword.
			LocationInfo.fillAddress(result, pendingKeyword, selectedPosition);
			String addr = selectedPosition.getFullAddress();
			// A null or empty address shows the unknown-position string instead.
			searchInput.setText((!StringUtils.isNotEmpty(addr)) ? getString(AppResource.string.unknowpos) : addr);
			clearPendingKeyword();
		}
	}

	final void clearPendingKeyword() {
		pendingKeyword = null;
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null result or not-found shows a toast. Error codes other than the three checked here
		// are ignored.
		if ((result == null) || (result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND)) {
			Toast.makeText(this, "未找到结果", Toast.LENGTH_LONG).show();
		} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			baiduMap.clear();
			PoiOverlay overlay = new PoiClickOverlay(baiduMap);
			// The overlay is set as the marker click listener so that tapping a POI marker reaches
			// PoiClickOverlay.onPoiClick.
			baiduMap.setOnMarkerClickListener(overlay);
			overlay.setData(result);
			overlay.addToMap();
			overlay.zoomToSpan();
		} else if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
			// Builds "在", then each suggested city followed by a comma, then "找到结果". For example,
			// cities A and B give "在A,B,找到结果".
			String strInfo = "在";
			for (CityInfo cityInfo : result.getSuggestCityList()) {
				strInfo += new StringBuilder(String.valueOf(cityInfo.city)).toString()+",";
			}
			strInfo += "找到结果";
			Toast.makeText(this, strInfo, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		// Any error gives a short toast. Otherwise the toast shows "name: address".
		if (result.error != SearchResult.ERRORNO.NO_ERROR)
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(
					this,
					new StringBuilder(String.valueOf(result.getName()))
							.append(": ").append(result.getAddress()).toString(),
					Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onGetSuggestionResult(SuggestionResult result) {
		// A null result or list leaves the current suggestions in place. Otherwise the adapter's
		// entries are replaced.
		if ((result == null) || (result.getAllSuggestions() == null))
			return;
		suggestionAdapter.clear();
		// Suggestions with a null key are skipped.
		for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions())
			if (info.key != null)
				suggestionAdapter.add(info.key);
		suggestionAdapter.notifyDataSetChanged();
	}

	/**
	 * On a marker tap, it looks up the POI at that index in the current result and requests its
	 * details. The answer arrives in onGetPoiDetailResult.
	 */
	private class PoiClickOverlay extends PoiOverlay {
		public PoiClickOverlay(BaiduMap mBaiduMap) {
			super(mBaiduMap);
		}

		@Override
		public boolean onPoiClick(int i) {
			super.onPoiClick(i);
			PoiInfo info = (PoiInfo) getPoiResult().getAllPoi().get(i);
			poiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(info.uid));
			return true;
		}
	}


	final void showSelectedPosition() {

		// Zooms to level 19 before showMarkerAt centers on the selected coordinates.
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(19.0F));
		showMarkerAt(selectedPosition.getLatitude(), selectedPosition.getLongitude());
	}

	/**
	 * Replaces any overlays with one marker, centers the map on it, then starts an asynchronous
	 * reverse geocode. That answer comes back through onGetReverseGeoCodeResult.
	 */
	void showMarkerAt(double latitude, double longitude) {
		baiduMap.clear();
		baiduMap.addOverlay(new MarkerOptions().position(new LatLng(latitude, longitude)).icon(BitmapDescriptorFactory.fromResource(AppResource.drawable.icon_gcoding)));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
		LatLng currPos = new LatLng(latitude,longitude);
		geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(currPos));
	}
}
