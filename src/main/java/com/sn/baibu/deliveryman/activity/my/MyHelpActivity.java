/*
 * Help center list. initLoadingView attaches the adapter and item listener, then calls
 * loadArticles, and onRefresh calls it again. loadArticles shows progress and runs
 * LoadArticleListRunnable on AppExecutors, which requests the "Help" articles with
 * articleCallback. ArticleListCallback posts ArticleListRunnable to the UI thread, where it calls
 * onResult and fills the adapter on success. Clicking an item opens MyHelpDetailActivity.
 */
package com.sn.baibu.deliveryman.activity.my;

import android.widget.AdapterView;
import android.widget.ListView;

import articles.ArticleListAdapter;

import com.sn.baibu.deliveryman.R;
import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.base.FieldLayoutId;
import com.peltano.it.shennan.model.article.resp.ArticleListResp;

import app.net.headers.ResponseCallback;
import thread.AppExecutors;

/**
 * 类 MyHelpActivity - 帮助中心主界面
 */
public class MyHelpActivity extends BaseActivity
{
	// region Fields

	@FieldLayoutId(R.id.listview)
	private ListView listView;

	/**
	 * Package-private because ArticleListRunnable fills it and ArticleItemClickListener reads from
	 * it.
	 */
	ArticleListAdapter adapter;

	/**
	 * Read by LoadArticleListRunnable as the target of the list request.
	 */
	ResponseCallback<ArticleListResp> articleCallback = new ArticleListCallback(this);

	private AdapterView.OnItemClickListener itemClickListener = new ArticleItemClickListener(this);
	// endregion

	// region Overriden Methods

	@Override
	protected int getLayoutId()
	{
		return R.layout.my_settings_aboutus_help_activity;
	}

	@Override
	protected String getTitleText()
	{
		return getString(R.string.title_my_setting_about_help);
	}

	@Override
	protected void initLoadingView()
	{
		super.initLoadingView();

		//region Set Adapter and Listener

		adapter = new ArticleListAdapter(this);
		// The adapter must exist before loadArticles runs, since the result handler writes into
		// it.
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(itemClickListener);
		
		//endregion

		// 加载Articles
		loadArticles();
	}

	/**
	 * A refresh repeats the same request and replaces the list on success.
	 */
	@Override
	protected void onRefresh()
	{
		// 加载Articles
		loadArticles();
	}

	// endregion

	// region Logic

	/**
	 * 加载帮助文档列表
	 */
	private void loadArticles()
	{
		//等待UI
		super.showProgress();

		// The network call runs off the UI thread; the result returns through articleCallback.
		AppExecutors.execute(new LoadArticleListRunnable(this));
	}

	// endregion
}
