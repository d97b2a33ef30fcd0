/*
 * Posts requests through the shared HTTP client and turns the text replies into response objects
 * of a class the caller chooses. Both entry points follow one path. They post a body and parse a
 * non-blank reply with fromJson on a throwaway instance. An AppException becomes a network-failure
 * response, and any other exception becomes null. The result then goes to the optional callback
 * before it is returned, so callers may use either form of the same result.
 */
package com.peltano.it.shennan.model.base;

import com.peltano.it.shennan.app.AppLog;
import com.peltano.it.shennan.common.exception.AppException;

import http.HttpSender;

import app.net.headers.PostClient;
import app.net.headers.ResponseCallback;

import util.StringUtils;

public class BaseManager {

	private static final String TAG = "BaseManager";
	private volatile static BaseManager instance = null;

	public BaseManager() {
		AppLog.debug(TAG, getClass().getSimpleName() + " init...");
	}

	/**
	 * Double-checked locking: the volatile field keeps another thread from seeing a half-built
	 * instance.
	 */
	public static BaseManager getInstance() {
		if (instance == null) {
			synchronized (BaseManager.class) {
				if (instance == null) {
					instance = new BaseManager();
				}
			}
		}
		return instance;
	}

    public static <T extends BaseResp> T fetch(ResponseCallback<T> callback, String uri, Class<T> claz) {
        T response = null;
        try {
            try {
                String resp = getInstance().getClient().post(uri, "");
                if (StringUtils.isNotBlank(resp)) {
                    // Response classes need a public no-argument constructor; the instance only
                    // serves as the parse target, since fromJson builds a new object of its
                    // runtime class.
                    T t = claz.newInstance();
                    response = (T) t.fromJson(resp);
                }
            } catch (AppException e) {
                AppLog.logException(TAG, e);
                try {
                    // This also needs a (code, message) constructor; without one the failure is
                    // logged and null is returned instead.
                    response = claz.getDeclaredConstructor(new Class<?>[] {String.class, String.class}).newInstance(BaseResp.CODE_NETWORK_FAILED, e.getMessage());
                } catch (Exception ex) {
                    AppLog.logException(TAG, ex);
                    response = null;
                }
            } catch (Exception e) {
                AppLog.logException(TAG, e);
                response = null;
            }
        } catch (Throwable e) {
            // the callback still gets a null result before the error is passed on
            if (callback != null) {
                callback.onResponse(null);
            }
            throw e;
        }
        if (callback != null) {
            callback.onResponse(response);
        }
        return response;
    }

	public static <T extends BaseResp> T send(BaseReq req,
			ResponseCallback<T> callback, String url, Class<T> claz) {

		T response = null;
		try {
			try {
				if (req == null) {
					AppLog.warn(TAG, "BaseManager req is null");
				} else {
					String json = req.toJson();
					// If serialisation fails, toJson returns "{}", which passes this check and is
					// still posted.
					if (StringUtils.isBlank(json)) {
						AppLog.warn(TAG, "BaseManager req is null");
					} else {
						String resp = getInstance().getClient().post(url, json);
						if (StringUtils.isNotBlank(resp)) {
							T t = claz.newInstance();
							response = (T) t.fromJson(resp);
						}
					}
				}
			} catch (AppException e) {
				AppLog.logException(TAG, e);
				try {
					response = claz.getDeclaredConstructor(String.class, String.class).newInstance(BaseResp.CODE_NETWORK_FAILED, e.getMessage());
				} catch (Exception ex) {
					AppLog.logException(TAG, ex);
					response = null;
				}
			} catch (Exception e) {
				AppLog.logException(TAG, e);
				response = null;
			}
		} catch (Throwable e) {
			// the callback still gets a null result before the error is passed on
			if (callback != null) {
				callback.onResponse(null);
			}
			throw e;
		}

		if (callback != null) {
			callback.onResponse(response);
		}
		return response;
	}

	public PostClient<String> getClient() {
		return HttpSender.getInstance();
	}
}
