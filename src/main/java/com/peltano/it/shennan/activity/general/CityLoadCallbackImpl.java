/*
 * Receives the loaded cities and response and posts them through runOnUiThread, so the list and
 * adapter are updated on the UI thread.
 */
package com.peltano.it.shennan.activity.general;

import com.peltano.it.shennan.model.base.BaseResp;

import java.util.List;

import session.CityListCallback;
import session.CityNode;

class CityLoadCallbackImpl implements CityListCallback
{
	final ChoseCitysActivity activity;

	CityLoadCallbackImpl(ChoseCitysActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCitysLoaded(List<CityNode> cities, BaseResp resp)
	{
		this.activity.runOnUiThread(new CityListUpdateRunnable(this, cities, resp));
	}
}
