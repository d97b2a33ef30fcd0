/*
 * Runs the scanning screen's lifecycle around a CameraManager and a CaptureActivityHandler.
 * onResume builds a fresh camera manager. It then opens the camera at once if the preview surface
 * still exists, or else waits for surfaceCreated. initCamera opens the camera and creates the
 * handler with the formats, hints and character set read from the launching intent. onPause shuts
 * the handler and camera down again. handleDecode beeps, returns any non-empty text under the
 * "result" extra and finishes.
 */
package com.peltano.it.shennan.activity.zxing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.zenbero.AmbientLightManager;
import com.zenbero.BeepManager;
import com.zenbero.CaptureActivityHandler;
import com.zenbero.DecodeFormatParser;
import com.zenbero.DecodeHintParser;
import com.zenbero.FinishListener;
import com.zenbero.InactivityTimer;
import com.zenbero.IntentSource;
import com.zenbero.ViewfinderView;
import com.zenbero.camera.CameraManager;

import java.io.IOException;
import java.util.Collection;
import java.util.Map;

import res.AppResource;

/**
 * This activity opens the camera and scans for a barcode. It draws a
 * viewfinder to help the user place the barcode correctly and returns the
 * decoded text to the calling activity.
 */
public final class CaptureActivity extends Activity implements SurfaceHolder.Callback {

	private static final String TAG = CaptureActivity.class.getSimpleName();

	/**
	 * This field is reset on every resume and set to NATIVE_APP_INTENT only for the SCAN action.
	 * It decides how the back key behaves.
	 */
	private IntentSource intentSource;

	/**
	 * Set by surfaceCreated and cleared by surfaceDestroyed, this flag tells onResume whether it
	 * can init the camera directly.
	 */
	private boolean hasSurface;
	private Collection<BarcodeFormat> decodeFormats;
	private Map<DecodeHintType, ?> decodeHints;
	private String characterSet;
	private InactivityTimer inactivityTimer;
	private BeepManager beepManager;
	private AmbientLightManager ambientLightManager;

	private CameraManager cameraManager;
	private CaptureActivityHandler captureHandler;
	private Result lastResult;
	private ViewfinderView viewfinderView;
	private TextView statusView;

	public ViewfinderView getViewfinderView() {
		return viewfinderView;
	}

	public Handler getHandler() {
		return captureHandler;
	}

