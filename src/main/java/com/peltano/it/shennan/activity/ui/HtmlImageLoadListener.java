package com.peltano.it.shennan.activity.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.peltano.it.shennan.common.imageloader.core.assist.FailReason;

import loader.ImageLoadingListener;

class HtmlImageLoadListener implements ImageLoadingListener {
    final HtmlImageGetter getter;

    private final FullWidthDrawable placeholder;

    HtmlImageLoadListener(HtmlImageGetter getter, FullWidthDrawable placeholder) {
        this.getter = getter;
        this.placeholder = placeholder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    /**
     * Failure, start and cancel leave the placeholder image in place.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    /**
     * Replaces the placeholder's content with the bitmap, sized to the placeholder bounds so the
     * layout built from those bounds still fits, and redraws the text's view. A null bitmap keeps
     * the initial image.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            placeholder.content = new BitmapDrawable(null, loadedImage);
            placeholder.content.setBounds(placeholder.getBounds());
            getter.view.invalidate();
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
