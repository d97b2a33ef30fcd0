/*
 * Lets the user pick photos from one of three folder groups, or take a new one with the camera,
 * and returns the chosen paths to the caller under "photo_list". initLoadingView reads the limit
 * and the camera path from the intent, builds the folder tables and scans group 0. selectDir
 * cancels any running scan, resets the adapter and starts an ImageScanner on a background
 * executor. Results arrive through onImagesFound, which posts a PhotoListUpdater, and that keeps
 * only batches from the current scanner. Selection changes update the done button, and with a
 * limit of one the first pick finishes at once.
 */
package com.peltano.it.shennan.activity.photo;

import app.photo.PhotoSelectorAdapter;
import res.AppResource;
import thread.AppExecutors;
import util.ImageScanner;
import util.StoragePaths;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.ui.ActionBarHelper;
import com.peltano.it.shennan.activity.ui.NetImageView;
import com.peltano.it.shennan.activity.ui.UIUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**=============================================
 * 照片选择器
 * ============================================= */
public class PhotoSelectorActivity extends BaseActivity implements ImageScanner.ScanListener, PhotoSelectorAdapter.OnPhotoActionListener
{
	/**
	 * Request code for the camera intent, matched again in onActivityResult.
	 */
	private static final int CAPTURE_REQUEST = 4099;
	
	private GridView photoGrid;
	private TextView dirLabel;
	/**
	 * dirNames and dirPaths are parallel: index i names group i and lists the folders scanned for
	 * it.
	 */
	private String[] dirNames;
	private String[][] dirPaths;
	private int photoLimit;
	/**
	 * photoAdapter and currentDirLoader are package-private so PhotoListUpdater can reach them.
	 */
	PhotoSelectorAdapter photoAdapter;
	ImageScanner currentDirLoader;
	/**
	 * File the camera writes to, from the "photo_new" extra or a default path.
	 */
	private String newPhotoPath;
	
	/**
	 * 根据已选中照片总数修改确定按钮上的文本
	 * @param selected 选中的照片总数
	 */
	private void updateDoneButton(int selected)
	{
		TextView tipView = ActionBarHelper.getRightTips(this);
		// With nothing selected the button shows the plain label and is disabled; otherwise the
		// count is appended, e.g. label + "(3)".
		if(selected <= 0)
		{
			tipView.setText(getRightText());
			tipView.setEnabled(false);
		}
		else
		{
			tipView.setText(new StringBuilder(String.valueOf(getRightText())).append("(").append(selected).append(")").toString());
			tipView.setEnabled(true);
		}
		// When the limit is one or less, any selection finishes at once through onRightClick, so
		// single-pick mode needs no tap on done.
		if(photoLimit<=1)
		{
			if(selected > 0)
			{
				onRightClick();
			}
		}
	}
	
	/**
	 * 选择指定照片文件夹显示其照片
	 * @param dirIndex 照片文件夹索引号
	 */
	final void selectDir(int dirIndex)
	{
		dirLabel.setText(dirNames[dirIndex]);
		// The old scan is cancelled before it is replaced; its late results are still dropped by
		// PhotoListUpdater.
		if(currentDirLoader!=null)
		{
			currentDirLoader.cancel();
		}
		currentDirLoader = new ImageScanner(ImageScanner.IMAGE_SUFFIXES,
			dirPaths[dirIndex],
			this);
		// The adapter and the done count are cleared before scanning, because scan batches are
		// only ever appended.
		photoAdapter.reset();
		updateDoneButton(0);
		AppExecutors.execute(currentDirLoader);
	}
	
	@Override
	protected int getLayoutId()
	{
		return AppResource.LayoutRes.photoselector_activity;
	}

	@Override
	protected String getTitleText()
	{
		return getString(AppResource.StringRes.title_photo);
	}
	
	@Override
	protected boolean isShowRightText()
	{
		return true;
	}

	@Override
	protected String getRightText()
	{
		return getString(AppResource.StringRes.done);
	}
	
