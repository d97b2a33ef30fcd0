package com.peltano.it.shennan.activity.ui.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import res.AppResource;
import res.R;

/**
 * 
 * Class: LayoutConfiguration
 * 配置项
 */
class LayoutConfiguration {
	/**
	 * Defaults hold until the constructor's setters run; a null gravity attribute still ends up
	 * LEFT | TOP via setGravity.
	 */
	private int orientation = LinearLayout.HORIZONTAL;
	private boolean reverse = false;
	private float lineSpacing = 0;
	private int gravity = Gravity.LEFT | Gravity.TOP;
	private int mode = 0;

	public LayoutConfiguration(Context c, AttributeSet a) {
		TypedArray array = c.obtainStyledAttributes(a, AppResource.styleable.FlowLayout);

		try {
			setOrientation(array.getInteger(R.styleable.FlowLayout_android_orientation, LinearLayout.HORIZONTAL));
			setReverse(array.getBoolean(R.styleable.FlowLayout_reverse, false));
			setLineSpacing(array.getFloat(R.styleable.FlowLayout_lineSpacing, 0));
			setGravity(array.getInteger(R.styleable.FlowLayout_android_gravity, 0));
			setMode(array.getInteger(R.styleable.FlowLayout_flowMode, 0));
		} finally {
			// Recycled in finally so the TypedArray is returned even if a setter throws.
			array.recycle();
		}
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		if (orientation == LinearLayout.VERTICAL) {
			this.orientation = orientation;
		} else {
			/*
			 * We want the orientation to fall back to horizontal in the default
			 * case, whether it has been set to horizontal or invalid data has
			 * been sent, so we just do else here.
			 */
			this.orientation = LinearLayout.HORIZONTAL;
		}
	}

	public boolean isReverse() {
		return reverse;
	}

	public void setReverse(boolean reverse) {
		this.reverse = reverse;
	}

	public float getLineSpacing() {
		return lineSpacing;
	}

	public void setLineSpacing(float lineSpacing) {
		// Negative spacing is clamped to 0.
		this.lineSpacing = Math.max(0, lineSpacing);
	}

	public int getGravity() {
		return gravity;
	}

	public void setGravity(int gravity) {
		// Each axis is filled in separately: 0 becomes LEFT | TOP, while CENTER_VERTICAL alone
		// only gains LEFT.
		if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == 0) {
			gravity |= Gravity.LEFT;
		}

		if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
			gravity |= Gravity.TOP;
		}

		this.gravity = gravity;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		// Only mode 1 is kept; anything else falls back to 0
		if (mode == 1) {
			this.mode = mode;
		} else {
			this.mode = 0;
		}
	}
}
