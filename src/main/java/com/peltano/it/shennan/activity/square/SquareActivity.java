/*
 * Shows the nearby square message feed. A SquareEx created with TYPE_NEARBY binds to the window's
 * views and does the loading, while this activity forwards pull-to-refresh and lifecycle events to
 * it and relays its results to the base refresh logic. The tab buttons switch pages through a
 * parent implementing SquareTabSwitcher, and the new-message button opens the composer after a
 * login check.
 */
package com.peltano.it.shennan.activity.square;

import res.AppResource;
import session.SessionManager;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.peltano.it.shennan.activity.base.BaseRefreshScrollViewActivity;
import com.peltano.it.shennan.activity.square.ex.SquareCallback;
import com.peltano.it.shennan.activity.square.ex.SquareEx;
import com.peltano.it.shennan.activity.ui.ActionBarHelper;
import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.square.req.GetSquareMessageListReq;

public class SquareActivity extends BaseRefreshScrollViewActivity implements SquareCallback
{
	/**
	 * Set in initLoadingView; the lifecycle and refresh callbacks below all call into it.
	 */
	SquareEx squareView;
	
	
	@Override
	protected int getLayoutId()
	{
		return AppResource.LayoutRes.square_activity;
	}
	
	@Override
	protected void initView()
	{
		super.initView();
		//通过隐藏actionbar隐藏标题栏
		ActionBarHelper.setActionBarVisible(this, false);
		
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// Closes any open reply input when the page leaves the foreground.
		squareView.dismissReplyInput();
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloads on every resume, so the feed is current after returning from the composer.
		squareView.refresh();
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}
	
	@Override
	protected void initLoadingView()
	{
		super.initLoadingView();
		
		((TextView)findViewById(AppResource.IdRes.tab_round)).setSelected(true);
		((TextView)findViewById(AppResource.IdRes.tab_my)).setSelected(false);
		
		this.squareView = new SquareEx(this, this, GetSquareMessageListReq.TYPE_NEARBY); 
		this.squareView.bindViews(this.getWindow().getDecorView());
		this.squareView.refresh();
		
		// Pull-to-refresh is set up only after the feed view is bound and its first load has
		// started.
		setupRefresh();
	}
	
	@Override
	public void onPullRefresh()
	{
		squareView.loadMore();
	}
	
	@Override
	public void onLoad()
	{
		squareView.refresh();
	}
	
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		squareView.dismissReplyInput();
	}
	
	@Override
	public void setRefreshing(boolean loading)
	{
		// SquareEx reports its loading state here, and the base class shows it.
		super.loadData(loading);
	}

	@Override
	public void onLoaded(boolean refresh, BaseResp resp, boolean noMoreData)
	{
		// Passes the refresh flag and the no-more-data flag on to the base result handling.
		this.onResult(refresh, resp, noMoreData);
	}
	
	@Override
	public void startLoading()
	{
		super.showProgress();
	}
	
	@Override
	public void onResult(BaseResp resp)
	{
		this.onResult(resp, true);
	}
	
	@Override
	public void onRefresh()
	{
		squareView.refresh();
	}
	
	@Override
	public void runOnUi(Runnable r) { runOnUiThread(r); }

	
	/**
	 * Empty because this page already is the round tab.
	 */
	public void onEnterRound(View view)
	{
	}

	public void onEnterMy(View view)
	{
		//直接由该控件回调
		if(getParent() instanceof SquareTabSwitcher)
		{
			((SquareTabSwitcher)getParent()).showMy();
		}
	}
	
	public void onEnterNew(View view)
	{
		// The composer opens only for a logged-in user.
		if(SessionManager.checkLogin(this))
		{
			BaseRefreshScrollViewActivity.launch(this, new Intent(), SquareNewMessageActivity.class);
		}
	}
}
