package com.peltano.it.shennan.model.upload;

import com.peltano.it.shennan.app.AppLog;
import com.peltano.it.shennan.common.exception.AppException;
import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.upload.resp.UpLoadResp;

import config.ApiConfig;
import http.HttpSender;
import util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads files one at a time (the compressor writes every result to the same file), telling the
 * listener about each file, the progress and the end. A cancelled task stops before its next file
 * and reports nothing more.
 */
public class UploadTask implements Runnable {

	private static final String TAG = "UploadTask";

	/** Makes the file to upload from a source file; returns the path of the file to send. */
	public interface ImageCompressListener {
		String compress(String sourcePath);
	}

	private final List<String> paths;
	private final UploadListener listener;
	private final ImageCompressListener compressor;
	private final String memberUserPK;
	private final boolean makeThumbnails;
	private final boolean keepOriginal;
	private final String kind;
	private final String size;
	private volatile boolean cancelled;

	public UploadTask(List<String> paths, UploadListener listener, ImageCompressListener compressor,
			String memberUserPK, boolean makeThumbnails, boolean keepOriginal, String kind, String size) {
		this.paths = paths;
		this.listener = listener;
		this.compressor = compressor;
		this.memberUserPK = memberUserPK;
		this.makeThumbnails = makeThumbnails;
		this.keepOriginal = keepOriginal;
		this.kind = kind;
		this.size = size;
	}

	public void cancel() {
		cancelled = true;
	}

	@Override
	public void run() {
		List<String> successUrls = new ArrayList<String>();
		List<String> failedUrls = new ArrayList<String>();
		List<String> resultIDs = new ArrayList<String>();
		int total = paths.size();
		for (int i = 0; i < total; i++) {
			if (cancelled) {
				return;
			}
			String path = paths.get(i);
			UpLoadResp resp = upload(path);
			if (cancelled) {
				return;
			}
			if (resp != null && resp.isSuccess() && resp.getData() != null
					&& StringUtils.isNotEmpty(resp.getData().getAttachedPK())) {
				successUrls.add(path);
				resultIDs.add(resp.getData().getAttachedPK());
				listener.onUploadSuccess(this, path, resp);
			} else {
				failedUrls.add(path);
				listener.onUploadFailed(this, path, resp);
			}
			listener.onUploadProgress(this, i + 1, total);
		}
		listener.onUploadFinished(this, successUrls, failedUrls, resultIDs);
	}

	/** null when the server gave no reply; a network failure gives CODE_NETWORK_FAILED. */
	private UpLoadResp upload(String path) {
		String file = compressor == null ? path : compressor.compress(path);
		Map<String, String> params = new HashMap<String, String>();
		params.put("MemberUserPK", memberUserPK);
		params.put("Kind", kind);
		params.put("Size", size);
		params.put("MakeThumbnails", Boolean.toString(makeThumbnails));
		params.put("KeepOriginal", Boolean.toString(keepOriginal));
		try {
			String text = HttpSender.getInstance().uploadFile(ApiConfig.Urls.UPLOAD_FILE, new File(file), params);
			return StringUtils.isBlank(text) ? null : new UpLoadResp().fromJson(text);
		} catch (AppException e) {
			AppLog.logException(TAG, e);
			return new UpLoadResp(BaseResp.CODE_NETWORK_FAILED, e.getMessage());
		}
	}
}
