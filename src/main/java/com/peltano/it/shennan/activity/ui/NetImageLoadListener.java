/*
 * Relays ImageLoader events for one NetImageView: it keeps the view's loading flag, draws a
 * finished bitmap or a cancel image only when the event's address is still the view's url, and
 * then passes each event on to the view's callback. The view's fields are reached through
 * this.view because each method's view parameter hides the field.
 */
package com.peltano.it.shennan.activity.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.peltano.it.shennan.common.imageloader.core.assist.FailReason;

import loader.ImageLoadingListener;
import util.StringUtils;

/**
 * The start sets the view's loading flag and every other event clears it; each is then passed on
 * to the view's callback, if one is set.
 */
class NetImageLoadListener implements ImageLoadingListener {
        final NetImageView view;

        NetImageLoadListener(NetImageView view) {
            this.view = view;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            this.view.loading = true;
            if (this.view.callback != null) {
                this.view.callback.onLoadingStarted(imageUri, view);
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            this.view.loading = false;
            if (this.view.callback != null) {
                this.view.callback.onLoadingFailed(imageUri, view, failReason);
            }
        }

        @Override
        public void onLoadingComplete(String imageUri,
                                      View view,
                                      Bitmap loadedImage) {

            // The url check drops results for an address the view no longer shows, such as a
            // recycled list item moved from address A to B before A finished; the callback still
            // hears of A.
            if (loadedImage != null && StringUtils.equals(imageUri, this.view.url)) {
                this.view.applyBitmap(loadedImage);
            }

            this.view.loading = false;

            if (this.view.callback != null) {
                this.view.callback.onLoadingComplete(imageUri, view, loadedImage);
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            // On cancel the view shows poorFlowImage, or the static default image when that is
            // null, again only for its current url.
            if (StringUtils.equals(imageUri, this.view.url)) {
                if (this.view.poorFlowImage != null) {
                    this.view.setImageDrawable(this.view.poorFlowImage);
                } else {
                    this.view.setImageResource(NetImageView.poorFlowDefaultImage);
                }
            }

            this.view.loading = false;

            if (this.view.callback != null) {
                this.view.callback.onLoadingCancelled(imageUri, view);
            }
        }
    }
