/*
 * Grid adapter for picking photos, holding a camera entry with an empty path first, followed by
 * photos added with addPhotos. Selection state lives in each PhotoItem's checked flag. A check
 * change, whether from the check box via CheckChangeListener or from tapping the image via
 * PhotoClickListener, goes through onItemChecked, which recounts selections and undoes the change
 * when the count would exceed maxCount. collectChecked copies the selected items out, and reset
 * returns to only the camera entry.
 */
package app.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.peltano.it.shennan.activity.ui.NetImageView;
import com.peltano.it.shennan.activity.ui.UIUtil;

import java.util.ArrayList;
import java.util.List;

import res.AppResource.DrawableRes;
import res.AppResource.IdRes;
import res.AppResource.LayoutRes;
import res.AppResource.StringRes;

public class PhotoSelectorAdapter extends BaseAdapter {
    /**
     * Grid entry; an empty path marks the camera entry and checked records selection.
     */
    public static final class PhotoItem {
        public String path;
        boolean checked;

        public PhotoItem() {
        }

        public PhotoItem(String path, boolean checked) {
            super();
            this.path = path;
            this.checked = checked;
        }
    }

    final class PhotoViewHolder {
        NetImageView image;
        CheckBox checkBox;

        private PhotoViewHolder() {
        }
    }

    public static interface OnPhotoActionListener {
        public void onCameraClick();

        /**
         * count: number of selected photo
         */
        public void onSelectionChanged(int count);
    }

    private Context context;
    private LayoutInflater inflater;
    OnPhotoActionListener listener;

    private List<PhotoItem> photos;
    /**
     * Selection limit; at 1 or less the check boxes are hidden, though image taps still toggle
     * selection.
     */
    private int maxCount;

    public PhotoSelectorAdapter(Context context, OnPhotoActionListener listener, int maxCount) {
        super();
        this.context = context;
        this.listener = listener;
        this.maxCount = maxCount;

        inflater = LayoutInflater.from(context);

        photos = new ArrayList<PhotoItem>();
        // The camera entry is added first so it occupies position 0.
        photos.add(new PhotoItem("", false));
    }

    CompoundButton.OnCheckedChangeListener checkListener = new CheckChangeListener(this);

    private View.OnClickListener clickListener = new PhotoClickListener(this);

    /**
     * Applies a check change to the tagged photo; reverts it when the selection limit is exceeded
     */
    final void onItemChecked(CompoundButton buttonView, boolean isChecked) {
        // The item comes from the check box tag set in getView, so the change applies to the row
        // currently bound.
        PhotoItem item = (PhotoItem)buttonView.getTag();
        if (item == null) {
            return;
        }

        item.checked = isChecked;
        int count = countChecked();
        // E.g. with maxCount 3 and three items checked, checking a fourth gives count 4, so that
        // item is unchecked again and the listener is not told.
        if (count > maxCount) {
            UIUtil.showToast(context, String.format(
                    context.getString(StringRes.photoselector_dialog_limit),maxCount), false);

            item.checked = false;
            // The listener is detached so unchecking the box does not call this method again.
            buttonView.setOnCheckedChangeListener(null);
            buttonView.setChecked(false);
            buttonView.setOnCheckedChangeListener(checkListener);
        } else {
            listener.onSelectionChanged(count);
        }
    }

    public void addPhotos(List<PhotoItem> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        photos.addAll(data);
        notifyDataSetChanged();
    }

    public void reset() {
        photos.clear();
        photos.add(new PhotoItem("", false));
        notifyDataSetChanged();
    }

    /**
     * Appends selected items to dest in list order without clearing it first.
     */
    public void collectChecked(List<PhotoItem> dest) {
        for (PhotoItem i : photos) {
            if (i.checked) {
                dest.add(i);
            }
        }
    }

    /**
     * Traverse photos to find checked number
     */
    private int countChecked() {
        // Runs on every check change, so each change costs a full pass over the list.
        int result = 0;
        for (PhotoItem i : photos) {
            if (i.checked) {
                ++result;
            }
        }
        return result;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhotoViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new PhotoViewHolder();
            convertView = inflater.inflate(LayoutRes.photoselector_item, null);

            viewHolder.image = (NetImageView)convertView.findViewById(IdRes.iv_image);
            viewHolder.checkBox = (CheckBox)convertView.findViewById(IdRes.cb_check);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (PhotoViewHolder)convertView.getTag();
        }

        PhotoItem photo = photos.get(position);
        // Listeners are removed before binding so setChecked on a recycled view does not report a
        // change for the new item.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.image.setOnClickListener(null);
        if ("".equals(photo.path)) {
            // The camera entry gets the camera drawable and no check box.
            viewHolder.image.setImage(context.getResources().getDrawable(DrawableRes.android_camera));
            viewHolder.checkBox.setVisibility(View.GONE);
        } else {
            viewHolder.image.setImageAfterMeasure(photo.path);
            if (maxCount <= 1) {
                viewHolder.checkBox.setVisibility(View.GONE);
            } else {
                viewHolder.checkBox.setVisibility(View.VISIBLE);
            }
            viewHolder.checkBox.setChecked(photo.checked);
        }
        viewHolder.checkBox.setOnCheckedChangeListener(checkListener);

        viewHolder.image.setOnClickListener(clickListener);

        // Tags are rebound every time so the listeners see this position's item and holder.
        viewHolder.checkBox.setTag(photo);
        viewHolder.image.setTag(viewHolder);

        return convertView;
    }

}
