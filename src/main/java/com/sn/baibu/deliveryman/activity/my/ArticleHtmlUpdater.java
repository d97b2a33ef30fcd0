/*
 * Applies an article detail response to the screen. It reports the response through the activity's
 * onResult, and on success renders the article's HTML Content into contentText.
 */
package com.sn.baibu.deliveryman.activity.my;

import android.text.Html;
import android.text.Spanned;

import com.sn.baibu.deliveryman.R;
import com.peltano.it.shennan.activity.ui.HtmlImageGetter;
import com.peltano.it.shennan.model.article.resp.ArticleDetailResp;

class ArticleHtmlUpdater implements Runnable {

	final ArticleDetailCallback callback;

	ArticleHtmlUpdater(
			ArticleDetailCallback articleDetailCallback,
			ArticleDetailResp resp) {
		callback = articleDetailCallback;

		this.resp = resp;
	}

	private final ArticleDetailResp resp;

	@Override
	public void run() {

		// Called before the success check, so a null or failed response still reaches onResult.
		callback.activity.onResult(resp, false);
		// 更新UI
		if (resp != null && resp.isSuccess()) {
			// 输入HTML文本
			Spanned htmlText = Html.fromHtml(
					resp.getData().Content,
					new HtmlImageGetter(callback.activity.activity, callback.activity.activity
							.getResources().getDrawable(
									R.drawable.loading_iamge), callback.activity.contentText), null);
			// The text comes from Html.fromHtml with a null tag handler. Inline images are
			// resolved through the HtmlImageGetter, which gets the loading_iamge drawable and this
			// same TextView.
			callback.activity.contentText.setText(htmlText);
		}
	}
}
