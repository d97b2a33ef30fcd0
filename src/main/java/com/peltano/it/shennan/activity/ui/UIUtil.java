/*
 * Shared UI helpers: clipboard copy, hiding the keyboard, one reused toast and several dialog
 * builders. Toasts pass through canShowToast, which needs the global switch on, this app's task in
 * front and the main thread. showDialog fills a CustomDialog.Builder from non-empty strings, and
 * the Res variants turn resource ids into strings first, an id of 0 or less meaning that part is
 * left out. Input dialogs wrap an inflated EditText in an AlertDialog and report through
 * InputCallback.
 */
package com.peltano.it.shennan.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.peltano.it.shennan.app.AppLog;

import java.util.List;

import res.R;
import util.StringUtils;

public class UIUtil {

    /**
     * Global switch checked before every toast; false silences showToast but leaves the dialogs
     * alone.
     */
    public static boolean toastEnabled = true;

    /** toast显示值，整个程序共用一个 */
    private static Toast toast;

    /**
     * Guards only the creation of the shared toast; the reuse path does not take it.
     */
    private static byte[] lock = new byte[1];

    public static MediaPlayer mediaPlayer = null;

    private static String getStringOrNull(int resId, Context context) {
        // Example: an id of 0 or -1 gives null, which showDialog then treats as a part to leave
        // out.
        return resId > 0 ? context.getString(resId) : null;
    }

