/*
 * Broadcast receiver that ignores every intent it receives; TAG holds its simple class name.
 */
package com.peltano.it.shennan.common.bdmap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BMapReceiver extends BroadcastReceiver{

    public static final String TAG = BMapReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        // 不处理任何广播
    }

}