	@Override
	protected void onRightClick()
	{
		List<PhotoSelectorAdapter.PhotoItem> list = new ArrayList<PhotoSelectorAdapter.PhotoItem>();
		photoAdapter.collectChecked(list);
		// With nothing checked the selector stays open.
		if(list.size()<=0)
		{
			return;
		}
		Intent data = new Intent();
		String[] paths = new String[list.size()];
		for(int i=0; i<list.size(); i++)
		{
			paths[i] = list.get(i).path;
		}
		// Each path is the adapter item's path, which onImagesFound built with
		// NetImageView.toCacheKey.
		data.putExtra("photo_list", paths);
		setResult(RESULT_OK, data);
		finish();
	}
	
	@Override
	protected void initLoadingView()
	{
		super.initLoadingView();
		
		this.photoGrid = (GridView)this.findViewById(AppResource.IdRes.gridView);
		this.dirLabel = (TextView)this.findViewById(AppResource.IdRes.tv_image_dir);
		this.dirNames = new String[] { "DCIM",
			this.getString(AppResource.StringRes.app_name),
			getString(AppResource.StringRes.photoselector_all)
		};
		this.dirPaths = new String[][] {
			new String[]
			{
				StoragePaths.SDCARD + File.separator + "DCIM" + File.separator + "Camera",
				StoragePaths.SDCARD + File.separator + "DCIM" + File.separator + "Screenshots"
			},
			new String[]
			{
				StoragePaths.getPhotoPath()
			},
			new String[]
			{
				StoragePaths.SDCARD
			}
		};
		
		Intent intent = this.getIntent();
		// Defaults to 1 when the caller omits it, which puts the selector in single-pick mode.
		this.photoLimit = intent.getIntExtra("photo_limit", 1);
		this.newPhotoPath = intent.getStringExtra("photo_new");
		if(this.newPhotoPath==null)
		{
			this.newPhotoPath = StoragePaths.CAMERA_PHOTO_PATH;
		}
		this.photoAdapter = new PhotoSelectorAdapter(this, this, this.photoLimit);
		this.photoGrid.setAdapter(this.photoAdapter);
		
		// The selector opens on group 0, the DCIM Camera and Screenshots folders.
		this.selectDir(0);
	}

	/**
	 * 搜索线程找到照片文件夹中照片文件后调用此方法通知结果, 并在UI线程开始添加(刷新)照片.
	 * @param loader 发出通知的照片加载器
	 * @param newFiles 问题文件夹中新照片文件列表
	 */
	@Override
	public void onImagesFound(ImageScanner loader, List<String> newFiles)
	{
		ArrayList<PhotoSelectorAdapter.PhotoItem> photos = new ArrayList<PhotoSelectorAdapter.PhotoItem>();
		for(String path : newFiles)
		{
			// Every found path becomes an unchecked item keyed through toCacheKey.
			photos.add(new PhotoSelectorAdapter.PhotoItem(NetImageView.toCacheKey(path), false));
		}
		// This is called on the scanner's thread, so the adapter change is posted to the UI
		// thread.
		runOnUiThread(new PhotoListUpdater(this, loader, photos));
	}

	@Override
	public void onSelectionChanged(int selected)
	{
		updateDoneButton(selected);
	}

	@Override
	public void onCameraClick()
	{
		// The camera saves the full image to newPhotoPath.
		Uri uri = Uri.fromFile(new File(newPhotoPath));
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		this.startActivityForResult(intent, CAPTURE_REQUEST);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch(requestCode)
		{
		case CAPTURE_REQUEST:
			// On success only the captured photo is returned, keyed the same way as gallery picks;
			// a cancelled capture leaves the selector open.
			if(resultCode==RESULT_OK)
			{
				Intent result = new Intent();
				result.putExtra("photo_list", new String[]{NetImageView.toCacheKey(this.newPhotoPath)});
				this.setResult(RESULT_OK, result);
				this.finish();
			}
			break;
		default:
			break;
		}
	}
	
	public void onChangeDir(View view)
	{
		// These labels must stay in the same order as dirNames and dirPaths, because the tapped
		// index goes straight to selectDir.
		final String[] dirs = { getString(AppResource.StringRes.photoselector_dcim),
			getString(AppResource.StringRes.app_name),
			getString(AppResource.StringRes.photoselector_all)
		};
		UIUtil.showListDialog(activity, new DirectoryClickListener(this, dirs),
				null, dirs, 0);
	}
	
}
