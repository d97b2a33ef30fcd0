/*
 * Pull-to-refresh callbacks for a scroll view that forward to the fragment. A downward pull calls
 * onLoad and then updateLastRefreshTime, and an upward pull calls onPullRefresh alone, without
 * updating the refresh time.
 */
package com.peltano.it.shennan.activity.base;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullToRefreshFragmentListener
	implements PullToRefreshBase.OnRefreshListener2<ScrollView>
{
	final BaseRefreshScrollViewFragment fragment;

	PullToRefreshFragmentListener(BaseRefreshScrollViewFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView)
	{
		this.fragment.onLoad();
		this.fragment.updateLastRefreshTime();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView)
	{
		this.fragment.onPullRefresh();
	}
}
