/*
 * Feeds a message's attached images into a grid, one NetImageView per image, reusing recycled rows
 * through a holder kept in the view's tag. Each image view carries its position as its tag, so the
 * shared ImageGridClickListener can tell which image was tapped. Every touch on an image first
 * tells the SquareActionListener to dismiss the reply input.
 */
package com.peltano.it.shennan.activity.square.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import res.AppResource;

import com.peltano.it.shennan.activity.ui.NetImageView;
import com.peltano.it.shennan.model.square.SquareAttachedImage;

import java.util.List;

/**
 * 
 * ListView中的图片适配器
 * 
 */
public class ImageGridAdapter extends BaseAdapter {

	List<SquareAttachedImage> images;
	Context context;
	private LayoutInflater inflater;
	private View.OnTouchListener touchListener = new ImageTouchListener(this);
	private View.OnClickListener clickListener = new ImageGridClickListener(this);
	SquareActionListener listener;

	public ImageGridAdapter(Context context, SquareActionListener listener) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.listener = listener;
	}

	public void setImages(List<SquareAttachedImage> images) {
		// Compares by reference, so passing the same list object again skips the refresh even if
		// its contents changed.
		if (this.images != images) {
			this.images = images;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return (images == null) ? 0 : images.size();
	}

	@Override
	public Object getItem(int position) {
		return (images == null) ? null : images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageViewHolder holder = null;
		if (convertView == null) {
			holder = new ImageViewHolder();
			// Inflated with no parent, so the item layout's own root layout parameters are not
			// applied.
			convertView = inflater.inflate(AppResource.LayoutRes.square_message_grid_image_item, null);
			NetImageView image = (NetImageView) convertView.findViewById(AppResource.IdRes.message_img_item);
			holder.imageView = image;
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}

		if (images != null) {
			SquareAttachedImage image = images.get(position);
			holder.imageView.setImageAfterMeasure(image);
		}

		holder.imageView.setOnTouchListener(touchListener);
		holder.imageView.setOnClickListener(clickListener);
		// The position tag is set on every bind because a recycled image view still carries the
		// tag of its earlier row.
		holder.imageView.setTag(position);
		return convertView;
	}

	private final class ImageViewHolder {
		NetImageView imageView;
	}

}
