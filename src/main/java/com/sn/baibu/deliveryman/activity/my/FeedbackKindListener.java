/*
 * Handles a choice in the feedback-kind list dialog by writing the chosen label into kindText.
 */
package com.sn.baibu.deliveryman.activity.my;

import android.content.DialogInterface;

import com.sn.baibu.deliveryman.R;

class FeedbackKindListener implements DialogInterface.OnClickListener
{
	final MyFeedBackActivity activity;

	FeedbackKindListener(MyFeedBackActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		String[] kinds = activity.getResources().getStringArray(R.array.feedback_kind);

		// Negative ids, such as the cancel button's, and out-of-range indices leave the text
		// unchanged.
		if (which >= 0 && which < kinds.length)
		{
			activity.kindText.setText(kinds[which]);
		}
	}
}
