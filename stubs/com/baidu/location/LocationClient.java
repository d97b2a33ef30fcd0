// Stand-in for the Baidu location SDK's LocationClient: once started, hands its listeners a GPS-type fix read from System properties, on the main Looper.
package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The fix is read from the System properties baidu.location.latitude, baidu.location.longitude
 * and baidu.location.radius (metres), by default a spot in Shenzhen, 30 m.
 */
public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	/** Starts the client, which delivers one fix. */
	public void start() {
		started = true;
		deliver();
	}

	public void stop() {
		started = false;
		handler.removeCallbacksAndMessages(null);
	}

	private void deliver() {
		final BDLocation location = new BDLocation(BDLocation.TypeGpsLocation,
				Double.parseDouble(System.getProperty("baidu.location.latitude", "22.5431")),
				Double.parseDouble(System.getProperty("baidu.location.longitude", "114.0579")),
				Float.parseFloat(System.getProperty("baidu.location.radius", "30")));
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!started)
					return;
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
					listener.onReceiveLocation(location);
			}
		});
	}
}
