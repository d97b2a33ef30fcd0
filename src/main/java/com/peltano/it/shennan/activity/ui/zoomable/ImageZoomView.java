package com.peltano.it.shennan.activity.ui.zoomable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Observable;
import java.util.Observer;

/**
 * View drawing a bitmap scaled and panned by the zoom state of its controller, which its pinch
 * zoom listener drives. Scale 1 fits the bitmap into the view; the position is the point of the
 * bitmap at the view's centre, as fractions of its width and height.
 */
public class ImageZoomView extends View implements Observer {

	protected Bitmap bitmap;
	protected ZoomableController zoomControl;

	/**
	 * Aspect quotient of the bitmap to the view, made anew for each bitmap and view size
	 */
	private AspectQuotient aspect;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Rect src = new Rect();
	private final Rect dst = new Rect();

	public ImageZoomView(Context context) {
		super(context);
		init();
	}

	public ImageZoomView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ImageZoomView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		zoomControl = new ZoomableController();
		aspect = new AspectQuotient();
		zoomControl.setAspectQuotient(aspect);
		zoomControl.getZoomState().addObserver(this);
		centre();
		PinchZoomListener listener = createPinchZoomListener();
		listener.setController(zoomControl);
		setOnTouchListener(listener);
	}

	/**
	 * @return Touch listener zooming and panning this view
	 */
	protected PinchZoomListener createPinchZoomListener() {
		return new PinchZoomListener(getContext());
	}

	/**
	 * Show a bitmap, fitted and centred
	 * @param bitmap Bitmap
	 */
	public void setImage(Bitmap bitmap) {
		this.bitmap = bitmap;
		centre();
		updateAspect();
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateAspect();
	}

	/**
	 * A pager asks this before it takes a sideways drag: yes while the bitmap, zoomed wider than
	 * the view, still has a part beyond the view's edge in that direction
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		PanZoomState state = zoomControl.getZoomState();
		// Half the view's width as a fraction of the bitmap's; 0.5 or more when it fits the view
		float half = .5f / state.relativeSizeX(aspect.getQuotient());
		return direction < 0 ? state.getX() > half : state.getX() < 1 - half;
	}

	@Override
	public void update(Observable observable, Object data) {
		invalidate();
	}

	private void centre() {
		PanZoomState state = zoomControl.getZoomState();
		state.setX(0.5f);
		state.setY(0.5f);
		zoomControl.setScale(1f);
	}

	private void updateAspect() {
		if (bitmap == null || getWidth() <= 0 || getHeight() <= 0) return;
		aspect = new AspectQuotient();
		aspect.updateQuotient(bitmap.getHeight(), getHeight(), bitmap.getWidth(), getWidth());
		zoomControl.setAspectQuotient(aspect);
		aspect.notifyObservers();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (bitmap == null || aspect.getQuotient() <= 0) return;
		PanZoomState state = zoomControl.getZoomState();
		int vw = getWidth();
		int vh = getHeight();
		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();
		// View pixels per bitmap pixel on each axis
		float zoomX = state.relativeSizeX(aspect.getQuotient()) * vw / bw;
		float zoomY = state.relativeSizeY(aspect.getQuotient()) * vh / bh;
		if (zoomX <= 0 || zoomY <= 0) return;

		src.left = Math.round(state.getX() * bw - vw / (zoomX * 2));
		src.top = Math.round(state.getY() * bh - vh / (zoomY * 2));
		src.right = Math.round(src.left + vw / zoomX);
		src.bottom = Math.round(src.top + vh / zoomY);
		dst.set(0, 0, vw, vh);

		// The part of the view beyond the bitmap's edges stays empty
		if (src.left < 0) {
			dst.left += Math.round(-src.left * zoomX);
			src.left = 0;
		}
		if (src.right > bw) {
			dst.right -= Math.round((src.right - bw) * zoomX);
			src.right = bw;
		}
		if (src.top < 0) {
			dst.top += Math.round(-src.top * zoomY);
			src.top = 0;
		}
		if (src.bottom > bh) {
			dst.bottom -= Math.round((src.bottom - bh) * zoomY);
			src.bottom = bh;
		}
		canvas.drawBitmap(bitmap, src, dst, paint);
	}
}
