// Stand-in for the Baidu map SDK's BaiduMap: keeps overlays, centre, zoom and listeners in memory; on its fragment's view each marker is a clickable icon and a long press gives the position under the finger.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

/**
 * The view shows the centre in its middle at 256 * 2^zoom pixels per 360 degrees, the same
 * scale for latitude and longitude.
 */
public class BaiduMap {

	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng point);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private LatLng center = new LatLng(22.5431, 114.0579);
	private float zoom = 12f;
	private OnMapLongClickListener longClickListener;
	private OnMarkerClickListener markerClickListener;
	private FrameLayout view;
	/** Where the finger is down on the view, or -1 for none (a long press then means the centre). */
	private float touchX = -1, touchY = -1;

	BaiduMap() {
	}

	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		longClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.newOverlay();
		overlays.add(overlay);
		redraw();
		return overlay;
	}

	public void clear() {
		overlays.clear();
		redraw();
	}

	public void setMapStatus(MapStatusUpdate update) {
		if (update.target != null)
			center = update.target;
		if (!Float.isNaN(update.zoom))
			zoom = update.zoom;
		place();
	}

	/** Shows the map on the fragment's view, or on none. */
	void show(FrameLayout view) {
		this.view = view;
		if (view == null)
			return;
		view.setBackgroundColor(0xFFECE8DC);
		view.setLongClickable(true);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getActionMasked();
				if (action == MotionEvent.ACTION_DOWN) {
					touchX = event.getX();
					touchY = event.getY();
				} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					touchX = touchY = -1;
				}
				return false;
			}
		});
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (longClickListener == null)
					return false;
				longClickListener.onMapLongClick(touchX < 0 ? center : positionAt(touchX, touchY));
				return true;
			}
		});
		view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom,
					int oldLeft, int oldTop, int oldRight, int oldBottom) {
				place();
			}
		});
		redraw();
	}

	private double degreesPerPixel() {
		return 360.0 / (256 * Math.pow(2, zoom));
	}

	private LatLng positionAt(float x, float y) {
		double scale = degreesPerPixel();
		return new LatLng(center.latitude - (y - view.getHeight() / 2f) * scale,
				center.longitude + (x - view.getWidth() / 2f) * scale);
	}

	/** One icon per marker, clicks going to the marker listener. */
	private void redraw() {
		if (view == null)
			return;
		view.removeAllViews();
		for (Overlay overlay : overlays) {
			if (!(overlay instanceof Marker))
				continue;
			final Marker marker = (Marker) overlay;
			ImageView icon = new ImageView(view.getContext());
			if (marker.icon != null)
				icon.setImageResource(marker.icon.resourceId);
			icon.setTag(marker);
			icon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (markerClickListener != null)
						markerClickListener.onMarkerClick(marker);
				}
			});
			view.addView(icon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		place();
	}

	/** Puts each icon's bottom centre on its marker's position. */
	private void place() {
		if (view == null)
			return;
		double scale = degreesPerPixel();
		for (int i = 0; i < view.getChildCount(); i++) {
			View icon = view.getChildAt(i);
			Marker marker = (Marker) icon.getTag();
			icon.setTranslationX((float) (view.getWidth() / 2f
					+ (marker.position.longitude - center.longitude) / scale - icon.getWidth() / 2f));
			icon.setTranslationY((float) (view.getHeight() / 2f
					- (marker.position.latitude - center.latitude) / scale - icon.getHeight()));
		}
	}
}
