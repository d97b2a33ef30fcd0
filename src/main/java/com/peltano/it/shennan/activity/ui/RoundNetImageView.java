/*
 * Network image view that shows each bitmap it is given as a circle, with an optional border ring.
 * setImage and applyBitmap pass bitmaps through toCircle, which crops the centre square and masks
 * it to a circle sized to the view. onDraw then strokes the border, but only over the bitmap
 * toCircle last produced, which it finds by comparing instances.
 */
package com.peltano.it.shennan.activity.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import res.AppResource;
import res.R;

public class RoundNetImageView extends NetImageView {

	public RoundNetImageView(Context context) {
		super(context);
		readAttributes(context, null);
	}
	public RoundNetImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}
	public RoundNetImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	@SuppressLint("Recycle")
	private void readAttributes(Context context, AttributeSet attrs) {
		borderWidth = 0;
		borderColor = Color.WHITE;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, AppResource.styleable.RoundNetImageView);
			// Border width
			if (a.hasValue(R.styleable.RoundNetImageView_borderWidth)) {
				borderWidth = a.getDimensionPixelSize(R.styleable.RoundNetImageView_borderWidth, borderWidth);
			}
			// Border color
			if (a.hasValue(R.styleable.RoundNetImageView_borderColor)) {
				borderColor = a.getColor(R.styleable.RoundNetImageView_borderColor, Color.WHITE);
			}
			a.recycle();
		}
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);
	}

	private int borderWidth;
	private int borderColor;
	private Paint paint;
	
	private Bitmap circleBitmap;
	private Bitmap toCircle(Bitmap bitmap) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// ensure w == h
		Bitmap squared = null;
		// Taller images lose equal strips at top and bottom, wider ones at left and right; a
		// 100x160 bitmap is cut from y = 30 to 100x100.
		if (h > w) {
			squared = Bitmap.createBitmap(bitmap, 0, (h - w) / 2, w, w);
		} else if (h < w) {
			squared = Bitmap.createBitmap(bitmap, (w - h) / 2, 0, h, h);
		} else {
			squared = bitmap;
		}
		int mw = getMeasuredWidth();
		int mh = getMeasuredHeight();
		// The output is never smaller than the view's shorter measured side; before measuring,
		// that side is 0 and the cropped size is used.
		int maxSize = Math.max(squared.getWidth(), Math.min(mw, mh));
		Bitmap circleAlpha = Bitmap.createBitmap(maxSize, maxSize, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(circleAlpha);
		Paint  paint = new Paint();
		Rect dstRect = new Rect(0, 0, circleAlpha.getWidth(), circleAlpha.getHeight());
		Rect srcRect = new Rect(0, 0, squared.getWidth(), squared.getHeight());

		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setDither(true);

		// Draw the circle mask, then the image inside it
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xffffffff);
		// The radius leaves a transparent margin of borderWidth pixels around the circle.
		canvas.drawCircle(
			maxSize / 2f, maxSize / 2f, 
			maxSize / 2f - borderWidth, 
			paint
		);
		// SRC_IN keeps the bitmap's pixels only where the circle already has alpha, so everything
		// outside the circle stays transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(squared, srcRect, dstRect, paint);
		circleBitmap = circleAlpha;
		return circleAlpha;
	}
	@Override
	protected void applyBitmap(Bitmap bitmap) {
		super.applyBitmap(toCircle(bitmap));
	}

	@Override
	public void setImage(Drawable drawable) {
		// Only BitmapDrawable content is taken; any other drawable, null included, leaves the view
		// unchanged.
		if (drawable instanceof BitmapDrawable) {
			setImage(((BitmapDrawable)drawable).getBitmap());
		}
	}
	@Override
	public void setImage(Bitmap bitmap) {
		super.setImage(toCircle(bitmap));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float w = getMeasuredWidth();
		float h = getMeasuredHeight();
		if (getDrawable() instanceof BitmapDrawable 
			&& ((BitmapDrawable)getDrawable()).getBitmap() == circleBitmap
			&& borderWidth > 0) {
			paint.setColor(borderColor);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(borderWidth);
			// The radius is half the larger side minus borderWidth. In a 100x100 view with a
			// 4-pixel border it is 46, and the stroke centred on it covers 44 to 48.
			canvas.drawCircle(w / 2f, h / 2f, (w > h ? w / 2f : h / 2f) - borderWidth, paint);
		}
	}

}
