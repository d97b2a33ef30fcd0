/*
 * The "my" tab page. initLoadingView sets up the static parts once: no action bar title, the
 * poor-flow checkbox state and the version. Every onResume calls refreshUserInfo, which recomputes
 * the cache size and shows the nickname and avatar or a not-logged-in message. The click handlers
 * open login, account management and about screens, toggle poor-flow mode, and confirm cache
 * clearing through ClearCacheClickListener.
 */
package com.sn.baibu.deliveryman.activity.my;

import util.FileUtils;
import util.StoragePaths;
import util.StringUtils;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sn.baibu.deliveryman.R;
import com.sn.baibu.deliveryman.activity.login.AccountsActivity;
import com.sn.baibu.deliveryman.activity.login.LoginActivity;
import com.sn.baibu.deliveryman.model.login.DeliveryManUserInfo;
import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.base.FieldLayoutId;
import com.peltano.it.shennan.activity.ui.ActionBarHelper;
import com.peltano.it.shennan.activity.ui.NetImageView;
import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.app.App;

import session.SessionManager;

import java.io.File;

/**
 * 类 MyInfoActivity - 我的主界面
 */
public class MyInfoActivity extends BaseActivity
{

	// 成员控件
	@FieldLayoutId(R.id.tv_my_nickname)
	private TextView nicknameText;
	/**
	 * Shows the user photo, or the headportrait drawable when there is no usable photo or no
	 * login.
	 */
	@FieldLayoutId(R.id.img_my_head)
	private NetImageView headImage;
	/**
	 * Shows the combined size of the cache directories summed in updateCacheSize.
	 */
	@FieldLayoutId(R.id.tv_imagecache_size)
	private TextView cacheSizeText;
	/**
	 * Mirrors NetImageView's poor-flow setting; onPoorFlow keeps the two in step.
	 */
	@FieldLayoutId(R.id.cb_network_poorflow)
	private CheckBox poorFlowCheckBox;
	@FieldLayoutId(R.id.tv_version_setting)
	private TextView versionText;

	@Override
	protected int getLayoutId()
	{
		return R.layout.my_activity;
	}

	@Override
	protected String getTitleText()
	{
		return getString(R.string.myinfo);
	}

	@Override
	protected void initLoadingView()
	{
		super.initLoadingView();

		// 设置actionbar无标题
		ActionBarHelper.setTitleEnabled(this, false);
		//省流量模式选择框
		poorFlowCheckBox.setChecked(NetImageView.isPoorFlowEnabled());

		// 显示当前版本号
		versionText.setText(App.getInstance().getPackageInfo().versionName);
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		refreshUserInfo();
	}

	/**
	 * 更新缓存大小
	 */
	final void updateCacheSize()
	{
		// 图片loader缓存目录
		File imageDir = new File(StoragePaths.getImagePath());
		// 拍照目录
		File photoDir = new File(StoragePaths.getPhotoPath());
		// 下载目录
		File downloadDir = new File(StoragePaths.getDownloadPath());
		// webview目录
		File webviewDir = new File(StoragePaths.getWebviewPath());
		// 日志目录
		File logDir = new File(StoragePaths.getLogPath());
		//计算总大小
		long totalSize = FileUtils.getSize(imageDir) + FileUtils.getSize(photoDir) + FileUtils.getSize(downloadDir) + FileUtils.getSize(logDir) + FileUtils.getSize(webviewDir);
		//显示缓存大小
		float sizeMb = totalSize / 1048576F;
		// Bytes divided by 1048576 give megabytes with two decimals, so 3145728 bytes shows as
		// "3.00M".
		cacheSizeText.setText(String.format("%#.2fM", sizeMb));
	}

	public void refreshUserInfo()
	{
		// 更新缓存大小
		updateCacheSize();

		// 显示个人信息
		boolean isLogin = SessionManager.isLoggedIn();
		// Fetched before the login check, but it is dereferenced only when isLogin is true.
		DeliveryManUserInfo user = (DeliveryManUserInfo) SessionManager.getUser();

		if (isLogin)
		{
			String nickname = StringUtils.formatName(user.name());
			nicknameText.setText(nickname);

			// A photo is used only if it is non-null and isSuitPhotoNull() is false; otherwise the
			// default head image is shown.
			if (user.getPhoto() != null && !user.getPhoto().isSuitPhotoNull())
			{
				headImage.setImageAfterMeasure(user.getPhoto());
			}
			else
			{
				headImage.setImage(getResources().getDrawable(R.drawable.headportrait));
			}
		}
		else
		{
			nicknameText.setText(getString(R.string.msg_my_not_login));
			headImage.setImage(getResources().getDrawable(R.drawable.headportrait));
		}
	}

	//region Event Handlers
	
	public void onLogin(View view)
	{
		//显示登录界面
		if (!SessionManager.isLoggedIn())
		{
			// A user who is not logged in goes to LoginActivity; a logged-in user goes to account
			// management instead.
			launch(activity, null, LoginActivity.class);
		}
		else
		{
			//显示账户管理界面
			launch(activity, null, AccountsActivity.class);
		}
	}

	public void onAccounts(View view)
	{
		launch(activity, null, AccountsActivity.class);
	}

	public void onClearImageDiskCache(View view)
	{
		// Only asks for confirmation; the clearing is done by ClearCacheClickListener when the
		// user confirms.
		UIUtil.showDialogRes(this, new ClearCacheClickListener(this), R.string.title_prompt, R.string.ensure,
				R.string.cancel, R.string.setting_clearimagedisk_message);
	}

	public void onPoorFlow(View view)
	{
		// Inverts the current checkbox state, then writes the new value to both the box and
		// NetImageView's stored setting.
		boolean newPoorFlow = !poorFlowCheckBox.isChecked();
		poorFlowCheckBox.setChecked(newPoorFlow);
		NetImageView.setPoorFlowEnabled(this, newPoorFlow);
	}

	public void onAboutUs(View view)
	{
		// An empty Intent is passed; MyAboutActivity needs no extras.
		Intent intent = new Intent();
		launch(activity, intent, MyAboutActivity.class);
	}
	//endregion
}
