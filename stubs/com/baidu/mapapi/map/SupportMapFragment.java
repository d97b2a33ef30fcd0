// Stand-in for the Baidu map SDK's SupportMapFragment: a support-library Fragment showing its BaiduMap.
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {
	private BaiduMap baiduMap;

	/** The map exists from the first call, before the fragment's view. */
	public BaiduMap getBaiduMap() {
		if (baiduMap == null)
			baiduMap = new BaiduMap();
		return baiduMap;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout view = new FrameLayout(inflater.getContext());
		getBaiduMap().show(view);
		return view;
	}

	@Override
	public void onDestroyView() {
		getBaiduMap().show(null);
		super.onDestroyView();
	}
}
