package com.peltano.it.shennan.activity.ui.flowlayout;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 布局中的行数据
 */
class FlowLine {
	private final List<View> children;

	private final int maxLength;
	private final LayoutConfiguration config;

	// The start location of this line
	private int start;
	// The end of the line
	private int end;
	// The maximum thickness of any of the items
	private int crossSize;
	// Used to track the maximum thickness of unspaced items
	private int maxCross;
	// 主轴的补位
	private int mainSpacing = 0;
	/** 交叉轴的补位 */
	private int crossSpacing = 0;

	/**
	 * maxLength is the room on the main axis; canFit checks every child against it.
	 */
	public FlowLine(int maxLength, LayoutConfiguration config) {
		this.children = new ArrayList<View>();

		this.maxLength = maxLength;
		this.config = config;
	}

	/**
	 * 添加子元素
	 */
	public void addChild(View child) {
		addChild(children.size(), child);
	}

	/**
	 * 添加子元素
	 */
	public void addChild(int position, View child) {
		FlowLayout.LayoutParams lp = (FlowLayout.LayoutParams) child.getLayoutParams();

		children.add(position, child);

		// Move the end of the line on by the child's spacing and then by the
		// child's length
		// Example: end 30, spacing 5, length 20 give end 55; the line's start stays.
		end = end + lp.getSpacingLength() + lp.getLength();

		// The crossSize is the largest cross size of any of the children so we
		// check this item and update as necessary
		crossSize = Math.max(crossSize, lp.getThickness() + lp.getSpacingThickness());
		// maxCross leaves out spacing, so crossSize minus maxCross is the spacing part of the
		// widest item.
		maxCross = Math.max(maxCross, lp.getThickness());
	}

	/**
	 * 判断子元素是否放得下
	 */
	public boolean canFit(View child) {
		int childSpace = config.getOrientation() == LinearLayout.HORIZONTAL ? child.getMeasuredWidth() : child.getMeasuredHeight();

		// Uses the measured size without the child's spacing, so the child must be measured first.
		return end + childSpace <= maxLength;
	}

	public int getMainSpacing() {
		return mainSpacing;
	}

	public int getCrossSize() {
		return crossSize;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public int getCrossSpacing() {
		return crossSpacing;
	}

	public List<View> getChildren() {
		return children;
	}

	public void setCrossSize(int crossSize) {
		// Keeps the spacing part: crossSize 30 and maxCross 24 leave 6, so setCrossSize(40) makes
		// maxCross 34.
		int uncrossedSize = this.crossSize - maxCross;
		this.crossSize = crossSize;
		this.maxCross = crossSize - uncrossedSize;
	}

	public void setStart(int start) {
		// Moves the line while keeping its length, end minus start.
		int lineLength = end - this.start;
		this.start = start;
		this.end = this.start + lineLength;
	}

	public void addMainSpacing(int mainSpacing) {
		this.mainSpacing += mainSpacing;
	}

	public void addCrossSpacing(int crossSpacing) {
		this.crossSpacing += crossSpacing;
	}
}
