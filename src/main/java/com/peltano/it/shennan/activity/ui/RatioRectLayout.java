package com.peltano.it.shennan.activity.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import res.AppResource;
import res.R;

/**
 * A RelativeLayout whose height is its measured width multiplied by a fixed ratio.
 */
public class RatioRectLayout extends RelativeLayout {
	/**
	 * Inflate from XML, with attributes
	 * @param context Android Context
	 * @param attrs Attributes
	 */
	public RatioRectLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}
	/**
	 * Inflate from XML, with attributes
	 * @param context Android Context
	 * @param attrs Attributes
	 * @param defStyle Default style
	 */
	public RatioRectLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}
	
	private void readAttributes(Context context, AttributeSet attrs) {
		// A ratio of zero or less leaves measuring to RelativeLayout unchanged.
		ratio = 0;
		if (attrs != null) {
			TypedArray a =
			context.obtainStyledAttributes(attrs, AppResource.styleable.RatioRectLayout);
			if (a.hasValue(R.styleable.RatioRectLayout_ratio)) {
				ratio = a.getFloat(R.styleable.RatioRectLayout_ratio, 0);
			}
			a.recycle();
		}
	}
	
	/**
	 * Ratio: height to width
	 */
	float ratio;

	/**
	 * Magic function, to implement auto height
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (ratio > 0) {
			// Calculate rect size measure spec
			setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
			int cw = getMeasuredWidth();
			int ch = getMeasuredHeight();
			widthMeasureSpec  = MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY);
			// The height is forced to width times ratio and truncated. For example, a width of 101
			// with ratio 0.75 gives 75.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)(cw * ratio), MeasureSpec.EXACTLY);
		}
		// Children are measured against the exact specs, and the final dimensions are set from
		// them.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

}
