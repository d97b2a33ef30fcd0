package com.peltano.it.shennan.model.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.peltano.it.shennan.app.App;

/**
 * <p>
 * LoginClickListener
 * </p>
 * <hr>
 * Description:
 * <p>
 * When Dialog need to check if should enter login activity, it can add this listener as onClickListener
 * </p>
 * 
 */
class LoginClickListener implements DialogInterface.OnClickListener {
	
	private final Context context;
	
	LoginClickListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// BUTTON1 has the same value as BUTTON_POSITIVE. Other buttons do nothing here.
		if (which == DialogInterface.BUTTON1) {// user should confirm log in
			// Opens the app's main activity rather than a login screen directly.
			Intent intent = new Intent(context, App.getInstance().getMainActivityClass());
			context.startActivity(intent);
		}
	}
}
