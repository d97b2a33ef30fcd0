/*
 * UI-thread step that applies one city load result. A non-null list becomes the activity's
 * cityList and the adapter's data. onResult is called on every run, with the given response or an
 * empty BaseResp when none came.
 */
package com.peltano.it.shennan.activity.general;

import com.peltano.it.shennan.model.base.BaseResp;

import java.util.List;

class CityListUpdateRunnable
	implements Runnable
{
	final CityLoadCallbackImpl callback;
	private final List list;
	private final BaseResp resp;

	CityListUpdateRunnable(CityLoadCallbackImpl callback, List list, BaseResp resp)
	{
		this.callback = callback;
		this.list = list;
		this.resp = resp;
	}

	public void run()
	{
		// A null list keeps the previous cities on screen, while onResult below still runs.
		if (this.list != null)
		{
			this.callback.activity.cityList = this.list;
			this.callback.activity.cityAdapter.setData(this.callback.activity.cityList);
		}
		if (this.resp != null)
			this.callback.activity.onResult(this.resp, false);
		else
			this.callback.activity.onResult(new BaseResp(), false);
	}
}
