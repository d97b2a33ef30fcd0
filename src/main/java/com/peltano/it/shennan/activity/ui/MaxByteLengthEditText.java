package com.peltano.it.shennan.activity.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import res.AppResource;
import res.R;

public class MaxByteLengthEditText extends EditText {

	/**
	 * Constructor
	 * @param context Android Context
	 */
	public MaxByteLengthEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Field initializers have already run here, so XML values override the 100-byte and UTF-8
		// defaults.
		readAttributes(context, attrs);
		setFilters(new InputFilter[] { byteLengthFilter });
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray a =
		context.obtainStyledAttributes(attrs, AppResource.styleable.MaxByteLengthEditText);

		// Encoding
		if (a.hasValue(R.styleable.MaxByteLengthEditText_encoding)) {
			encoding = a.getString(R.styleable.MaxByteLengthEditText_encoding);
		}
		// Max. length of bytes
		if (a.hasValue(R.styleable.MaxByteLengthEditText_maxByteLength)) {
			// Falls back to the current value if the attribute cannot be read as an integer.
			maxByteLength = a.getInteger(R.styleable.MaxByteLengthEditText_maxByteLength, maxByteLength);
		}
		a.recycle();
	}

	/**
	 * Filter Input
	 */
	private InputFilter byteLengthFilter = new MaxByteLengthFilter(this);

	/**
	 * Max. length of bytes
	 */
	int maxByteLength = 100;
	/**
	 * Get max. length of bytes allow input
	 * @return Max. length of bytes allow input
	 */
	public int getMaxByteLength() {
		return maxByteLength;
	}
	/**
	 * Set max. length of bytes allow input
	 * @param maxByteLength Max. length of bytes allow input
	 */
	public void setMaxByteLength(int maxByteLength) {
		this.maxByteLength = maxByteLength;
	}

	/**
	 * Encoding used to calculate bytes from characters
	 */
	String encoding = "UTF-8";
	/**
	 * Get encoding used to calculate bytes from characters
	 * @return Encoding used to calculate bytes from characters
	 */
	public String getEncoding() {
		return encoding;
	}
	/**
	 * Set encoding used to calculate bytes from characters
	 * @param encoding Encoding used to calculate bytes from characters
	 */
	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}
	
}
