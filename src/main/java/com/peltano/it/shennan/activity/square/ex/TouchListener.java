/*
 * Closes the reply input on any touch of the view it is attached to. It returns false so the event
 * is not consumed and normal touch handling goes on.
 */
package com.peltano.it.shennan.activity.square.ex;

import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener
{
    final SquareEx squareEx;

    TouchListener(SquareEx squareEx)
    {
        this.squareEx = squareEx;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        squareEx.dismissReplyInput();
        return false;
    }
}
