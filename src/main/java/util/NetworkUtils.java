/*
 * Reports whether Wi-Fi is connected or connecting; mobile data is never consulted.
 */
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.peltano.it.shennan.app.AppLog;

public class NetworkUtils {
    private static String TAG = "NetWorkHelper";

    public static final Uri CARRIERS_URI = Uri.parse("content://telephony/carriers");

    public static boolean isNetworkAvailable(Context context) {
        boolean available = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Any exception, including a null NetworkInfo on a device without Wi-Fi, is logged and
            // leaves the result false.
            NetworkInfo info = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            available = info.isConnectedOrConnecting();
        } catch (Exception e) {
            AppLog.logException(TAG, e);
        }
        return available;
    }

}
