package com.peltano.it.shennan.activity.general;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener
		implements AdapterView.OnItemClickListener
{
	final ChoseCitysActivity activity;

	CityItemClickListener(ChoseCitysActivity activity)
	{
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		this.activity.selectedCity = this.activity.cityAdapter.getCity(paramInt);
		this.activity.updateResult();
		if (!this.activity.selectedCity.hasChildren())
		{
			Intent localIntent = new Intent();
			localIntent.putExtra("city_name", this.activity.resultAddress.getText());
			localIntent.putExtra("city_code", this.activity.selectedCity.getCity().CityCode);
			this.activity.setResult(-1, localIntent);
			this.activity.finish();
		}
		else
		{
			this.activity.cityAdapter.setData(this.activity.selectedCity.getChildren());
		}
	}
}
