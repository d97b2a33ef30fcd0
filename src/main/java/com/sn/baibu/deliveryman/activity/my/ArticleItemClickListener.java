/*
 * Opens MyHelpDetailActivity for a clicked help article, passing the article's key and title as
 * intent extras.
 */
package com.sn.baibu.deliveryman.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.peltano.it.shennan.model.article.ArticleInfo;

class ArticleItemClickListener implements AdapterView.OnItemClickListener
{
	final MyHelpActivity activity;

	ArticleItemClickListener(MyHelpActivity activity)
	{
		super();
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		// If the adapter returns null for this position, the click is ignored.
		ArticleInfo article = activity.adapter.getArticle(position);
		if (article != null)
		{
			Intent intent = new Intent();
			// These extra keys must match the names MyHelpDetailActivity reads with
			// getStringExtra.
			intent.putExtra("article_pk", article.ArticlePK);
			intent.putExtra("article_title", article.Title);
			
			MyHelpActivity.launch(activity.activity, intent, MyHelpDetailActivity.class);
		}
	}
}
