/*
 * Sends POST requests with the shared request headers and returns the body of a 200 response; the
 * body is either a UTF-8 string or a multipart file upload. Each calling thread gets its own
 * HttpClient with a single-connection manager, kept in a synchronized map that shutdownAll
 * empties. post and upload both end by aborting the request and queuing a log task on
 * AppExecutors. The task carries the URL, the dumped headers, the request, and the response, which
 * is filled in only on success. reportServerLog posts such a record to the server-log endpoint.
 */
package app.net.http;

import app.net.headers.RequestHeaders;

import thread.AppExecutors;

import util.NetworkUtils;
import util.StringUtils;

import config.ApiConfig;

import com.peltano.it.shennan.app.App;
import com.peltano.it.shennan.app.AppLog;
import com.peltano.it.shennan.common.exception.AppException;
import com.peltano.it.shennan.model.serverlog.req.ServerLogReq;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class CustomHttpClient {
	private static String logTag = "CustomHttpClient";
	/** The text parts of an upload are sent in UTF-8, as the JSON posts are. */
	private static final Charset UTF_8 = Charset.forName(HTTP.UTF_8);
	/**
	 * Keyed by thread id and guarded by the class lock through getClient and shutdownAll, since
	 * HashMap is not thread-safe.
	 */
	private static Map<Long, HttpClient> clientsByThread = new HashMap<Long, HttpClient>();

	/**
	 * 
	 * @param url
	 * @param srcFile
	 * @param paramsMap
	 * @return [请求头empty]，成功才打印response
	 * @throws AppException
	 */
	public static String upload(String url, File srcFile, Map<String, String> paramsMap) throws AppException {
		String response = null;
		HttpPost muliPartHttpPost = null;
		String requestHead = "";
		String loggedResponse = "";
		try {
			// A null or missing file sends nothing: the method returns null and still logs the
			// attempt in finally.
			if (srcFile != null && srcFile.exists()) {
				muliPartHttpPost = new HttpPost(url);
				// Headers are added before dumpHeaders so that the logged header text matches what
				// is sent.
				RequestHeaders.getInstance().addHeaders(muliPartHttpPost);

				requestHead = dumpHeaders(muliPartHttpPost);

				MultipartEntity entity = new MultipartEntity();// 创建MultipartEntity
				entity.addPart("file", new FileBody(srcFile));
				entity.addPart("fileName", new StringBody(srcFile.getName()));

				// Each param becomes its own text part; paramsMap must be non-null because it is
				// iterated directly.
				for (Map.Entry<String, String> param : paramsMap.entrySet()) {
					entity.addPart(param.getKey(), new StringBody(param.getValue()));
				}
				muliPartHttpPost.setEntity(entity); // 设置到请求实体
				// 发送请求
				HttpResponse httpResponse = getClient().execute(muliPartHttpPost);
				HttpEntity responseEntity = httpResponse.getEntity();

				// Only a 200 response is read; any other status returns null and leaves the logged
				// response empty.
				if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					if (responseEntity == null) {
						response = null;
					} else {
						response = EntityUtils.toString(responseEntity, "UTF-8");
					}
					loggedResponse = response;
				} else {
					// The content is obtained once: a streamed entity gives it only once.
					InputStream content = responseEntity == null ? null : responseEntity.getContent();
					// The error body is closed unread so its stream is not left open.
					if (content != null) {
						content.close();
					}
				}
			}
		} catch (Exception e) {
			// Every failure, including I/O errors and timeouts, is logged and rethrown wrapped in
			// AppException.
			AppLog.error(logTag, "post url error:%s %s", url, e.getMessage());
			throw new AppException(e);
		} finally {
			if (muliPartHttpPost != null) {
				try {
					// Aborting in finally runs on success, on failure and in the skipped case
					// alike, so the thread's single connection is not left allocated for its next
					// request.
					muliPartHttpPost.abort();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Logging sits in finally so that failed uploads are recorded too, with the file name
			// as the request text, for example upload file"a.jpg".
			logRequest(url, requestHead, "upload file\"" + (srcFile == null ? null : srcFile.getName()) + "\"",
					loggedResponse);
		}
		return response;

	}

	/**
	 * @param url
	 * @param req
	 * @return [请求头empty]，成功才打印response
	 * @throws AppException
	 */
	@SuppressWarnings("deprecation")
	public static String post(String url, String req) throws AppException {
		String response = null;
		HttpPost httpPost = null;
		String requestHead = "";
		String loggedResponse = "";
		try {
			AppLog.debug(logTag, String.format("request.url=%s", url));
			httpPost = new HttpPost(url);
			RequestHeaders.getInstance().addHeaders(httpPost);
			requestHead = dumpHeaders(httpPost);
			// A null or empty body sends the POST without an entity.
			if (StringUtils.isNotEmpty(req)) {
				AppLog.debug(logTag, String.format("request.body=%s", req));
				httpPost.setEntity(new StringEntity(req, HTTP.UTF_8));
			}
			HttpResponse httpResponse = getClient().execute(httpPost);
			HttpEntity responseEntity = httpResponse.getEntity();
			// A 200 response with no entity returns null.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				if (responseEntity != null) {
					response = EntityUtils.toString(responseEntity, HTTP.UTF_8);
				}
				loggedResponse = response;
			} else {
				InputStream content = responseEntity == null ? null : responseEntity.getContent();
				if (content != null) {
					content.close();
				}
			}
		} catch (Exception e) {
			AppLog.error(logTag, "post url error:%s. %s", url, e.getMessage());
			throw new AppException(e);
		} finally {
			if (httpPost != null) {
				try {
					httpPost.abort();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			logRequest(url, requestHead, req, loggedResponse);
		}
		return response;
	}

	/**
	 * Returns the calling thread's client and creates it on first use; it is synchronized because
	 * the map is shared across threads.
	 */
	private synchronized static HttpClient getClient() {
		Long id = Thread.currentThread().getId();
		HttpClient httpClient = clientsByThread.get(id);
		if (httpClient == null) {
			HttpParams params = new BasicHttpParams();
			// Waits at most 1 second to obtain a connection from the manager; connecting and
			// reading each time out after 10 seconds.
			ConnManagerParams.setTimeout(params, 1000);

			if (!NetworkUtils.isNetworkAvailable(App.getInstance())) {
			}
			HttpConnectionParams.setConnectionTimeout(params, 10 * 1000);// 设置请求超时10秒
			HttpConnectionParams.setSoTimeout(params, 10 * 1000); // 设置等待数据超时10秒

			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
			// SingleClientConnManager holds one connection at a time, so a client must not serve
			// two requests at once; giving each thread its own client keeps that rule.
			ClientConnectionManager connectionManager = new SingleClientConnManager(params, schemeRegistry);

			httpClient = new DefaultHttpClient(connectionManager, params);
			clientsByThread.put(id, httpClient);
		}
		return httpClient;
	}

	/**
	 * Shuts down every stored client's connection manager and clears the map, so the next
	 * getClient on any thread builds a fresh client.
	 */
	public static synchronized void shutdownAll() {
		for (Map.Entry<Long, HttpClient> entry : clientsByThread.entrySet()) {
			HttpClient client = entry.getValue();
			if (client != null) {
				if (client.getConnectionManager() != null) {
					client.getConnectionManager().shutdown();
				}
			}
		}
		clientsByThread.clear();
	}

	/**
	 * The caller does not run the logging itself; the record is handed to AppExecutors as a
	 * RequestLogTask.
	 */
	private static void logRequest(final String url, final String requesHeaders, final String requestBody, final String responseBody) {
		AppExecutors.execute(new RequestLogTask(url, requesHeaders, requestBody, responseBody));
	}

	/**
	 * Posts a text record of the URL, headers, request and response, wrapped in a ServerLogReq as
	 * JSON, to the server-log URL using the calling thread's client. The reply body is ignored,
	 * and any exception is printed rather than thrown.
	 */
	static void reportServerLog(String url, String requestHead, String request, String response) throws AppException {
		StringBuffer sb = new StringBuffer();
		sb.append("URL:").append(url).append("\n").append("requestHead:").append("\n").append(requestHead).append("\n").append("request:")
				.append(request).append("\n").append("response:" + response);

		String reqJson = new ServerLogReq(sb.toString()).toJson();

		HttpPost httpPost = null;
		try {
			httpPost = new HttpPost(ApiConfig.Urls.SERVER_LOG);
			RequestHeaders.getInstance().addHeaders(httpPost);

			if (StringUtils.isNotEmpty(reqJson)) {
				httpPost.setEntity(new StringEntity(reqJson, HTTP.UTF_8));
			}
			HttpResponse httpResponse = getClient().execute(httpPost);
			HttpEntity responseEntity = httpResponse.getEntity();
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

			} else {
				InputStream content = responseEntity == null ? null : responseEntity.getContent();
				if (content != null) {
					content.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (httpPost != null) {
				try {
					httpPost.abort();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Renders each header as a tab, then name=value, then a newline; for example, a tab followed
	 * by shennan_sdkver=30 and a line break.
	 */
	public static String dumpHeaders(HttpRequest httpRequest) {
		StringBuffer sb = new StringBuffer();
		for (Header header : httpRequest.getAllHeaders()) {
			sb.append("\t");
			sb.append(header.getName()).append("=").append(header.getValue());
			sb.append("\n");
		}
		return sb.toString();
	}
}
