package com.peltano.it.shennan.activity.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.peltano.it.shennan.app.App;
import com.peltano.it.shennan.common.imageloader.core.DisplayOptions;
import com.peltano.it.shennan.common.imageloader.core.ImageLoader;

import app.imageutil.ImageUriUtils;
import loader.ImageLoadingListener;
import prefs.PoorFlowPrefs;
import res.AppResource;
import res.R;
import thread.AppExecutors;
import util.NetworkUtils;
import util.StringUtils;

import java.util.List;

/**
 * Image view load from network
 */
public class NetImageView extends ImageView {
	/**
	 * Construct
	 * @param context Android context
	 */
	public NetImageView(Context context) {
		super(context);
		readAttributes(context, null);
	}
	/**
	 * Construct
	 * @param context Android context
	 * @param attrs Android attributes
	 */
	public NetImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}

	/**
	 * Construct
	 * @param context Android context
	 * @param attrs Android attributes
	 * @param defStyle Android default style
	 */
	public NetImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	/**
	 * Maps a type name to its slot in sizeConfigs. Any other value gives -1, which every caller
	 * treats as "no config".
	 */
	private static int typeIndex(String type) {
		return StringUtils.isEqual(type, "Product") ? 0 :
			StringUtils.isEqual(type, "Avatar")  ? 1 :
			StringUtils.isEqual(type, "Logo")    ? 2 :
			StringUtils.isEqual(type, "Square")    ? 3 : -1;
	}
	static boolean initialized = false;
	public static class ImageSizeConfig {
		public int width;
		public int height;
		public String keyPrefix;
		public String fileSuffix;
	}
	@SuppressWarnings("unchecked")
	static List<ImageSizeConfig>[] sizeConfigs;
	/**
	 * Uses the last entry of the type's list. It returns 800 while configs are not loaded, when
	 * the type is unknown, or when the list is null or empty.
	 */
	public static int getSuitWidth(String type) {
		int index = typeIndex(type);
		if (sizeConfigs == null
			|| index < 0
			|| index >= sizeConfigs.length
			|| sizeConfigs[index] == null
			|| sizeConfigs[index].isEmpty()
		) return 800;
		return sizeConfigs[index].get(sizeConfigs[index].size() - 1).width;
	}
	public static int getSuitHeight(String type) {
		int index = typeIndex(type);
		if (sizeConfigs == null
			|| index < 0
			|| index >= sizeConfigs.length
			|| sizeConfigs[index] == null
			|| sizeConfigs[index].isEmpty()
		) return 800;
		return sizeConfigs[index].get(sizeConfigs[index].size() - 1).height;
	}

	/**
	 * Static, so the setting is shared by every NetImageView. setPoorFlowEnabled updates both
	 * memory and prefs, while readPoorFlowState only reloads from prefs.
	 */
	private static boolean poorFlowEnabled;
	public static boolean isPoorFlowEnabled() {
		return poorFlowEnabled;
	}
	public static void readPoorFlowState(Context context) {
		poorFlowEnabled = PoorFlowPrefs.isEnabled(context);
	}
	public static void setPoorFlowEnabled(Context context, boolean enabled) {
		poorFlowEnabled = enabled;
		PoorFlowPrefs.setEnabled(context, enabled);
	}
	static int poorFlowDefaultImage;
	public static void setPoorFlowDefaultImage(int resId) {
		poorFlowDefaultImage = resId;
	}

	/**
	 * Convert image URL to cache image key
	 * @param url Image URL
	 * @return Cache image key
	 */
	public static String toCacheKey(String url) {
		return ImageUriUtils.toFileUri(url);
	}
	/**
	 * Convert image url to file name(to save to flash)
	 * @param url Image URL
	 * @return File name
	 */
	public static String toFileName(String url) {
		return ImageUriUtils.toFilePath(url);
	}

	@SuppressWarnings("unchecked")
	public static synchronized void initSizeConfigs() {
		// The flag is set before scheduling, so only the first call starts a load. The load runs
		// through AppExecutors, and callers here all tolerate sizeConfigs still being null
		// afterwards.
		if (!initialized) {
			initialized = true;
			// Load size configs
			AppExecutors.execute(new PhotoSizeLoader());
		}
	}

	/**
	 * Sets the bitmap directly without cancelling loads or clearing url and pending state, unlike
	 * setImage(Bitmap). Subclasses override this to transform loaded bitmaps.
	 */
	protected void applyBitmap(Bitmap bitmap) {
		super.setImageBitmap(bitmap);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		Drawable displayOnEmptyUrl = null, displayOnLoading = null, displayOnFailed = null;
		// Created once per view and used as the key for cancelDisplayTask, so each view cancels
		// only its own load.
		imageAware = new FallbackSizeImageViewAware(this);

		// Initialize
		super.setOnLongClickListener(internalLongClickListener);

		// Initialize image
		poorFlowImage = null;
		// Reset here because every constructor calls this.
		sizeConfigIndex = -1;
		
		if (attrs != null) {
			TypedArray a = 
			context.obtainStyledAttributes(attrs, AppResource.styleable.NetImageView);

			if (a.hasValue(R.styleable.NetImageView_poorFlowImage)) {
				poorFlowImage = a.getDrawable(R.styleable.NetImageView_poorFlowImage);
			}
			// Load attributes from xml, the last drawable read stands in for those not set
			Drawable fallback = null;
			// Read in the order loading, empty URL, failed, so the last drawable present wins as the
			// fallback. For example, if only the loading and failed images are set, the empty-URL
			// state uses the failed image.
			if (a.hasValue(R.styleable.NetImageView_loadingImage)) {
				fallback = a.getDrawable(R.styleable.NetImageView_loadingImage);
				displayOnLoading = fallback;
			}
			if (a.hasValue(R.styleable.NetImageView_emptyUrlImage)) {
				fallback = a.getDrawable(R.styleable.NetImageView_emptyUrlImage);
				displayOnEmptyUrl = fallback;
			}
			if (a.hasValue(R.styleable.NetImageView_failedImage)) {
				fallback = a.getDrawable(R.styleable.NetImageView_failedImage);
				displayOnFailed = fallback;
			}

			if (a.hasValue(R.styleable.NetImageView_sizeConfig)) {
				sizeConfigIndex = a.getInt(R.styleable.NetImageView_sizeConfig, -1);
			}
			
			// displayOptions is built only when at least one drawable attribute exists. Otherwise
			// it stays null and is passed as null to displayImage.
			if (fallback != null) {
				
				if (displayOnLoading == null) {
					displayOnLoading = fallback;
				}
				if (displayOnEmptyUrl == null) {
					displayOnEmptyUrl = fallback;
				}
				if (displayOnFailed == null) {
					displayOnFailed = fallback;
				}
				
				displayOptions = ImageLoader.getInstance()
					.createDisplayOptions(displayOnLoading, displayOnEmptyUrl, displayOnFailed);
			}
			a.recycle();
		}
	}

	/**
	 * Set OnLongClickListener to image view
	 * @param l OnLongClickListener to set
	 */
	@Override
	public void setOnLongClickListener(OnLongClickListener l) {
		// Does not call super; the internal wrapper registered at construction forwards to this
		// field.
		longClickListener = l;
	}

	/**
	 * Set image to image view
	 * @param drawable Drawable
	 */
	public void setImage(Drawable drawable) {
		/////////////////////////////////////////////////////////
		// 1. Cancel load task
		cancelLoad();

		/////////////////////////////////////////////////////////
		// 2. Draw image view
		url = null;
		// The load is cancelled first so that an in-flight load cannot later replace this
		// drawable.
		super.setImageDrawable(drawable);

		/////////////////////////////////////////////////////////
		// 3. Clear pending image
		pendingUrl = null;
		// Cleared so that a later onMeasure does not overwrite the image just set.
		pendingPhoto = null;
	}
	/**
	 * Set image to image view
	 * @param bitmap Bitmap
	 */
	public void setImage(Bitmap bitmap) {
		/////////////////////////////////////////////////////////
		// 1. Cancel load task
		cancelLoad();

		/////////////////////////////////////////////////////////
		// 2. Draw image view
		url = null;
		super.setImageBitmap(bitmap);

		/////////////////////////////////////////////////////////
		// 3. Clear pending image
		pendingUrl = null;
		pendingPhoto = null;
	}
	/**
	 * Load image
	 * @param url Image URL
	 * @param loadingListener Loading process listener
	 */
	public void load(String url, ImageLoadingListener loadingListener) {
		// An empty URL returns immediately, leaving the current image, any running load, the
		// pending fields and the callback unchanged.
		if (!StringUtils.isNotEmpty(url)) return;
		pendingUrl = null;
		pendingPhoto = null;
		this.url = url;
		loading = true;
		// Callback of this load
		this.callback = loadingListener;
		// Start loading
		ImageLoader.getInstance().displayImage(url,
			poorFlowEnabled && !NetworkUtils.isNetworkAvailable(App.getInstance().getApplicationContext()),
			imageAware, 
			displayOptions, 
			this.loadingListener, 
			null
		);
	}
	/**
	 * Set drawable displayed in poor flow mode
	 * @param drawable Pre-initialized drawable of poor flow mode
	 */
	public void setPoorFlowImage(Drawable drawable) {
		poorFlowImage = drawable;
	}
	/**
	 * Set image of this image view
	 * @param url Image URL
	 */
	public void setImage(String url) {
		// With an empty URL, load returns early, so only url and the pending fields change.
		this.url = url;
		load(url, null);
		pendingUrl = null;
		pendingPhoto = null;
	}
	/**
	 * Set image to below image view, efficiently, if not measured, after measure
	 * @param url Image URL
	 */
	public void setImageAfterMeasure(String url) {
		// Deferred only while unmeasured and both measured sizes are zero or less. A deferred URL
		// replaces any deferred photo, and the reverse also holds.
		if (!measured && getMeasuredWidth() <= 0 && getMeasuredHeight() <= 0) {
			pendingUrl = url;
			pendingPhoto = null;
		} else {
			setImage(url);
		}
	}
	/**
	 * Set image to below image view, efficiently, if not measured, after measure
	 * @param photo Image URL provider, function suitPhoto would be called to
	 *        retreive the suit image URL
	 */
	public void setImageAfterMeasure(SuitPhotoProvider photo) {
		if (photo == null) return;
		if (!measured && getMeasuredWidth() <= 0 && getMeasuredHeight() <= 0) {
			pendingUrl = null;
			pendingPhoto = photo;
		} else {
			// The provider may receive -1 as the index and 0 as the size when configs are not
			// loaded.
			setImage(photo.suitPhoto(
				getSuitCfgIndex(),
				getImageSizeCfgSize()
			));
		}
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// onMeasure can run many times. Pending values are consumed on the first pass only.
		measured = true;
		if (pendingUrl != null) {
			setImage(pendingUrl);
			pendingUrl = null;
		} else if (pendingPhoto != null) {
			setImage(pendingPhoto.suitPhoto(
				getSuitCfgIndex(),
				getImageSizeCfgSize()
			));
			pendingPhoto = null;
		}
	}
	
	/**
	 * Cancel load task
	 */
	public void cancelLoad() {
		ImageLoader.getInstance().cancelDisplayTask(imageAware);
		loading = false;
	}
	
	///////////////////////////////////////////////////////////////////////////////////////////
	private String pendingUrl;
	private SuitPhotoProvider pendingPhoto;
	private boolean measured = false;

	///////////////////////////////////////////////////////////////////////////////////////////
	View.OnLongClickListener longClickListener;
	private OnLongClickListener internalLongClickListener = new NetImageLongClickListener(this);
	ImageLoadingListener loadingListener = new NetImageLoadListener(this);
	ImageLoadingListener callback;

	///////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Is loading task running
	 */
	boolean loading;
	/**
	 * URL of latest image loading task
	 */
	String url;
	
	/////////////////////////////////////////////////////////////////////////////////
	/**
	 * Drawable used to display when in poor flow mode
	 */
	Drawable poorFlowImage;

	private FallbackSizeImageViewAware imageAware;

	DisplayOptions displayOptions;

	/**
	 * Starts the config load on first use and returns 0 until it has finished. It also returns 0
	 * when sizeConfigIndex is out of range.
	 */
	public int getImageSizeCfgSize() {
		int size = 0;
		if (sizeConfigs == null) {
			initSizeConfigs();
		} else if (sizeConfigIndex >= 0
			&& sizeConfigIndex < sizeConfigs.length
			&& sizeConfigs[sizeConfigIndex] != null) {
			return sizeConfigs[sizeConfigIndex].size();
		}
		return size;
	}
	
	/**
	 * Set from the XML attribute sizeConfig. A value of -1 means the view uses no size configs.
	 */
	private int sizeConfigIndex = -1;
	/**
	 * 根据当前View的宽高，找到最适合展示的resize配置
	 * @return 最适合展示的resize配置的索引值（ImageSizeConfig）
	 */
	public int getSuitCfgIndex() {
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		int result = -1;
		if (sizeConfigs != null 
			&& sizeConfigIndex >= 0
			&& sizeConfigIndex < sizeConfigs.length
			&& sizeConfigs[sizeConfigIndex] != null) {
			List<ImageSizeConfig> suitList = sizeConfigs[sizeConfigIndex];
			int bestVal = Integer.MAX_VALUE;
			// Picks the smallest sum of width and height differences. Ties keep the earlier entry.
			// For example, a 300x300 view scores both 200x200 and 400x400 at 200, and index 0
			// wins. It returns -1 when configs are missing or the list is empty.
			for (int i = 0; i < suitList.size(); i++) {
				ImageSizeConfig s = suitList.get(i);
				int val = Math.abs(s.width - width) + Math.abs(s.height - height);
				if (val < bestVal) {
					bestVal = val;
					result = i;
				}
			}
		}
		return result;
	}
	
}
