package com.peltano.it.shennan.activity.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.peltano.it.shennan.common.imageloader.core.ImageLoader;

/**
 * html中的图片获取器
 *
 */
public class HtmlImageGetter implements Html.ImageGetter {

    Drawable drawable;
    Context context;

    public HtmlImageGetter(Context context, Drawable image) {
        this.drawable = image;
        this.context = context;
    }

    /**
     * Html.ImageGetter must return a drawable at once, so a placeholder is returned and its
     * content is swapped when the image arrives. context must be an Activity, as FullWidthDrawable
     * requires.
     */
    @Override
    public Drawable getDrawable(String source) {
        FullWidthDrawable d = new FullWidthDrawable(context, drawable);
        ImageLoader.getInstance().loadImage(source,new HtmlImageLoadListener(this, d));
        return d;
    }
}
