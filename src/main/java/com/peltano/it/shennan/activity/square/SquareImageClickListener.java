/*
 * Opens ImageViewActivity on the tapped selected image, using the index held in the view's tag and
 * passing all selected image paths with request code 4097.
 */
package com.peltano.it.shennan.activity.square;

import android.content.Intent;
import android.view.View;

import com.peltano.it.shennan.activity.base.ImageViewActivity;

class SquareImageClickListener implements View.OnClickListener {

	final SquareNewMessageActivity activity;

	SquareImageClickListener(SquareNewMessageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v.getTag() instanceof Integer) {
			int index = (Integer) v.getTag();
			// Taps whose tag is not an Integer, or whose index is outside selectedImages, do
			// nothing; with three images, index 3 is ignored.
			if (index >= 0 && index < activity.selectedImages.size()) {
				Intent intent = new Intent(activity, ImageViewActivity.class);
				intent.putExtra("currentIndex", index);
				intent.putExtra("urls", activity.selectedImages.toArray(new String[0]));
				intent.putExtra("mode", 1);
				activity.startActivityForResult(intent, 4097);
			}
		}
	}
}
