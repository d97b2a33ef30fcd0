// Stand-in for the Baidu search SDK's GeoCoder: answers a reverse geocode with the asked position and the address of the nearest place of PlaceTable, on the main Looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;
	private boolean destroyed;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	/**
	 * The SDK's GeoCoder asks Baidu's online service, but this stub answers from the nearest
	 * PlaceTable place, however far away that place is.
	 */
	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		if (destroyed)
			return false;
		final ReverseGeoCodeResult result;
		if (option.location == null) {
			result = new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, null);
		} else {
			PlaceTable.Place place = PlaceTable.nearest(option.location);
			ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
			address.province = place.province;
			address.city = place.city;
			address.district = place.district;
			address.street = place.street;
			address.streetNumber = place.streetNumber;
			result = new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, option.location, address);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null)
					listener.onGetReverseGeoCodeResult(result);
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
		handler.removeCallbacksAndMessages(null);
	}
}
