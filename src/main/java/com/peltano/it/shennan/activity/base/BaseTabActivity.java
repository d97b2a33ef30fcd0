/*
 * TabActivity base whose setContentView(int) inflates the layout itself, against a throwaway
 * FrameLayout so the root's XML layout parameters apply, and hands the view to
 * setContentView(View). The inflater is created in onCreate, so layouts must be set after
 * super.onCreate.
 */
package com.peltano.it.shennan.activity.base;

import android.app.TabActivity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class BaseTabActivity extends TabActivity {
    
    private LayoutInflater inflater;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflater = LayoutInflater.from(this);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
    
    @Override
    public void setContentView(int layoutResID) {
        if (layoutResID == 0) {
            super.setContentView(layoutResID);
        }
        else {
            setContentView(inflater.inflate(layoutResID, new FrameLayout(this), false));
        }
    }

    @Override
    public void setContentView(View v) {
        super.setContentView(v);
    }
}
