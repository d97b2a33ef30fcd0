/*
 * Reports an ImageView's size to the image loader, using the measured size whenever the wrapped
 * width or height is zero or less.
 */
package com.peltano.it.shennan.activity.ui;

import android.widget.ImageView;

import imageview.ImageViewWrapper;

/**
 * 当视图尚未得到宽高时，使用其测量后的宽高
 */
public class FallbackSizeImageViewAware extends ImageViewWrapper
{

    public FallbackSizeImageViewAware(ImageView imageView)
    {
        super(imageView);
    }

    @Override
    public int getWidth()
    {
        ImageView imageView = getImageView();
        int width = super.getWidth();

        // The measured width can itself still be 0 if the view has not been measured yet.
        return width <= 0 ? imageView.getMeasuredWidth() : width;
    }

    @Override
    public int getHeight()
    {
        ImageView imageView = getImageView();
        int height = super.getHeight();

        return height <= 0 ? imageView.getMeasuredHeight() : height;
    }
}
