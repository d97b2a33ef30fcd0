package com.peltano.it.shennan.activity.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;

import com.peltano.it.shennan.activity.ui.squarelayout.SquareLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LayoutMeasureTest {

    @Test
    public void squareLayoutGivesItsChildrenASquareOfItsWidth() {
        SquareLayout layout = new SquareLayout(RuntimeEnvironment.getApplication());
        View child = new View(layout.getContext());
        layout.addView(child, new SquareLayout.LayoutParams(-1, -1));
        layout.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(500, MeasureSpec.AT_MOST));
        assertEquals(200, child.getMeasuredWidth());
        assertEquals(200, child.getMeasuredHeight());
    }
}
