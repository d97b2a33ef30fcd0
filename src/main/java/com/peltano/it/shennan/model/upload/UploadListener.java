package com.peltano.it.shennan.model.upload;

import com.peltano.it.shennan.model.upload.resp.UpLoadResp;

import java.util.List;

/**
 * Told about an UploadTask on its worker thread: each file's result, the progress, and the end.
 */
public interface UploadListener {

	void onUploadProgress(UploadTask task, int uploaded, int total);

	void onUploadSuccess(UploadTask task, String url, UpLoadResp resp);

	/** resp is null when the server gave no reply. */
	void onUploadFailed(UploadTask task, String url, UpLoadResp resp);

	void onUploadFinished(UploadTask task, List<String> successUrls, List<String> failedUrls, List<String> resultIDs);
}
