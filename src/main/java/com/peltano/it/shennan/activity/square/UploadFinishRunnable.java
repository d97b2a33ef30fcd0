/*
 * Handles the end of an upload on the UI thread. It ignores stale tasks, clears the upload state
 * and dialog, then either reports how many files failed or sends the message with the result IDs.
 */
package com.peltano.it.shennan.activity.square;

import res.AppResource;
import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.app.AppLog;
import com.peltano.it.shennan.model.upload.UploadTask;

import java.util.List;

class UploadFinishRunnable implements Runnable
{
	final SquareNewMessageActivity activity;
	private final UploadTask task;
	private final List successList; 
	private final List failList;
	private final List resultList;
	
	UploadFinishRunnable(SquareNewMessageActivity activity, UploadTask task,
			List successList, List failList, List resultList)
	{
		this.activity = activity;
		this.task = task;
		this.successList = successList;
		this.failList = failList;
		this.resultList = resultList;
	}
	
	@Override
	public void run()
	{
		// Only the task still held by the activity counts; the finish of a cancelled or replaced
		// task is dropped.
		if(!(activity.uploadTask==this.task))
		{
			return;
		}
		AppLog.debug(activity.logTag, "完成上传文件, 成功%d个, 失败%d个",
			this.successList.size(), this.failList.size());
		// Clearing the task first makes any later callback from it fail the check above.
		activity.cancelUpload();
		activity.uploadDialog.dismiss();
		// Any failure stops the send: if 1 of 3 files fails, a toast shows the count 1 and nothing
		// is posted.
		if(failList.size()>0)
		{
			UIUtil.showToast(activity.activity,
				String.format(activity.getString(AppResource.StringRes.square_uploadimage_failed),
				failList.size()), false);
		}
		else
		{
			activity.sendWithLocation(this.resultList);
		}
	}
}
