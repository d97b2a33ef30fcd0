/*
 * Receives the report reason chosen in an input dialog, shows it in the content text and stores it
 * as the report content; cancelling changes nothing.
 */
package com.peltano.it.shennan.activity.square;

import com.peltano.it.shennan.activity.ui.UIUtil;

class ReasonSelectListener implements UIUtil.InputCallback {

	final SquareReportActivity activity;

	ReasonSelectListener(SquareReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onInput(String value) {
		activity.contentText.setText(value);
		activity.reportContent = value;
	}

	@Override
	public void onCancel() {
	}
}
