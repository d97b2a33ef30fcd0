/*
 * Handles a tap on a city row and records that node as the selection. For a node without children
 * it returns the name and code to the caller with RESULT_OK and closes. For a node with children
 * it swaps the list to those children, so the user goes down one level.
 */
package com.peltano.it.shennan.activity.general;

import android.app.Activity;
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

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// updateResult must run before the leaf check, because the returned name is read back from
		// the result text it fills.
		this.activity.selectedCity = this.activity.cityAdapter.getCity(position);
		this.activity.updateResult();
		if (!this.activity.selectedCity.hasChildren())
		{
			Intent result = new Intent();
			// This is the node's full name as shown by updateResult, not just the row's own label.
			result.putExtra("city_name", this.activity.resultAddress.getText());
			result.putExtra("city_code", this.activity.selectedCity.getCity().CityCode);
			this.activity.setResult(Activity.RESULT_OK, result);
			this.activity.finish();
		}
		else
		{
			this.activity.cityAdapter.setData(this.activity.selectedCity.getChildren());
		}
	}
}
