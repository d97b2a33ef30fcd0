/*
 * Shows a QR code for the text in the launching intent's "qcode" extra, with an optional tip and
 * title from other extras. initLoadingView reads the extras, sizes the code from the image view's
 * layout params and calls encodeQrCode. encodeQrCode renders a ZXing bit matrix into a
 * black-and-white bitmap and, when a logo is given, passes it to overlayLogo to draw the logo
 * centred on top. Any failure is logged and yields a null bitmap.
 */
package com.peltano.it.shennan.activity.zxing;

import util.StringUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.app.AppLog;

import java.util.HashMap;
import java.util.Map;

import res.AppResource;

public class QCodeGenActivity extends BaseActivity {

	private ImageView codeImageView;
	private TextView codeView;
	private TextView tipView;

	/**
	 * 生成二维码
	 * 
	 * @param str
	 *            支持特殊字符处理，例中文转换。
	 * @param qr_width
	 *            二维码宽
	 * @param qr_high
	 *            二维码高
	 * @param logoBmp
	 *            基于二维码加的图片
	 * @return 二维码图片，失败时为null
	 */
	public Bitmap encodeQrCode(String str, int qr_width, int qr_high, Bitmap logoBmp) {
		Bitmap resultBitmap = null;
		if (StringUtils.isEmpty(str)) {
			return null;
		}
		try {

			// 1.设置二维码相关配置
			Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
			// 字符转码
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			// 容错率
			hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

			QRCodeWriter writer = new QRCodeWriter();
			// 3.生成二维码矩阵对象
			BitMatrix bitMatrix = writer.encode(str, BarcodeFormat.QR_CODE, qr_width, qr_high, hints);

			// 2.创建像素数组
			int[] pixels = new int[qr_width * qr_high];
			for (int row = 0; row < qr_high; row++) {
				for (int column = 0; column < qr_width; column++) {
					// 5.通过BitMatrix和for循环，判断每个位置是否该被涂成黑色
					if (bitMatrix.get(column, row)) {
						// 6.设置图片的颜色数据
						pixels[row * qr_width + column] = 0xFF000000;
					} else {
						// 6.设置图片的颜色数据
						pixels[row * qr_width + column] = 0xFFFFFFFF;
					}
				}
			}

			// 7.创建最终的图片
			resultBitmap = Bitmap.createBitmap(qr_width, qr_high, Bitmap.Config.ARGB_8888);
			// 8.吧像素数组给最终的图片
			resultBitmap.setPixels(pixels, 0, qr_width, 0, 0, qr_width, qr_high);

			if (logoBmp != null) {
				resultBitmap = overlayLogo(resultBitmap, logoBmp);
			}

			return resultBitmap;

		} catch (Exception e) {
			AppLog.logException(logTag, e);
		}
		return null;
	}

	/**
	 * The logo is scaled so that its width is one fifth of the background's width. The same ratio
	 * is applied to its height.
	 */
	private Bitmap overlayLogo(Bitmap backBitmap, Bitmap frontBitmap) {
		Bitmap bitmap = null;
		int bw = backBitmap.getWidth();
		int bh = backBitmap.getHeight();
		int fw = frontBitmap.getWidth();
		int fh = frontBitmap.getHeight();
		// A zero-sized background yields null, while a zero-sized logo returns the background
		// unchanged.
		if (bw == 0 || bh == 0) {
			return bitmap;
		}
		if (fw == 0 || fh == 0) {
			return backBitmap;
		}
		float ratio = (bw * 1.0f / 5) / fw;
		bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
		try {
			Canvas canvas = new Canvas(bitmap);
			canvas.drawBitmap(backBitmap, 0, 0, null);
			// Scaling about the centre keeps the logo centred. With bw 200 and fw 80, the ratio is
			// 0.5 and the logo drawn at 60 maps to 80..120.
			canvas.scale(ratio, ratio, bw / 2, bh / 2);
			canvas.drawBitmap(frontBitmap, (bw - fw) / 2, (bh - fh) / 2, null);
			canvas.save(Canvas.ALL_SAVE_FLAG);
			canvas.restore();
		} catch (Exception e) {
			bitmap = null;
			AppLog.logException(logTag, e);
		}

		return bitmap;
	}

	@Override
	protected int getLayoutId() {
		return AppResource.LayoutRes.qcodegen_activity;
	}

	@Override
	protected String getTitleText() {
		// The "qcode_title" extra wins; otherwise the default title string is used.
		String title = getIntent().getStringExtra("qcode_title");
		if (title == null) {
			title = getString(AppResource.StringRes.title_qcode);
		}
		return title;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void initLoadingView() {
		super.initLoadingView();
		codeView = (TextView) findViewById(AppResource.IdRes.tv_code);
		codeImageView = (ImageView) findViewById(AppResource.IdRes.iv_code);
		tipView = (TextView) findViewById(AppResource.IdRes.tv_tip);

		String str_tip = getIntent().getStringExtra("qcode_tip");
		String str_code = getIntent().getStringExtra("qcode");

		if (str_tip == null) {
			tipView.setVisibility(View.GONE);
		} else {
			tipView.setVisibility(View.VISIBLE);
			tipView.setText(str_tip);
		}
		codeView.setText(str_code);
		// Each dimension falls back to 100 px when layout params are missing or it is 0.
		int codeWidth = codeImageView.getLayoutParams() != null
				&& codeImageView.getLayoutParams().width != 0 ? codeImageView.getLayoutParams().width : 100;
		int codeHeight = codeImageView.getLayoutParams() != null
				&& codeImageView.getLayoutParams().height != 0 ? codeImageView.getLayoutParams().height : 100;

		// The logo is used only when the drawable is a BitmapDrawable; otherwise the code is shown
		// without one.
		Drawable drawable = getResources().getDrawable(AppResource.DrawableRes.logo);
		Bitmap logo = null;
		if (drawable instanceof BitmapDrawable) {
			logo = ((BitmapDrawable) drawable).getBitmap();
		}
		codeImageView.setImageBitmap(encodeQrCode(str_code, codeWidth, codeHeight, logo));
	}
}
