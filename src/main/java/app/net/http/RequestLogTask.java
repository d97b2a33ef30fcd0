package app.net.http;

/**
 * Posts the log of one request (url, headers, body, response) to the server log, off the caller's
 * thread. Failures are only printed.
 */
class RequestLogTask implements Runnable {

	private final String url;
	private final String headers;
	private final String body;
	private final String response;

	RequestLogTask(String url, String headers, String body, String response) {
		this.url = url;
		this.headers = headers;
		this.body = body;
		this.response = response;
	}

	@Override
	public void run() {
		try {
			CustomHttpClient.reportServerLog(url, headers, body, response);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
