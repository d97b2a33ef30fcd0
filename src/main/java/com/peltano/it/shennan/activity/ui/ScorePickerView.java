/*
 * Row of star images that shows an integer score and, when clickable, lets the user pick one.
 * readAttributes builds one ImageView per star in the constructor, tagged with its index. setScore
 * then gives the first score stars the selected drawable and the rest the empty one, and notifies
 * the listener set through setScorePickerListener. The star count is fixed once the view is built.
 */
package com.peltano.it.shennan.activity.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import res.AppResource;
import res.R;

import java.util.ArrayList;

public class ScorePickerView extends LinearLayout {

	/**
	 * Called from setScore each time it accepts a value, even when the value is unchanged.
	 */
	public interface ScoreListener {

		void onScoreChanged(ScorePickerView picker, int score);

	}

	@SuppressWarnings("deprecation")
	public ScorePickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
	}
	@SuppressLint("NewApi")
	public ScorePickerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		int starSpacing = 0, currentScore = 0;
		int starWidth  = ViewGroup.LayoutParams.WRAP_CONTENT;
		int starHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
		if (attrs != null) {
			TypedArray a =
			context.obtainStyledAttributes(attrs, AppResource.styleable.ScorePickerView);
			if (a.hasValue(R.styleable.ScorePickerView_selectedStar)) {
				selectedDrawable = a.getDrawable(R.styleable.ScorePickerView_selectedStar);
			}
			if (a.hasValue(R.styleable.ScorePickerView_emptyStar)) {
				emptyDrawable = a.getDrawable(R.styleable.ScorePickerView_emptyStar);
			}
			if (a.hasValue(R.styleable.ScorePickerView_starCount)) {
				// Without this attribute starCount stays 0 and no stars are created; the 5 is only
				// getInteger's fallback.
				starCount = a.getInteger(R.styleable.ScorePickerView_starCount, 5);
			}
			if (a.hasValue(R.styleable.ScorePickerView_starSpacing)) {
				starSpacing = a.getDimensionPixelSize(R.styleable.ScorePickerView_starSpacing, 0);
			}
			if (a.hasValue(R.styleable.ScorePickerView_score)) {
				currentScore = a.getInteger(R.styleable.ScorePickerView_score, 0);
			}
			if (a.hasValue(R.styleable.ScorePickerView_starWidth)) {
				starWidth = a.getLayoutDimension(R.styleable.ScorePickerView_starWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			if (a.hasValue(R.styleable.ScorePickerView_starHeight)) {
				starHeight = a.getLayoutDimension(R.styleable.ScorePickerView_starHeight, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			if (a.hasValue(R.styleable.ScorePickerView_scoreClickable)) {
				clickable = a.getBoolean(R.styleable.ScorePickerView_scoreClickable, clickable);
			}
			a.recycle();
		}

		// Clamps the initial score to 1..starCount. With starCount 0 the value becomes 1, which
		// setScore then rejects, so score stays 0.
		if (currentScore > starCount) {
			currentScore = starCount;
		} else if (currentScore < 1) {
			currentScore = 1;
		}
		stars = new ArrayList<ImageView>();
		for (int i = 0; i < starCount; i++) {
			LinearLayout.LayoutParams params = 
			new LinearLayout.LayoutParams(
				starWidth, 
				starHeight
			);
			// Spacing goes only between stars, as a right margin on every star but the last.
			if (i < starCount - 1) {
				params.setMargins(0, 0, starSpacing, 0);
			}
			ImageView star = new ImageView(context);
			star.setBackgroundDrawable(selectedDrawable);
			star.setLayoutParams(params);
			star.setTag(Integer.valueOf(i));
			// clickHandler is already set here, because field initializers run after the
			// LinearLayout constructor returns and before readAttributes. Clickability is decided
			// once, from the XML attribute.
			if (clickable) {
				star.setClickable(true);
				star.setOnClickListener(clickHandler);
			}
			super.addView(star);
			stars.add(star);
		}
		setScore(currentScore);
	}

	private Drawable selectedDrawable = null;
	private Drawable emptyDrawable = null;
	private int      starCount;
	private int      score;
	private boolean  clickable = false;
	
	public void setScore(int score) {
		// Values outside 1..starCount are ignored without notice. With 5 stars, setScore(3) gives
		// stars 0 to 2 the selected drawable and stars 3 and 4 the empty one.
		if (score <= starCount && score >= 1) {
			this.score = score;
			for (int i = 0; i < stars.size(); i++) {
				if (i < score) {
					stars.get(i).setBackgroundDrawable(selectedDrawable);
				} else {
					stars.get(i).setBackgroundDrawable(emptyDrawable);
				}
			}
			if (listener != null) {
				listener.onScoreChanged(this, this.score);
			}
		}
	}
	/**
	 * Get currently score, from 1 to the number of stars
	 * @return Score
	 */
	public int getScore() {
		return score;
	}

	private ImageView.OnClickListener clickHandler = new ScorePickerClickListener(this);

	private ScoreListener listener;
	public void setScorePickerListener(ScoreListener listener) {
		this.listener = listener;
	}

	private ArrayList<ImageView> stars;

}