    /**
     * 将str放到系统剪贴板中
     */
    @SuppressLint("NewApi")
    public static void copyToClipboard(Context context, String str) {
        if (str != null) {
            // API 11 and later store a ClipData with a plain text label; older releases use the
            // text-only clipboard service. A null string copies nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setPrimaryClip(ClipData.newPlainText("simple text", str));
            } else {
                android.text.ClipboardManager manager = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(str);
            }
        }
    }

    /**
     * 隐藏输入法键盘（如果没有显示，则该调用无效）
     *
     * @param context 当前Activity
     */
    public static void hideKeyboard(Context context) {
        // Only an Activity has a focused view whose window token can be used; other contexts, or
        // no focus or no token, do nothing.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null) {
                if (activity.getCurrentFocus().getWindowToken() != null) {
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    /**
     * 判断当前Toast是否可以显示，需同时满足三个条件
     * 1、toastEnabled为true
     * 2、应用顶置
     * 3、toast必须在主线程中调用，否则会抛出异常
     */
    private static boolean canShowToast(Context context) {
        // The conditions are checked in order, so the system task query in isAppOnTop is skipped
        // when toasts are switched off.
        return toastEnabled && isAppOnTop(context) && (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId());
    }

    /**
     * 弹出Toast框
     * @param context  当前Activity
     * @param text     显示的文本
     * @param isLong   是否Long的值 true表示较长的时间 false表示较短的时间
     */
    public static void showToast(Context context, final CharSequence text, final boolean isLong) {
        if (canShowToast(context)) {
            // The first call creates the toast with the application context and keeps it. Later
            // calls reuse it, so new text replaces the old on screen at once instead of queueing.
            if (toast == null) {
                synchronized (lock) {
                    toast = Toast.makeText(context.getApplicationContext(), text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else {
                // Duration is set on every reuse, so a short toast after a long one is short
                // again.
                toast.setDuration(isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                toast.setText(text);
                toast.show();
            }
        }
    }

    /**
     * 判断app是否在前台
     * @param context App Context
     * @return True为在前台，否则反之
     */
    private static boolean isAppOnTop(Context context) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            String packageName = context.getPackageName();
            boolean isTop = false;
            if (activityManager == null) {
                return false;
            }
            List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
            if (tasksInfo != null && tasksInfo.size() > 0) {
                // The app counts as in front only when the front task's top activity belongs to
                // this package.
                if (packageName.equals(tasksInfo.get(0).topActivity.getPackageName())) {
                    isTop = true;
                }
            }
            return isTop;
        } catch (Exception e) {
            // Any failure is logged and counted as not in front, which blocks the toast.
            AppLog.logException("UIUtil", e);
            return false;
        }
    }

    /**
     * 显示自定义提示框，为空的文本对应的部分不设置
     */
    public static void showDialog(Context context, DialogInterface.OnClickListener listener, String title, String positiveButton, String negativeButton, String message) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context);
        // Empty or null strings are skipped, so their parts stay hidden in CustomDialog; one
        // listener serves both buttons and tells them apart by its which argument, BUTTON_POSITIVE
        // or BUTTON_NEGATIVE.
        if (StringUtils.isNotEmpty(title)) {
            builder.setTitle(title);
        }

        if (StringUtils.isNotEmpty(positiveButton)) {
            builder.setPositiveButton(positiveButton, listener);
        }

        if (StringUtils.isNotEmpty(negativeButton)) {
            builder.setNegativeButton(negativeButton, listener);
        }

        if (StringUtils.isNotEmpty(message)) {
            builder.setMessage(message);
        }
        // An exception from building or showing is printed and swallowed, so the caller gets
        // neither a dialog nor an error.
        try {
            Dialog dialog = builder.create();
            // Closing by an outside touch does not call the listener, since only the buttons call
            // it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 同showDialog，参数为字符串资源id，id不大于0时对应部分不设置
     */
    public static void showDialogRes(Context context, DialogInterface.OnClickListener listener, int titleRes, int positiveButtonRes, int negativeButtonRes, int messageRes) {
        // Passing 0 for negativeButtonRes, for example, gives a dialog with only the confirm
        // button.
        showDialog(context, listener, getStringOrNull(titleRes, context), getStringOrNull(positiveButtonRes, context), getStringOrNull(negativeButtonRes, context),
                getStringOrNull(messageRes, context));
    }

    public static AlertDialog showListDialog(Context context, DialogInterface.OnClickListener listener, CharSequence title, CharSequence[] items, int negativeButtonRes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }
        // The cancel button has no listener, so pressing it only closes the dialog; an id of 0 or
        // less leaves it out.
        if (negativeButtonRes > 0) {
            builder.setNegativeButton(negativeButtonRes, null);
        }
        // The listener gets the tapped item's index as its which argument.
        builder.setItems(items, listener);
        return builder.show();
    }

    public static AlertDialog showLengthLimitedInputDialogRes(Context context, int maxalength, int titleRes, String initValue, InputCallback callback) {
        return showLengthLimitedInputDialog(context, maxalength, getStringOrNull(titleRes, context), initValue, callback);
    }

    public static AlertDialog showLengthLimitedInputDialog(Context context, int maxalength, CharSequence title, String initValue, InputCallback callback) {
        // LengthFilter counts chars, not bytes: a limit of 10 lets ten CJK chars through.
        InputFilter[] inputFilters = new InputFilter[] { new InputFilter.LengthFilter(maxalength) };
        return showInputDialog(context, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, inputFilters, title, initValue, callback);
    }

    public static AlertDialog showInputDialog(Context context, int inputType, InputFilter[] inputFilters, CharSequence title, String initValue, InputCallback callback) {
        android.app.AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) {
            builder.setTitle(title);
        }

        // The root of the dialog_inputview layout must be an EditText for this cast.
        EditText editText = (EditText) LayoutInflater.from(context).inflate(R.layout.dialog_inputview, null, false);
        // Given filters replace any set by the layout; null keeps the layout's own.
        if (inputFilters != null) {
            editText.setFilters(inputFilters);
        }
        editText.setInputType(inputType);
        // Set after the filters, so the initial value passes through them too; with a 10-char
        // limit a 15-char value shows its first 10.
        editText.setText(initValue);
        builder.setView(editText);
        // Each button closes the dialog after its listener; closing it any other way, such as with
        // the back key, calls neither callback method.
        builder.setPositiveButton(R.string.ensure, new InputConfirmListener(callback, editText));
        builder.setNegativeButton(R.string.cancel, new InputCancelListener(callback));
        return builder.show();
    }

    /**
     * Result of an input dialog: onInput gets the confirmed text, onCancel follows the cancel
     * button.
     */
    public interface InputCallback {
        void onInput(String text);
        void onCancel();
    }
}
