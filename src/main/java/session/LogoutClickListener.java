/*
 * Handles the dialog buttons shown by SessionManager.checkLogin. Only the positive button acts: it
 * opens the main activity class that App supplies, using the stored context.
 */
package session;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.peltano.it.shennan.app.App;

class LogoutClickListener implements DialogInterface.OnClickListener {
    private final Context context;

    LogoutClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (DialogInterface.BUTTON_POSITIVE == which) {
            Intent intent = new Intent(context, App.getInstance().getMainActivityClass());
            context.startActivity(intent);
        }
    }
}
