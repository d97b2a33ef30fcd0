/*
 * Long-press handler for NetImageView: while an image is loading or no url is set it defers to the
 * view's own long-click listener; otherwise it asks ImageLoader to display the view's url again
 * with its display options and loading listener.
 */
package com.peltano.it.shennan.activity.ui;

import android.view.View;

import com.peltano.it.shennan.common.imageloader.core.ImageLoader;

import imageview.ImageViewWrapper;

class NetImageLongClickListener implements View.OnLongClickListener {
        final NetImageView view;

        NetImageLongClickListener(NetImageView view) {
            this.view = view;
        }

        @Override
        public boolean onLongClick(View v) {
            boolean handled = false;
            if (view.loading || view.url == null) {
                if (this.view.longClickListener != null) {
                    handled = this.view.longClickListener.onLongClick(v);
                }
            } else {
                ImageLoader.getInstance().displayImage(
                    view.url,
                    false,
                    new ImageViewWrapper(view),
                    view.displayOptions,
                    view.loadingListener, null);
                // Consumed here, so the view's own long-click listener is not called when a reload
                // starts.
                handled = true;
            }

            return handled;
        }
    }
