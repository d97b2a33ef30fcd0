/*
 * Wraps children into lines along the configured orientation, mapping width and height onto a main
 * axis and a cross axis so both orientations share one path. onMeasure does all the work: it packs
 * children into FlowLine objects, resolves its own size, then stores each child's x and y in its
 * LayoutParams. onLayout only reads those stored positions, so it needs a measure pass first.
 */
package com.peltano.it.shennan.activity.ui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：子元素按方向排成一行，放不下时换行
 */
public class FlowLayout extends ViewGroup {
	private final LayoutConfiguration config;

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		config = new LayoutConfiguration(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		boolean horizontal = config.getOrientation() == LinearLayout.HORIZONTAL;
		int mainSpec = horizontal ? widthMeasureSpec : heightMeasureSpec;
		int crossSpec = horizontal ? heightMeasureSpec : widthMeasureSpec;
		int mainPadding = horizontal ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
		int crossPadding = horizontal ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
		// With no bound on the main axis a line never wraps, so all children share a single line.
		int maxLength = MeasureSpec.getMode(mainSpec) == MeasureSpec.UNSPECIFIED
				? Integer.MAX_VALUE : MeasureSpec.getSize(mainSpec) - mainPadding;

		// 分行
		List<FlowLine> lines = new ArrayList<FlowLine>();
		FlowLine line = new FlowLine(maxLength, config);
		lines.add(line);
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// Children are measured against this layout's own specs with nothing counted as used;
			// measured() must follow so the axis sizes it caches match this pass.
			measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			lp.measured(child, horizontal);
			// A new line is started only when the current one already holds a child, so a child
			// longer than maxLength still sits alone on a line instead of leaving an empty line
			// behind.
			if (!line.getChildren().isEmpty() && !line.canFit(child)) {
				line = new FlowLine(maxLength, config);
				lines.add(line);
			}
			line.addChild(child);
			// the child's place: the line's new end less the child's length and trailing margin
			lp.main = line.getEnd() - lp.getLength() - lp.trailingMargin;
		}

		int spacing = Math.round(config.getLineSpacing());
		int usedLength = 0;
		// Spacing goes only between lines: three lines with spacing 8 add 16.
		int usedCross = spacing * (lines.size() - 1);
		for (FlowLine l : lines) {
			usedLength = Math.max(usedLength, lineLength(l));
			usedCross += l.getCrossSize();
		}
		int mainSize = resolveSize(usedLength + mainPadding, mainSpec);
		int crossSize = resolveSize(usedCross + crossPadding, crossSpec);
		setMeasuredDimension(horizontal ? mainSize : crossSize, horizontal ? crossSize : mainSize);

		// 按对齐方式补位，再定下每个子元素的位置
		int mainGravity = horizontal ? config.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK : config.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
		int crossGravity = horizontal ? config.getGravity() & Gravity.VERTICAL_GRAVITY_MASK : config.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
		int crossStart = horizontal ? getPaddingTop() : getPaddingLeft();
		int mainStart = horizontal ? getPaddingLeft() : getPaddingTop();
		for (FlowLine l : lines) {
			int length = lineLength(l);
			// Main-axis room is shared out per line, so each line is aligned on its own; cross
			// room comes from the block of all lines, so the same amount is added to each line.
			l.addMainSpacing(share(mainGravity, mainSize - mainPadding - length));
			l.addCrossSpacing(share(crossGravity, crossSize - crossPadding - usedCross));
			for (View child : l.getChildren()) {
				LayoutParams lp = (LayoutParams) child.getLayoutParams();
				int main = config.isReverse() ? length - lp.main - lp.getLength() : lp.main;
				// Within its line, a child is aligned by the cross gravity in the room its line
				// leaves after the child's thickness and margins.
				int cross = crossStart + l.getCrossSpacing() + lp.leadingCrossMargin
						+ share(crossGravity, l.getCrossSize() - lp.getThickness() - lp.getSpacingThickness());
				lp.x = horizontal ? mainStart + l.getMainSpacing() + main : cross;
				lp.y = horizontal ? cross : mainStart + l.getMainSpacing() + main;
			}
			crossStart += l.getCrossSize() + spacing;
		}
	}

	/** The length of a line: from its start to its end */
	private static int lineLength(FlowLine line) {
		return line.getEnd() - line.getStart();
	}

	/** The part of the free room that goes before the items: none for left/top, half for center, all for right/bottom */
	private static int share(int gravity, int room) {
		// For example, 40 pixels of room give 20 for center, 40 for right or bottom, and 0 for
		// left, top or any other value.
		switch (gravity) {
		case Gravity.CENTER_HORIZONTAL:
		case Gravity.CENTER_VERTICAL:
			return room / 2;
		case Gravity.RIGHT:
		case Gravity.BOTTOM:
			return room;
		default:
			return 0;
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Positions come from onMeasure and are already relative to this view, padding included,
		// so the given bounds are not used.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			child.layout(lp.x, lp.y, lp.x + child.getMeasuredWidth(), lp.y + child.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		// Returning false for other params makes the ViewGroup convert them through
		// generateLayoutParams when a child is added, which keeps the casts in onMeasure and
		// onLayout valid.
		return p instanceof LayoutParams;
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
	}

	/**
	 * 子元素的布局参数：边距之外，记下测量后在主轴（排列方向）和交叉轴上的尺寸与位置
	 */
	public static class LayoutParams extends ViewGroup.MarginLayoutParams {
		private int length;
		private int thickness;
		private int spacingLength;
		private int spacingThickness;
		int trailingMargin;
		int leadingCrossMargin;
		// place on the main axis within the line, then the place in the layout
		int main;
		int x;
		int y;

		public LayoutParams(Context c, AttributeSet attrs) {
			super(c, attrs);
		}

		public LayoutParams(int width, int height) {
			super(width, height);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}

		public LayoutParams(MarginLayoutParams source) {
			super(source);
		}

		/**
		 * Copies the child's measured size and margins onto the main and cross axes; width is the
		 * main axis when horizontal.
		 */
		void measured(View child, boolean horizontal) {
			length = horizontal ? child.getMeasuredWidth() : child.getMeasuredHeight();
			thickness = horizontal ? child.getMeasuredHeight() : child.getMeasuredWidth();
			spacingLength = horizontal ? leftMargin + rightMargin : topMargin + bottomMargin;
			spacingThickness = horizontal ? topMargin + bottomMargin : leftMargin + rightMargin;
			trailingMargin = horizontal ? rightMargin : bottomMargin;
			leadingCrossMargin = horizontal ? topMargin : leftMargin;
		}

		/** Size on the main axis, without margins */
		public int getLength() {
			return length;
		}

		/** Size on the cross axis, without margins */
		public int getThickness() {
			return thickness;
		}

		/** Margins on the main axis */
		public int getSpacingLength() {
			return spacingLength;
		}

		/** Margins on the cross axis */
		public int getSpacingThickness() {
			return spacingThickness;
		}
	}
}
