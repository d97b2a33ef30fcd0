/*
 * Contract for posting a request model or uploading a file with fields; both return response text.
 */
package app.net.headers;

import com.peltano.it.shennan.common.exception.AppException;

import java.io.File;
import java.util.Map;

public interface PostClient<T> {

	String post(String url, T requesdtModel) throws AppException;

	String uploadFile(String url, File srcFile, Map<String, String> params) throws AppException;

}
