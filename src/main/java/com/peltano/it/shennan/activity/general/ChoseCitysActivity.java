/*
 * Screen for choosing a city by drilling through a tree of city nodes shown in a list.
 * initLoadingView binds the list, the result views and the adapter, then starts an asynchronous
 * load through SessionManager, and onRefresh repeats that load. The load's callback fills cityList
 * and the adapter on the UI thread. Item clicks, handled by CityItemClickListener, set
 * selectedCity and call updateResult.
 */
package com.peltano.it.shennan.activity.general;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.peltano.it.shennan.activity.base.BaseActivity;

import java.util.List;

import adapter.CityAdapter;
import res.AppResource;
import session.CityNode;
import session.SessionManager;

public class ChoseCitysActivity extends BaseActivity
{
	private ListView cityListView;
	private View resultContainer;
	TextView resultAddress;
	/**
	 * Holds the top-level nodes from the last load that returned a list; drilling down only
	 * changes the adapter's data, not this list.
	 */
	List<CityNode> cityList;
	CityAdapter cityAdapter;
	/**
	 * Null until the first tap, and afterwards always the last node tapped at any level.
	 */
	CityNode selectedCity;
	/**
	 * Created along with the activity, so it already exists when initLoadingView attaches it to
	 * the list.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new CityItemClickListener(this);

	private void loadCities()
	{
		// Progress is shown before the request goes out; CityListUpdateRunnable reports the
		// outcome through onResult.
		super.showProgress();
		SessionManager.loadCitys(new CityLoadCallbackImpl(this));
	}

	/**
	 * Shows the selected node's full name in the result area, or hides that area while nothing is
	 * selected.
	 */
	final void updateResult()
	{
		if (this.selectedCity == null)
			this.resultContainer.setVisibility(View.GONE);
		else {
			this.resultContainer.setVisibility(View.VISIBLE);
			this.resultAddress.setText(this.selectedCity.getFullName());
		}
	}

	@Override
	protected int getLayoutId()
	{
		return AppResource.LayoutRes.activity_chosecity;
	}

	@Override
	protected String getTitleText()
	{
		return getString(AppResource.StringRes.title_city);
	}

	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void initLoadingView()
	{
		super.initLoadingView();
		this.cityListView = ((ListView)findViewById(AppResource.IdRes.citylist));
		this.resultContainer = findViewById(AppResource.IdRes.ll_result_address);
		this.resultAddress = ((TextView)findViewById(AppResource.IdRes.tv_result_address));

		// The adapter must be set before loadCities, because the load callback writes its data
		// into this adapter.
		this.cityAdapter = new CityAdapter(this);
		this.cityListView.setAdapter(this.cityAdapter);

		this.cityListView.setOnItemClickListener(this.itemClickListener);

		loadCities();
	}

	@Override
	protected void onRefresh()
	{
		loadCities();
	}
}
