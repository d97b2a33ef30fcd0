/*
 * Pull-to-refresh callbacks for a scroll view that forward to the activity. A downward pull calls
 * onLoad and then updateLastRefreshTime, and an upward pull calls onPullRefresh alone, without
 * updating the refresh time.
 */
package com.peltano.it.shennan.activity.base;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullToRefreshActivityListener
	implements PullToRefreshBase.OnRefreshListener2<ScrollView>
{
	final BaseRefreshScrollViewActivity activity;

	PullToRefreshActivityListener(BaseRefreshScrollViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView)
	{
		this.activity.onLoad();
		this.activity.updateLastRefreshTime();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView)
	{
		this.activity.onPullRefresh();
	}
}
