/*
 * Handles taps on a photo cell's image: the camera cell, marked by an empty path, asks the
 * listener to open the camera, and any other cell toggles its check box and applies the change
 * through onItemChecked.
 */
package app.photo;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
    final PhotoSelectorAdapter owner;

    PhotoClickListener(PhotoSelectorAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        PhotoSelectorAdapter.PhotoViewHolder holder = (PhotoSelectorAdapter.PhotoViewHolder)v.getTag();
        if (holder == null) {
            return;
        }

        PhotoSelectorAdapter.PhotoItem item = (PhotoSelectorAdapter.PhotoItem)holder.checkBox.getTag();
        if (item == null) {
            return;
        }

        if ("".equals(item.path)) {
            owner.listener.onCameraClick();
        } else {
            boolean newChecked = !holder.checkBox.isChecked();
            // The check listener is detached while toggling so onItemChecked runs once, not twice,
            // and is reattached afterwards.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(newChecked);

            owner.onItemChecked(holder.checkBox, newChecked);

            holder.checkBox.setOnCheckedChangeListener(owner.checkListener);
        }
    }
}
