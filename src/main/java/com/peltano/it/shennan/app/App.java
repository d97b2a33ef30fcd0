/*
 * Base Application for the app. On creation it stores itself as the process-wide instance and
 * starts shared services in a fixed order: device and app version logging, poor-flow image
 * settings, the Universal Image Loader, the Baidu map SDK, the map loader and request headers.
 * Image loading gets a memory cache of a quarter of the per-app memory class, a 150 MB disk cache
 * and last-in-first-out task order. onTerminate tears these services down and closes all HTTP
 * clients. Subclasses supply the location callback, the main activity class and an API key.
 */
package com.peltano.it.shennan.app;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.net.headers.RequestHeaders;
import app.net.http.CustomHttpClient;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.peltano.it.shennan.activity.ui.NetImageView;
import com.peltano.it.shennan.common.bdmap.BMapLoader;
import com.peltano.it.shennan.common.imageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

import disk.LimitedDiskCache;
import memory.LimitedMemoryCache;
import poorflow.PoorFlowController;
import res.AppResource;
import util.StoragePaths;

/**
 * 应用基类
 */
public abstract class App extends Application {

	/**
	 * Assigned in initApp, so it stays null until onCreate runs; the map listeners call methods on
	 * it directly.
	 */
	public static App	sInstance	= null;

	public static App getInstance() {
		return sInstance;
	}

	/**
	 * 获取每个应用分配的最大内存
	 */
	protected static int getMemoryClassMb(Context context) {
		// getMemoryClass reports the per-app heap limit in megabytes, the unit initImageLoader
		// expects.
		ActivityManager applicationService = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		return applicationService.getMemoryClass();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initApp();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		// Releases the image loader, map loader and poor-flow controller before the HTTP clients
		// are closed.
		shutdown();
		CustomHttpClient.shutdownAll();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Only logs; no cache is trimmed in response.
		AppLog.warn("App", ""); //手机内存过低
	}
	
	/**
	 * Called by the geocode listener after a reverse-geocoded location has been saved, with the
	 * coordinates LocationInfo then reports.
	 */
	public abstract void onLocationChanged(double lat, double lon);
	
	public abstract Class<? extends Activity> getMainActivityClass();

	public abstract String getApiKey();
	
	protected void shutdown() {
		ImageLoader.getInstance().destroy();
		BMapLoader.getInstance().destroy();
		PoorFlowController.release();
	}

	protected void initApp() {
		// Set before initServices so anything started there can already reach App.getInstance().
		sInstance = this;
		initServices();
		NetImageView.initSizeConfigs();
	}

	/**
	 * Scans the running processes for the current pid and returns that entry's name, or null when
	 * no entry matches.
	 */
	protected String getProcessName(Context context) {
		int pid = android.os.Process.myPid();
		String processName = null;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> lr = am.getRunningAppProcesses();

		for (ActivityManager.RunningAppProcessInfo ai : lr) {
			if (ai.pid == pid) {
				processName = ai.processName;
				break;
			}
		}
		return processName;
	}

	/**
	 * 初始化服务等
	 */
	protected void initServices() {
		logDeviceInfo();
		NetImageView.readPoorFlowState(getApplicationContext());
		NetImageView.setPoorFlowDefaultImage(AppResource.DrawableRes.longpress_loadimage);

		initImageLoader();
		// The SDK is initialized before BMapLoader.init, since the loader drives SDK geocoding.
		initBaiduMap();

		BMapLoader.getInstance().init(getApplicationContext());
		
		RequestHeaders.getInstance().init(getApplicationContext());
	}

	protected void initBaiduMap() {
		SDKInitializer.initialize(this);
	}

	/**
	 * 初始化图片加载Loader
	 */
	protected void initImageLoader() {
		int am = getMemoryClassMb(App.this);
		long max = Runtime.getRuntime().maxMemory();
		int mb = 1 * 1024 * 1024;
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(App.this);
		// A quarter of the memory class, in bytes: a 128 MB class gives 128 * 1048576 / 4 =
		// 33554432 bytes, which the log below shows as 32.
		int max_load_size = am * mb / 4;
		config.memoryCache(new LimitedMemoryCache(max_load_size));  //分配4分之一内存
		// Disk cache under StoragePaths.getImagePath(), capped at 150 * 1024 * 1024 bytes.
		config.diskCache(new LimitedDiskCache(new File(StoragePaths.getImagePath()), 150 * 1024 * 1024));
		// LIFO means the most recently queued image request is served first.
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		
		AppLog.info("App", "memory:%d,max:%d,img_load_max:%d", am, max, max_load_size / (1024 * 1024)); // 可用内存,最大内存,ImageLoader核心配置-加载最大内存

		DisplayImageOptions.Builder displayImageOptionsBuilder = new DisplayImageOptions.Builder();
		// Defaults for every display call: cache in memory and on disk, ignore EXIF orientation,
		// and show placeholder drawables while loading and on failure.
		displayImageOptionsBuilder.cacheInMemory(true).cacheOnDisk(true).considerExifParams(false).showImageOnLoading(AppResource.DrawableRes.loading_iamge).showImageOnFail(AppResource.DrawableRes.download_fail_hint);

		config.defaultDisplayImageOptions(displayImageOptionsBuilder.build());
		// ImageLoader needs this configuration before it can display anything, so this runs during
		// startup.
		ImageLoader.getInstance().init(config.build());
	}

	/**
	 * 记录设备信息
	 */
	protected void logDeviceInfo() {
		String deviceInfo = "MODEL: " + android.os.Build.MODEL + "\n" + "BOARD: " + android.os.Build.BOARD + "\n"
				+ "BRAND: " + android.os.Build.BRAND + "\n" + "DEVICE: " + android.os.Build.DEVICE + "\n"
				+ "PRODUCT: " + android.os.Build.PRODUCT + "\n" + "DISPLAY: " + android.os.Build.DISPLAY + "\n"
				+ "HOST: " + android.os.Build.HOST + "" + android.os.Build.ID + "\n"
				+ "USER: " + android.os.Build.USER + "" + android.os.Build.CPU_ABI + ""
				+ android.os.Build.CPU_ABI2 + "\n";
		
		PackageInfo packageInfo = getPackageInfo();
		if (packageInfo != null) {
			String appVer = packageInfo.versionName;
			int appVerCode = packageInfo.versionCode;
			// %04d pads the version code to four digits, so versionCode 7 is logged as 0007.
			deviceInfo += String.format("AppVersion:(%s)(%04d)", appVer, appVerCode);
		}
		
		AppLog.info("App", deviceInfo);
	}
	
	/**
	 * Returns null when the package manager is unavailable or the app's own package name is not
	 * found; the exception is logged, not rethrown.
	 */
	public PackageInfo getPackageInfo() {
		PackageManager pm = getPackageManager();
		PackageInfo packageInfo = null;
		if (pm != null) {
			try {
				packageInfo = pm.getPackageInfo(this.getPackageName(), 0);
			}
			catch (PackageManager.NameNotFoundException e1) {
				AppLog.logException("", e1); //找不到包名
			}
		}
		return packageInfo;
	}
}
