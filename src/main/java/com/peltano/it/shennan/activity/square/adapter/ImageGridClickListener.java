/*
 * Opens ImageViewActivity at the tapped grid image, passing the big-file name of every image in
 * the adapter's list as the URL array.
 */
package com.peltano.it.shennan.activity.square.adapter;

import android.content.Intent;
import android.view.View;

import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.base.ImageViewActivity;

class ImageGridClickListener implements View.OnClickListener {

	final ImageGridAdapter adapter;

	public void onClick(View v) {
		if (adapter.images != null && v.getTag() instanceof Integer) {
			int index = (Integer) v.getTag();
			// The array follows list order, so the tapped position tag also indexes it: a tag of 2
			// with four images starts the viewer on the third name.
			String[] urls = new String[adapter.images.size()];
			for (int i = 0; i < urls.length; i++) {
				urls[i] = adapter.images.get(i).BigFileName;
			}
			Intent intent = new Intent();
			intent.putExtra("currentIndex", index);
			intent.putExtra("urls", urls);
			BaseActivity.launch(adapter.context, intent, ImageViewActivity.class);
		}
	}

	ImageGridClickListener(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}
}
