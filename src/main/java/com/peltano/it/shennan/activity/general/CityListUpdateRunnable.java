package com.peltano.it.shennan.activity.general;

import com.peltano.it.shennan.model.base.BaseResp;

import java.util.List;

class CityListUpdateRunnable
	implements Runnable
{
	final CityLoadCallbackImpl outer;
	private final List list;
	private final BaseResp resp;

	CityListUpdateRunnable(CityLoadCallbackImpl outer, List list, BaseResp resp)
	{
		this.outer = outer;
		this.list = list;
		this.resp = resp;
	}

	public void run()
	{
		if (this.list != null)
		{
			this.outer.activity.cityList = this.list;
			this.outer.activity.cityAdapter.setData(this.outer.activity.cityList);
		}
		if (this.resp != null)
			this.outer.activity.onResult(this.resp, false);
		else
			this.outer.activity.onResult(new BaseResp(), false);
	}
}
