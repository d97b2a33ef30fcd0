/*
 * Sends string requests and file uploads through one lazily created shared instance that hands the
 * work straight to CustomHttpClient. post refuses an empty URL before any network call, while
 * uploadFile passes its arguments through unchecked.
 */
package http;

import app.net.headers.PostClient;
import app.net.http.CustomHttpClient;

import com.peltano.it.shennan.app.AppLog;
import com.peltano.it.shennan.common.exception.AppException;

import util.StringUtils;

import java.io.File;
import java.util.Map;

/**
 * 网络连接实现类
 *
 */
public class HttpSender implements PostClient<String> {
    /**
     * Volatile so a thread reading outside the lock in the double-checked getInstance sees a fully
     * constructed object.
     */
    private volatile static HttpSender instance;

    public static HttpSender getInstance() {
        if (null == instance) {
            synchronized (HttpSender.class) {
                if (null == instance) {
                    instance = new HttpSender();
                }
            }
        }
        return instance;
    }

    @Override
    public String post(String url, String content) throws AppException {
        // An empty URL is logged and yields null instead of an exception, so callers must handle a
        // null result.
        if (StringUtils.isEmpty(url)) {
            AppLog.warn("HttpSender", "url is null.", url);
            return null;
        }
        return doSendData(url, content);
    }

    private String doSendData(String url, String content) throws AppException {
        return CustomHttpClient.post(url, content);
    }

    @Override
    public String uploadFile(String url, File file, Map<String, String> params) throws AppException {
        return CustomHttpClient.upload(url, file, params);
    }
}
