/*
 * Sets ellipsized text on a TextView, at once if it has a width or after its first layout if not.
 */
package com.peltano.it.shennan.activity.ui;

import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.widget.TextView;

public class TextViewUtils {
    /**
     * 如果view的宽度已经计算，将指定的文本按照指定的truncateAt规则截取后赋值给view，当截取不合适时，请先预留
     * padding。
     * 如果view的宽度未计算，将在布局完成后再截取并设置文本。
     * @param view 接受text的view，必须
     * @param text 如果null则直接返回
     * @param truncateAt 省略方向，如果null则直接返回
     */
    public static void setEllipsizedText(TextView view, String text, TruncateAt truncateAt) {
        if (view != null && text != null && truncateAt != null) {
            // A width of 0 means the view is not laid out yet; ellipsizing to 0 would cut the text
            // away, so an EllipsizeLayoutListener does it once the width is known.
            if (view.getWidth() == 0) {
                // owner not layout, await
                EllipsizeLayoutListener listener = new EllipsizeLayoutListener(view, text, truncateAt);
                view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
            } else {
                // Cut to fit the whole view width measured with the view's own paint.
                CharSequence ellipsizedText = TextUtils.ellipsize(text, view.getPaint(), view.getWidth(), truncateAt);
                view.setText(ellipsizedText);
            }
        }
    }
}
