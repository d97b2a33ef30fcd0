/*
 * Supplies images to Html text: each image source gets a new FullWidthDrawable showing the given
 * initial image, returned at once, while ImageLoader fetches the source in the background and
 * HtmlImageLoadListener later swaps in the bitmap and invalidates view.
 */
package com.peltano.it.shennan.activity.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;

import com.peltano.it.shennan.common.imageloader.core.ImageLoader;

/**
 * html中的图片获取器
 *
 */
public class HtmlImageGetter implements Html.ImageGetter {

    Drawable drawable;
    Context context;
    /** The view that shows the text, redrawn when an image arrives */
    View view;

    public HtmlImageGetter(Context context, Drawable image, View view) {
        this.drawable = image;
        this.context = context;
        this.view = view;
    }

    @Override
    public Drawable getDrawable(String source) {
        // A new placeholder per call, so several images in one text load and update independently.
        FullWidthDrawable placeholder = new FullWidthDrawable(context, drawable);
        ImageLoader.getInstance().loadImage(source,new HtmlImageLoadListener(this, placeholder));
        return placeholder;
    }
}
