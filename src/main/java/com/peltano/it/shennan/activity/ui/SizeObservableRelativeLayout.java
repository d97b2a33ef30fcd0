package com.peltano.it.shennan.activity.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SizeObservableRelativeLayout extends RelativeLayout {

	/**
	 * Listener invoke after layout size changed
	 */
	public static interface SizeChangeListener {

		void onLayoutSizeChanged(View view, int w, int h, int oldw, int oldh);

	}
	
	/**
	 * Construct with attributes
	 * @param context Android Context
	 * @param attrs   Attributes
	 */
	public SizeObservableRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SizeObservableRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Set listener to size changed(aka. layouted)
	 * @param listener Listener to set
	 */
	public void setOnSizeChangeListener(SizeChangeListener listener) {
		// Only one listener is kept, and null removes it.
		sizeListener = listener;
	}
	/**
	 * Magic function 1, triggered when size changed(layout gained), to notify the listener
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Called after super. A listener set after the first layout does not receive a replay of
		// that change.
		if (sizeListener != null) {
			sizeListener.onLayoutSizeChanged(this, w, h, oldw, oldh);
		}
	}
	private SizeChangeListener sizeListener;
	
}
