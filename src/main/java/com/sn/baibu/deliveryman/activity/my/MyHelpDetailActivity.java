/*
 * Help article detail. The title comes from the "article_title" extra and the key from
 * "article_pk". loadArticleDetail shows progress and runs ArticleDetailRequester on AppExecutors,
 * and onRefresh calls it again. contentText and detailCallback are package-private, and
 * ArticleDetailCallback posts ArticleHtmlUpdater to the UI thread.
 */
package com.sn.baibu.deliveryman.activity.my;

import android.widget.TextView;

import com.sn.baibu.deliveryman.R;
import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.base.FieldLayoutId;
import com.peltano.it.shennan.model.article.resp.ArticleDetailResp;

import app.net.headers.ResponseCallback;
import thread.AppExecutors;

/**
 * 类 MyHelpDetailActivity - 帮助中心详情主界面
 */
public class MyHelpDetailActivity extends BaseActivity
{
	// region Fields

	// 从外部传递的参数
	// 文章id
	String articlePk;

	@FieldLayoutId(R.id.tv_content)
	TextView contentText;

	ResponseCallback<ArticleDetailResp> detailCallback = new ArticleDetailCallback(this);

	// endregion

	// region Overriden Methods

	@Override
	protected int getLayoutId()
	{
		return R.layout.my_settings_aboutus_help_detail_activity;
	}

	@Override
	protected String getTitleText()
	{
		//获取传入的参数, 如果为空, 使用默认值
		String title = getIntent().getStringExtra("article_title");
		// Without the extra the default help title is used; with "article_title" set, that text
		// becomes the title.
		return title == null ? getString(R.string.title_my_setting_about_help) : title;
	}

	@Override
	protected void initLoadingView()
	{
		super.initLoadingView();

		//region Parse Arguments

		articlePk = getIntent().getStringExtra("article_pk");

		//endregion

		// 加载文章详情
		loadArticleDetail();
	}

	@Override
	protected void onRefresh()
	{
		// 加载文章详情
		loadArticleDetail();
	}
	// endregion

	// region Logic

	/**
	 * 加载帮助文档详情
	 */
	private void loadArticleDetail()
	{
		// Without an "article_pk" extra nothing is requested and no progress is shown.
		if (articlePk == null)
		{
			return;
		}

		// 等待UI
		super.showProgress();

		// Runs the detail request off the UI thread.
		AppExecutors.execute(new ArticleDetailRequester(this));
	}

	// endregion
}
