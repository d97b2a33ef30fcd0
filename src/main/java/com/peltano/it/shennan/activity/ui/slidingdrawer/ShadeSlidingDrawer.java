/*
 * Draws a translucent black layer beneath the drawer's handle and content. Its alpha drops from
 * 128 as the handle moves right or down across the screen.
 */
package com.peltano.it.shennan.activity.ui.slidingdrawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.SlidingDrawer;

/**
 * A SlidingDrawer that draws a dark shade behind its content, fading with
 * the position of the handle.
 */
public class ShadeSlidingDrawer extends SlidingDrawer {

	ColorDrawable shade;
	
	public ShadeSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initShade(context);
	}

	public ShadeSlidingDrawer(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initShade(context);
	}

	private void initShade(Context context) {
		shade = new ColorDrawable(Color.BLACK);
		shade.setBounds(0, 0, context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
		shade.setAlpha(128);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// A clickable content view takes the touches that land on it, so they do not reach views
		// under the drawer.
		super.getContent().setClickable(true);
	}
	
	private void drawShade(Canvas canvas) {
		int handleLeft = super.getHandle().getLeft();
		int handleRight = super.getHandle().getRight();
		int handleTop = super.getHandle().getTop();
		int handleBottom = super.getHandle().getBottom();
		DisplayMetrics dm = super.getContent().getResources().getDisplayMetrics();
		float widthRemained = dm.widthPixels - (handleRight - handleLeft);
		float alphaPercentage = 1;
		if (widthRemained != 0) {
			// Example: on a screen 1080 px wide, a handle 80 px wide with its left edge at 250
			// gives 1 - 250/1000 = 0.75. With the handle's top at 0 the height factor is 1, so the
			// alpha is 96.
			alphaPercentage = 1 - handleLeft / widthRemained;
		}
		float heightRemained = dm.heightPixels - (handleBottom - handleTop);
		if (heightRemained != 0) {
			alphaPercentage *= 1 - handleTop / heightRemained; // Allow both vertical and horizontal sliding drawer
		}
		int alpha = (int)(128 * alphaPercentage);
		shade.setAlpha(alpha);
		shade.draw(canvas);
	}
	
	@Override
	public void invalidate(Rect dirty) {
		// Any partial invalidation redraws the whole view, so the shade repaints everywhere as the
		// handle moves.
		super.invalidate();
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The shade is drawn first so the handle and content paint over it.
		drawShade(canvas);
		super.dispatchDraw(canvas);
	}	
}
