package com.sn.baibu.deliveryman;

import android.app.Activity;

import com.peltano.it.shennan.app.App;
import com.peltano.it.shennan.app.AppLog;
import com.sn.baibu.deliveryman.activity.MainActivity;

/**
 * 配送员应用
 */
public class DeliveryManApp extends App {

	/**
	 * Constructing the session is enough: its constructor sets SessionManager's instance, so the
	 * object need not be kept.
	 */
	@Override
	public void onCreate() {
		// 会话须在任何界面运行之前就绪
		new DeliveryManSession();
		super.onCreate();
	}

	@Override
	public void onLocationChanged(double lat, double lon) {
		AppLog.info("DeliveryManApp", "location: %f,%f", lat, lon);
	}

	@Override
	public Class<? extends Activity> getMainActivityClass() {
		return MainActivity.class;
	}

	/**
	 * A fixed key, the same for every install of this courier app.
	 */
	@Override
	public String getApiKey() {
		return "deliveryman";
	}
}
