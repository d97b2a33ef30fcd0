package app.net.headers;

/**
 * Receives the parsed response of a request, or null when none could be had. Called on the
 * worker thread that sent the request.
 */
public interface ResponseCallback<T> {

	void onResponse(T response);

}
