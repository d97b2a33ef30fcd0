/*
 * Drawable whose bounds span the screen width with a height of three quarters of it; drawing goes
 * to a replaceable content drawable given the same bounds.
 */
package com.peltano.it.shennan.activity.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 宽度为屏幕宽度、高度为宽度3/4的Drawable，绘制时委托给其内容Drawable
 *
 */
public class FullWidthDrawable extends BitmapDrawable {
	protected Drawable content;

	public FullWidthDrawable(Context context, Drawable image) {
		setBounds(computeBounds(context));
		this.content = image;
		this.content.setBounds(computeBounds(context));
	}

	@Override
	public void draw(Canvas canvas) {
		if (content != null) {
			content.draw(canvas);
		}
	}

	public Rect computeBounds(Context context) {

		// The context must be an Activity or the cast throws. Example: a 1080 px wide display
		// gives 0,0,1080,810; the integer division rounds down.
		int screenWidth = ((Activity) context).getWindowManager()
				.getDefaultDisplay().getWidth();
		int screenHeight = screenWidth * 3 / 4;
		return new Rect(0, 0, screenWidth, screenHeight);
	}
}
