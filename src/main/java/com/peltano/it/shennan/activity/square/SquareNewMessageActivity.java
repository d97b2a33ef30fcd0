/*
 * Composes a square message of text and up to nine photos, and posts it with the device location.
 * Photos arrive from PhotoSelectorActivity (request 4098) or as a "photolist" result (request
 * 4097). They are shown in imageContainer, followed by an add tile while fewer than nine are
 * chosen. Send either posts text at once or starts an UploadTask on a background executor behind a
 * progress dialog. Upload callbacks are reposted to the UI thread as runnables, and
 * UploadFinishRunnable sends the message with the returned IDs when no file failed. The
 * package-private fields let these helper classes reach the activity's state.
 */
package com.peltano.it.shennan.activity.square;

import app.net.headers.ResponseCallback;
import res.AppResource;
import session.SessionManager;
import thread.AppExecutors;
import util.StoragePaths;
import util.StringUtils;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.photo.PhotoSelectorActivity;
import com.peltano.it.shennan.activity.ui.NetImageView;
import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.common.bdmap.LocationInfo;
import com.peltano.it.shennan.model.UserInfo;
import com.peltano.it.shennan.model.square.req.NewSquareMessageReq;
import com.peltano.it.shennan.model.square.resp.NewSquareMessageResp;
import com.peltano.it.shennan.model.upload.UploadListener;
import com.peltano.it.shennan.model.upload.UploadTask;
import com.peltano.it.shennan.model.upload.resp.UpLoadResp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SquareNewMessageActivity extends BaseActivity implements UploadListener
{
	/** 照片上传进行对话框 */
	ProgressDialog uploadDialog;
	/** 正在执行的照片上传任务, 如果有 */
	UploadTask uploadTask;
	
	private EditText contentEdit;
	private ViewGroup imageContainer;
	/**
	 * Chosen photo paths, capped at nine; each index matches the tag on its image tile.
	 */
	ArrayList<String> selectedImages;
	
	private UploadTask.ImageCompressListener compressor = new ImageCompressor(this);
	
	private View.OnClickListener addImageClick = new AddImageClickListener(this);
	private View.OnClickListener deleteImageClick = new SquareImageClickListener(this);
	DialogInterface.OnClickListener attachmentChoiceClick = new ChoiceDialogListener(this);
	ResponseCallback<NewSquareMessageResp> sendCallback = new NewMessageCallback(this);
	
	final void openPhotoPicker()
	{
		Intent intent = new Intent(this, PhotoSelectorActivity.class);
		// Asks only for the slots left: with 3 photos already chosen the limit is 6.
		intent.putExtra("photo_limit", 9 - selectedImages.size());
		// A timestamped name means a new capture never reuses an earlier file name.
		intent.putExtra("photo_new",
			StoragePaths.getPhotoPath() + File.separator
			+ System.currentTimeMillis() + ".jpg");
		startActivityForResult(intent, 4098);
	}

	final void showVideoUnsupported()
	{
		UIUtil.showToast(this, "暂时不能添加视频", false);
	}
	
	private void refreshImageViews()
	{
		imageContainer.removeAllViews();
		for(int index = 0; index < selectedImages.size(); index++)
		{
			inflater.inflate(AppResource.LayoutRes.square_message_image_item,
				imageContainer, true);
			// Inflating with attachToRoot true appends the tile, so the last child is the one just
			// added.
			NetImageView imgPhoto = (NetImageView)imageContainer.getChildAt(imageContainer.getChildCount() - 1)
				.findViewById(AppResource.IdRes.message_img_item);
			imgPhoto.setImage(this.selectedImages.get(index));
			// The tag holds the list index so the delete listener knows which photo was tapped.
			imgPhoto.setTag(index);
			imgPhoto.setOnClickListener(this.deleteImageClick);
		}
		// The add tile appears only under nine photos: with 9 chosen there is none.
		if(selectedImages.size() < 9)
		{
			inflater.inflate(AppResource.LayoutRes.square_message_image_item,
				imageContainer, true);
			NetImageView imgAdd = (NetImageView)imageContainer.getChildAt(imageContainer.getChildCount() - 1)
				.findViewById(AppResource.IdRes.message_img_item);
			imgAdd.setImage(getResources().getDrawable(AppResource.DrawableRes.btn_image_add_dra));
			imgAdd.setOnClickListener(this.addImageClick);
		}
	}

	final void cancelUpload()
	{
		if(this.uploadTask!=null)
		{
			this.uploadTask.cancel();
		}
		// The field is cleared even when no task exists, so late callbacks fail the identity
		// check.
		this.uploadTask = null;
	}
	
	void updateUploadProgress(int uploaded, int total)
	{
		if(this.uploadDialog!=null)
		{
			// The format string gets "(uploaded/total)", e.g. "(2/5)".
			this.uploadDialog.setMessage(String.format(getString(AppResource.StringRes.square_dialog_uploading),
				"("+uploaded+"/"+total+")"));
		}
	}
	
	
	private void startUpload()
	{
		if(SessionManager.checkLogin(this))
		{
			UserInfo user = SessionManager.getUser();
			// Any previous upload is cancelled before a new task replaces it.
			this.cancelUpload();
			ArrayList<String> fileNames = new ArrayList<String>();
			for(String photo : selectedImages)
			{
				fileNames.add(NetImageView.toFileName(photo));
			}
			// User types 1 and 3 upload at size "S"; every other type uploads at "M".
			String size = (user.type()==1 ? "S"
				: (user.type()==3 ? "S"
				: "M"));
			this.uploadTask = new UploadTask(fileNames, this, this.compressor,
				user.memberUserPK(), true, true,
				"Square", size);
			AppExecutors.execute(this.uploadTask);
			
			// The dialog is built once, cannot be dismissed with back, and its button cancels the
			// upload.
			if(this.uploadDialog==null)
			{
				this.uploadDialog = new ProgressDialog(this);
				this.uploadDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				this.uploadDialog.setTitle(getString(AppResource.StringRes.title_prompt));
				this.uploadDialog.setMessage(String.format(getString(AppResource.StringRes.square_dialog_uploading),
					"(0/0)"));
				this.uploadDialog.setIndeterminate(false);
				this.uploadDialog.setCancelable(false);
				this.uploadDialog.setButton(DialogInterface.BUTTON_POSITIVE,
					getString(AppResource.StringRes.cancel), new CancelUploadListener(this)
					);
			}
			// Resets the message to 0 of the photo count before showing the dialog again.
			this.updateUploadProgress(0, this.selectedImages.size());
			this.uploadDialog.show();
		}
	}
	
	private void sendMessage(List<String> attachments, LocationInfo location)
	{
		if(SessionManager.checkLogin(this))
		{
			String messageContent = this.contentEdit.getText().toString();
			String messageCategory;
			
			// A non-empty attachment list makes a picture message even with empty text; a text
			// message needs some content.
			if(attachments!=null && !attachments.isEmpty())
			{
				messageCategory = NewSquareMessageReq.TYPE_PIC;
			}
			else
			{
				messageCategory = NewSquareMessageReq.TYPE_TEXT;
				if(StringUtils.isEmpty(messageContent))
				{
					UIUtil.showToast(activity, getString(AppResource.StringRes.square_dialog_msgempty),
						false);
					return;
				}
			}
			UserInfo user = SessionManager.getUser();
			// If there is no user, nothing is sent and no message is shown.
			if(user!=null)
			{
				String memberID = user.memberUserPK();
				// Coordinates are sent as decimal strings.
				NewSquareMessageReq req = new NewSquareMessageReq(messageCategory,
					messageContent, Double.toString(location.getLongitude()),
					Double.toString(location.getLatitude()), NewSquareMessageReq.DefaultPrecision, memberID,
					attachments
					);
				// The request runs off the UI thread in SendNewMessageRunnable while the progress
				// view is shown.
				super.showProgress();
				AppExecutors.execute(new SendNewMessageRunnable(this, req));
			}
		}
	}
	
	void sendWithLocation(List<String> attachments)
	{
		// The location is read at send time, after any upload has finished.
		this.sendMessage(attachments, LocationInfo.create(activity));
	}
	
	
	@Override
	protected int getLayoutId()
	{
		return AppResource.LayoutRes.square_newmessage_activity;
	}

	@Override
	protected String getTitleText()
	{
		return getString(AppResource.StringRes.title_square_newmessage_activity);
	}
	
	@Override
	protected void initView()
	{
		super.initView();
		
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	@Override
	protected void initLoadingView()
	{
		super.initLoadingView();
		
		this.contentEdit = (EditText)this.findViewById(AppResource.IdRes.et_message);
		this.imageContainer = (ViewGroup)this.findViewById(AppResource.IdRes.square_message_images_container);
		
		this.selectedImages = new ArrayList<String>();
		// The first render shows only the add tile.
		refreshImageViews();
	}

	
	@Override
	protected boolean isShowRightText()
	{
		return true;
	}
	
	@Override
	protected String getRightText()
	{
		return getString(AppResource.StringRes.send);
	}
	
	@Override
	protected void onRightClick()
	{
		// With photos the send waits for the upload; UploadFinishRunnable calls sendWithLocation
		// later.
		if(this.selectedImages.size()>0)
		{
			this.startUpload();
		}
		else
		{
			this.sendWithLocation(null);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch(requestCode)
		{
		case 4097:
			if(resultCode==RESULT_OK && data!=null)
			{
				String[] paths = data.getStringArrayExtra("photolist");
				if(paths!=null)
				{
					// A 4097 result replaces the current list; a 4098 result appends. Both stop at
					// nine.
					this.selectedImages.clear();
					for(String path : paths)
					{
						if(this.selectedImages.size()>=9)
						{
							break;
						}
						this.selectedImages.add(path);
					}
					this.refreshImageViews();
				}
			}
			break;
		case 4098: //photo
			if(resultCode==RESULT_OK && data!=null)
			{
				String[] photoPaths = data.getStringArrayExtra("photo_list");
				if(photoPaths!=null)
				{
					// Paths beyond the ninth photo are dropped.
					for(String photo : photoPaths)
					{
						if(this.selectedImages.size()>=9)
						{
							break;
						}
						this.selectedImages.add(photo);
					}
					this.refreshImageViews();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onUploadProgress(UploadTask task, int uploaded, int total)
	{
		// All four upload callbacks are reposted to the UI thread, where the activity's views and
		// fields are used.
		runOnUiThread(new UploadProgressRunnable(this, task, uploaded, total));
	}

	@Override
	public void onUploadSuccess(UploadTask task, String url, UpLoadResp resp)
	{
		runOnUiThread(new UploadSuccessRunnable(this, task, url));
	}

	@Override
	public void onUploadFinished(UploadTask task, List<String> successUrls,
			List<String> failedUrls, List<String> resultIDs)
	{
		runOnUiThread(new UploadFinishRunnable(this, task, successUrls, failedUrls, resultIDs));
	}

	@Override
	public void onUploadFailed(UploadTask task, String url, UpLoadResp resp)
	{
		runOnUiThread(new UploadFailureRunnable(this, task, url, resp));
	}
	
}
