/*
 * Shows the logged-in session user in a list through AccountsAdapter and opens LoginActivity to
 * add another account. The list is filled again on every resume, so it picks up a user who has
 * just logged in.
 */
package com.sn.baibu.deliveryman.activity.login;

import accounts.AccountsAdapter;
import session.SessionManager;

import android.view.View;
import android.widget.ListView;

import com.sn.baibu.deliveryman.R;
import com.sn.baibu.deliveryman.model.login.DeliveryManUserInfo;
import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.base.FieldLayoutId;

/**
 * 类 AccountsActivity - 账户管理主界面
 */
public class AccountsActivity extends BaseActivity
{
	@FieldLayoutId(R.id.listview)
	private ListView listView;

	private AccountsAdapter adapter;

	@Override
	protected int getLayoutId()
	{
		return R.layout.accounts_activity;
	}

	@Override
	protected String getTitleText()
	{
		return getString(R.string.my_accounts);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Read on each resume so the list reflects a login that finished in LoginActivity; the
		// cast expects the session user to be a DeliveryManUserInfo.
		DeliveryManUserInfo user = (DeliveryManUserInfo) SessionManager.getUser();
		adapter.setAccount(user);
	}

	@Override
	protected void initLoadingView()
	{
		super.initLoadingView();

		// onResume dereferences adapter, so it has to be created here before the first onResume.
		adapter = new AccountsAdapter(this);
		listView.setAdapter(adapter);
	}

	public void onNewAccount(View v)
	{
		launch(activity, null, LoginActivity.class);
	}
}