	public CameraManager getCameraManager() {
		return cameraManager;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();
		// Keeps the display on while the user is aiming at a barcode.
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(AppResource.LayoutRes.capture);

		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		beepManager = new BeepManager(this);
		ambientLightManager = new AmbientLightManager(this);

		// Passing false writes preference defaults only if they have not been applied before, so
		// user choices survive.
		PreferenceManager.setDefaultValues(this, AppResource.XmlRes.preferences, false);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// A new manager is built on each resume because onPause closes the previous one, and the
		// viewfinder is re-pointed at it.
		cameraManager = new CameraManager(getApplication());

		viewfinderView = (ViewfinderView) findViewById(AppResource.IdRes.viewfinder_view);
		viewfinderView.setCameraManager(cameraManager);

		statusView = (TextView) findViewById(AppResource.IdRes.status_view);

		// Cleared so that initCamera builds a fresh handler for this resume.
		captureHandler = null;
		lastResult = null;
		resetStatusView();

		SurfaceView surfaceView = (SurfaceView) findViewById(AppResource.IdRes.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			// The activity was paused but not stopped, so the surface still
			// exists. Therefore
			// surfaceCreated() won't be called, so init the camera here.
			initCamera(surfaceHolder);
		} else {
			// Install the callback and wait for surfaceCreated() to init the
			// camera.
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		beepManager.prepare();
		ambientLightManager.start(cameraManager);
		inactivityTimer.onResume();

		Intent intent = getIntent();
		intentSource = IntentSource.NONE;
		// These are reset on every resume so that formats and charset from an earlier intent do
		// not carry over.
		decodeFormats = null;
		characterSet = null;

		if (intent != null) {

			String action = intent.getAction();

			if ("com.google.zxing.client.android.SCAN".equals(action)) {

				// Scan the formats the intent requested, and return the result
				// to the calling activity.
				intentSource = IntentSource.NATIVE_APP_INTENT;
				decodeFormats = DecodeFormatParser.parseDecodeFormats(intent);
				decodeHints = DecodeHintParser.parseDecodeHints(intent);

				// Both extras must be present and both positive; otherwise the camera manager
				// keeps its own framing size.
				if (intent.hasExtra("SCAN_WIDTH") && intent.hasExtra("SCAN_HEIGHT")) {
					int width = intent.getIntExtra("SCAN_WIDTH", 0);
					int height = intent.getIntExtra("SCAN_HEIGHT", 0);
					if (width > 0 && height > 0) {
						cameraManager.setFramingSize(width, height);
					}
				}

				String customPromptMessage = intent.getStringExtra("PROMPT_MESSAGE");
				if (customPromptMessage != null) {
					statusView.setText(customPromptMessage);
				}

			}

			// The character set is read for any intent, not only the SCAN action.
			characterSet = intent.getStringExtra("CHARACTER_SET");

		}

	}

	@Override
	protected void onPause() {
		// The handler is stopped and dropped before the camera closes, so the next initCamera
		// builds a new one.
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		inactivityTimer.onPause();
		ambientLightManager.stop();
		cameraManager.close();
		// If no surface ever appeared, the callback added in onResume is removed so that a late
		// surfaceCreated cannot open the camera while paused.
		if (!hasSurface) {
			SurfaceView surfaceView = (SurfaceView) findViewById(AppResource.IdRes.preview_view);
			SurfaceHolder surfaceHolder = surfaceView.getHolder();
			surfaceHolder.removeCallback(this);
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		inactivityTimer.shutdown();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Focus and camera keys are swallowed, and the volume keys switch the torch. Back cancels
		// and finishes for a SCAN intent; otherwise it goes to the default handling.
		switch (keyCode) {
			case KeyEvent.KEYCODE_FOCUS:
			case KeyEvent.KEYCODE_CAMERA:
				// Handle these events so they don't launch the Camera app
				return true;
			// Use volume up/down to turn the light on and off
			case KeyEvent.KEYCODE_VOLUME_DOWN:
				cameraManager.setTorch(false);
				return true;
			case KeyEvent.KEYCODE_VOLUME_UP:
				cameraManager.setTorch(true);
				return true;
			case KeyEvent.KEYCODE_BACK:
				if (intentSource == IntentSource.NATIVE_APP_INTENT) {
					setResult(RESULT_CANCELED);
					finish();
					return true;
				} else if ((intentSource == IntentSource.NONE || intentSource == IntentSource.ZXING_LINK)
						&& lastResult != null) {
					restartPreviewAfterDelay(0L);
					return true;
				}
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Opens PreferencesActivity by explicit class name.
	 */
	public void onSetting(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		intent.setClassName(this, PreferencesActivity.class.getName());
		startActivity(intent);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

	}

	public void surfaceCreated(SurfaceHolder holder) {
		// Only logged here. initCamera then throws IllegalStateException for the null holder.
		if (holder == null) {
			Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
		}
		// The flag stops a repeated surfaceCreated from initialising the camera twice.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		hasSurface = false;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
		inactivityTimer.onActivity();
		beepManager.playBeep();

		String code = rawResult.getText();
		// For empty text only a toast is shown, so the caller gets the default result,
		// RESULT_CANCELED.
		if (code.equals("")) {
			Toast.makeText(this, "Scan failed!", Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("result", code);
			intent.putExtras(bundle);
			this.setResult(RESULT_OK, intent);
		}
		finish();

	}

	/**
	 * A null holder throws. An already-open camera is left alone. Any IOException or
	 * RuntimeException while opening shows an error dialog whose OK and cancel actions both go to
	 * a FinishListener.
	 */
	private void initCamera(SurfaceHolder surfaceHolder) {
		if (surfaceHolder == null) {
			throw new IllegalStateException("No SurfaceHolder provided");
		}
		if (cameraManager.isOpen()) {
			Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
			return;
		}
		try {
			cameraManager.open(surfaceHolder);
			// onResume nulls the handler, so it is created at most once per resume.
			if (captureHandler == null) {
				captureHandler = new CaptureActivityHandler(this, decodeFormats, decodeHints, characterSet,
						cameraManager);
			}
		} catch (IOException ioe) {
			Log.w(TAG, ioe);
			displayFrameworkBugMessageAndExit();
		} catch (RuntimeException e) {
			Log.w(TAG, "Unexpected error initializing camera", e);
			displayFrameworkBugMessageAndExit();
		}
	}

	private void displayFrameworkBugMessageAndExit() {
		// camera error
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(AppResource.StringRes.msg_camera_framework_bug));
		builder.setPositiveButton(AppResource.StringRes.button_ok, new FinishListener(this));
		builder.setOnCancelListener(new FinishListener(this));
		builder.show();
	}

	/**
	 * The restart_preview message is sent only when a handler exists, but the status view is reset
	 * either way.
	 */
	public void restartPreviewAfterDelay(long delayMS) {
		if (captureHandler != null) {
			captureHandler.sendEmptyMessageDelayed(AppResource.IdRes.restart_preview, delayMS);
		}
		resetStatusView();
	}

	/**
	 * Restores the default prompt and shows the status and viewfinder views again.
	 */
	private void resetStatusView() {
		statusView.setText(AppResource.StringRes.msg_default_status);
		statusView.setVisibility(View.VISIBLE);
		viewfinderView.setVisibility(View.VISIBLE);
		lastResult = null;
	}

	public void drawViewfinder() {
		viewfinderView.drawViewfinder();
	}

}
