/*
 * Shows the user's own square page as tabbed fragments in a ViewPager, with a TabPageIndicator and
 * an underline indicator bound to the same pager. The tab indicator passes page changes on to the
 * underline indicator so both follow the pager. The fragments are refreshed on every resume, and
 * the tab buttons switch to the nearby feed through a SquareTabSwitcher parent.
 */
package com.peltano.it.shennan.activity.square;

import res.AppResource;
import session.SessionManager;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.viewpagerindicator.TabPageIndicator;
import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.square.adapter.SquareSelfTabAdapter;
import com.peltano.it.shennan.activity.ui.ActionBarHelper;
import com.peltano.it.shennan.activity.ui.tabpageindicator.UnderlinePageIndicatorEx;

public class SquareSelfActivity extends BaseActivity
{
	private ViewPager pager;
	private TabPageIndicator tabIndicator;
	private UnderlinePageIndicatorEx underlineIndicator;
	private SquareSelfTabAdapter tabAdapter;
	
	
	@Override
	protected int getLayoutId()
	{
		return AppResource.LayoutRes.square_self_activity;
	}

	@Override
	protected void initLoadingView()
	{
		super.initLoadingView();

		((TextView)findViewById(AppResource.IdRes.tab_round)).setSelected(false);
		((TextView)findViewById(AppResource.IdRes.tab_my)).setSelected(true);
		
		this.pager = (ViewPager)this.findViewById(AppResource.IdRes.pager);
		this.tabIndicator = (TabPageIndicator)this.findViewById(AppResource.IdRes.tab_indicator);
		this.underlineIndicator = (UnderlinePageIndicatorEx)this.findViewById(AppResource.IdRes.underline_indicator);
		// The adapter must exist before the pager and the indicators are bound.
		this.createAdapter();
		
		this.pager.setAdapter(this.tabAdapter);
		this.tabIndicator.setViewPager(this.pager);
		this.underlineIndicator.setViewPager(this.pager);
		
		// Page changes reaching the tab indicator are passed on to the underline indicator.
		this.tabIndicator.setOnPageChangeListener(this.underlineIndicator);
		
		//通过显示actionbar显示标题栏
		ActionBarHelper.setActionBarVisible(this, true);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloads the tab fragments each time the page returns to the foreground.
		this.tabAdapter.refreshFragments();
	}
	
	private void createAdapter()
	{
		tabAdapter = new SquareSelfTabAdapter(this);
	}
	
	public void onEnterRound(View view)
	{
		// Switching works only when this page is hosted by a SquareTabSwitcher.
		if(this.getParent() instanceof SquareTabSwitcher)
		{
			((SquareTabSwitcher)this.getParent()).showRound();
		}
	}

	/**
	 * Empty because this page already is the my tab.
	 */
	public void onEnterMy(View view)
	{
		//直接由该控件回调
	}
	
	public void onEnterNew(View view)
	{
		// The composer opens only for a logged-in user.
		if(SessionManager.checkLogin(this))
		{
			BaseActivity.launch(this, new Intent(), SquareNewMessageActivity.class);
		}
	}
}
