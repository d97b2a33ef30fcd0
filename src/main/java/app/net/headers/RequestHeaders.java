/*
 * Builds the common request headers: app version, SDK level, a stored unique id, a freshly
 * encrypted request token and the login token. One lazily created instance holds this state. init
 * loads the unique id, and setLoginToken replaces the token. addHeaders and putHeaders copy the
 * same set onto an HttpRequest or into a map, under the instance lock.
 */
package app.net.headers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import prefs.PoorFlowPrefs;

import com.peltano.it.shennan.app.App;
import com.peltano.it.shennan.common.crypt.RSA;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.http.HttpRequest;

/**
 * 请求header,单例，必须首先执行init
 */
public class RequestHeaders {
	public final String tag = getClass().getSimpleName();
	/**
	 * volatile so that the double-checked getInstance sees a fully built instance.
	 */
	private volatile static RequestHeaders instance;

	private String appVersion;
	private String loginToken = "";
	private String uniqueId = "";

	private RequestHeaders() {
		PackageInfo packageInfo = App.getInstance().getPackageInfo();
		if (packageInfo != null) {
			// Version name plus the version code padded to four digits; for example, "2.1" and 37
			// give "2.1(0037)".
			appVersion = String.format("%s(%04d)", packageInfo.versionName, packageInfo.versionCode);
		} else {
			appVersion = "1.0.0";
		}

	}

	private void loadUniqueId(Context context) {
		// A missing stored id is replaced by a random UUID, which is then saved back through
		// PoorFlowPrefs.
		uniqueId = PoorFlowPrefs.readUniqueId(context);
		if (uniqueId == null) {
			uniqueId = UUID.randomUUID().toString();
			PoorFlowPrefs.saveUniqueId(context, uniqueId);
		}
	}

	private String buildRequestId() {
		// The id is the unique id followed by the local time as 14 digits, so it changes every
		// second.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
		StringBuffer sb = new StringBuffer();
		sb.append(uniqueId).append(sdf.format(Calendar.getInstance().getTime()));
		return sb.toString();
	}

	private String encryptedRequestToken() {
		return RSA.encrypt(buildRequestId());
	}

	/**
	 * 单例双重校验锁定
	 * 
	 * @return
	 */
	public static RequestHeaders getInstance() {
		if (instance == null) {
			synchronized (RequestHeaders.class) {
				if (instance == null) {
					instance = new RequestHeaders();
				}
			}
		}
		return instance;
	}

	/**
	 * Until init runs, uniqueId stays the empty string it started with, and that is what the
	 * headers carry.
	 */
	public synchronized void init(Context context) {
		loadUniqueId(context);
	}

	public synchronized void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	/**
	 * 添加request headers
	 * 
	 * @param httpRequest
	 */
	public synchronized void addHeaders(HttpRequest httpRequest) {
		httpRequest.addHeader("shennan_appver", appVersion);
		httpRequest.addHeader("shennan_sdkver", String.valueOf(Build.VERSION.SDK_INT));
		httpRequest.addHeader("shennan_mock", "1");
		httpRequest.addHeader("shennan_module", "HuaWei");

		httpRequest.addHeader("shennan_uniqueId", uniqueId);
		// A new token is encrypted on each call, so every request gets one built from the current
		// time.
		httpRequest.addHeader("shennan_rtoken", encryptedRequestToken());

		httpRequest.addHeader("shennan_ltoken", loginToken == null ? "" : loginToken);

		addCustomHeaders(httpRequest);
	}

	/**
	 * 把header添加到map中
	 * 
	 * @param headers
	 */
	public synchronized void putHeaders(Map<String, String> headers) {
		headers.put("shennan_appver", appVersion);
		headers.put("shennan_sdkver", String.valueOf(Build.VERSION.SDK_INT));
		headers.put("shennan_mock", "1");
		headers.put("shennan_module", "HuaWei");

		headers.put("shennan_uniqueId", uniqueId);
		headers.put("shennan_rtoken", encryptedRequestToken());

		headers.put("shennan_ltoken", loginToken == null ? "" : loginToken);
	}

	private void addCustomHeaders(HttpRequest httpRequest) {

	}
}
