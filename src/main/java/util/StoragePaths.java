/*
 * Defines the app's external-storage layout under <external storage>/wlb/<api key>/, fixed once
 * when the class initializes. The get*Path methods create their directory if it is missing and
 * return the path string. The photo file paths are built through getPhotoPath, so initializing the
 * class already creates the photo directory.
 */
package util;

import android.os.Environment;

import com.peltano.it.shennan.app.App;

import java.io.File;

/**
 * 存储路径工具类
 *
 */
public class StoragePaths {
    public static final String SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * getAppDirName calls App.getInstance() while the class initializes, so the App instance must
     * exist before anything touches this class.
     */
    public static final String ROOT = SDCARD + File.separator + "wlb" + File.separator + getAppDirName() + File.separator;
    public static final String CRASH_DIR = ROOT + "crash";
    public static final String LOG_DIR = ROOT + "log";
    public static final String CACHE_DIR = ROOT + "cache";
    public static final String IMAGE_DIR = ROOT + "image";
    public static final String REQUEST_DIR = ROOT + "request";
    public static final String SEARCH_DIR = ROOT + "search";
    public static final String USER_DIR = ROOT + "user";
    /**
     * Ends in a separator so the cache and database names can be appended directly, as
     * DOWNLOAD_DIR likewise ends in '/'.
     */
    public static final String WEBVIEW_DIR = ROOT + "webview" + File.separator;
    public static final String WEBVIEW_CACHE_DIR = WEBVIEW_DIR + "cache";
    public static final String WEBVIEW_DATABASE_DIR = WEBVIEW_DIR + "database";
    public static final String GEOLOCATION_DIR = ROOT + "geolocation";
    public static final String SHARE_DIR = ROOT + "share";

    public static final String DOWNLOAD_DIR = ROOT + "download/";
    /**
     * The same download location, relative to external storage and without the SDCARD prefix.
     */
    public static final String DOWNLOAD_PATH = "wlb" + File.separator + getAppDirName() + File.separator + "download/";

    public static final String PHOTO_DIR = ROOT + "photo";
    /**
     * Static fields initialize in declaration order, so PHOTO_DIR must stay above these lines;
     * otherwise ensureDir would receive null and new File would throw NullPointerException.
     */
    public static final String CAMERA_PHOTO_PATH = getPhotoPath() + File.separator + "cache_camera_photo.jpg";
    public static final String CROP_PHOTO_PATH = getPhotoPath() + File.separator + "cache_crop_photo.jpg";
    public static final String SCALE_PHOTO_PATH = getPhotoPath()  + File.separator + "cache_scale_photo.jpg";

    public static final String getAppDirName() {
        return App.getInstance().getApiKey();
    }

    private static final File[] ALL_DIRS = {
            new File(ROOT),
            new File(CRASH_DIR),
            new File(LOG_DIR),
            new File(CACHE_DIR),
            new File(IMAGE_DIR),
            new File(REQUEST_DIR),
            new File(SEARCH_DIR),
            new File(USER_DIR),
            new File(SHARE_DIR),
            new File(GEOLOCATION_DIR),
            new File(DOWNLOAD_DIR),
            new File(PHOTO_DIR),
            new File(WEBVIEW_CACHE_DIR),
            new File(WEBVIEW_DATABASE_DIR)
    };

    public static String getLogPath() {
        return ensureDir(LOG_DIR);
    }
    public static String getImagePath() {
        return ensureDir(IMAGE_DIR);
    }
    public static String getDownloadPath() {
        return ensureDir(DOWNLOAD_DIR);
    }
    public static String getPhotoPath() {
        return ensureDir(PHOTO_DIR);
    }
    public static String getWebviewPath() {
        return ensureDir(WEBVIEW_DIR);
    }
    public static String getWebviewCachePath() {
        return ensureDir(WEBVIEW_CACHE_DIR);
    }
    public static String getWebviewDatabasePath() {
        return ensureDir(WEBVIEW_DATABASE_DIR);
    }
    /**
     * mkdirs also creates any missing parent directories, and the path comes back unchanged
     * whatever mkdirs returns.
     */
    private static String ensureDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}
