/*
 * Shows a swipeable row of images from a list of ImageSource items, with a page counter.
 * setAdapterData copies the items into the inner adapter, which hides this view when the list is
 * empty and writes the total. Each page is inflated and given its image URL and click listener,
 * and a page-change listener keeps the current-page text in step.
 */
package com.peltano.it.shennan.activity.ui.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltano.it.shennan.activity.base.BaseView;
import com.peltano.it.shennan.activity.ui.NetImageView;

import java.util.ArrayList;
import java.util.List;

import res.AppResource;

/**
 * 
 * Description: 图片轮播View
 *
 */
public class ImagePagerView<T extends ImageSource> extends BaseView {
	
	private ViewPager pager;
	private TextView currentPageText;
	private TextView totalPageText;
	private ImagePagerAdapter adapter;
	private View.OnClickListener itemClickListener;
	/* package */ViewGroup pagerContainer;
	
	@Override
	public void initView(Context context) {
		View.inflate(context, AppResource.LayoutRes.view_imagepager, this);
		this.pager = (ViewPager) findViewById(AppResource.IdRes.vp_list);
		this.currentPageText = (TextView) findViewById(AppResource.IdRes.curpage);
		this.totalPageText = (TextView) findViewById(AppResource.IdRes.totalpage);
		// The adapter and the image load listener use this field to show or hide the whole widget.
		this.pagerContainer = this;
		this.adapter = new ImagePagerAdapter();
		this.pager.setAdapter(adapter);
		this.pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Positions start at 0 but the counter starts at 1, so page index 2 reads 3.
				currentPageText.setText(String.valueOf(position + 1));
			}
		});
	}
	
	/**
	 * 设置列表data
	 */
	public void setAdapterData(List<T> data) {
		this.adapter.setItems(data);
		// The text is set directly because selecting the page that is already current may not
		// trigger onPageSelected.
		this.pager.setCurrentItem(0);
		this.currentPageText.setText("1");
	}
	
	public ImagePagerView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}
	
	public class ImagePagerAdapter extends PagerAdapter {
		
		/* package */ ImagePagerView	owner = ImagePagerView.this;
		private List<T> items = new ArrayList<T>();
		
		public void setItems(List<T> items) {
			// Items go into the adapter's own list, so later changes to the caller's list are not
			// seen. A null list counts as empty.
			this.items.clear();
			if (items != null) {
				this.items.addAll(items);
			}
			if (items != null && !items.isEmpty()) {
				owner.pagerContainer.setVisibility(View.VISIBLE);
			} else {
				owner.pagerContainer.setVisibility(View.GONE);
			}
			
			owner.totalPageText.setText("/" + getCount());
			notifyDataSetChanged();
		}
		
		@Override
		public int getCount() {
			return items != null ? items.size() : 0;
		}
		
		@Override
		public int getItemPosition(Object object) {
			View view = (View) object;
			int result = POSITION_NONE;
			// A page view's Integer tag is taken as its position. A view without a tag gets
			// POSITION_NONE, so the pager drops and rebuilds it after notifyDataSetChanged.
			if (view != null && view.getTag() != null) {
				result = (Integer)view.getTag();
			}
			return result;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			T item = this.items.get(position);
			// Inflating with the container as root attaches the page and returns the container
			// itself, so the new page is read back as the container's last child.
			LayoutInflater.from(owner.context).inflate(AppResource.LayoutRes.view_imagepager_item, container);
			View view = container.getChildAt(container.getChildCount() - 1);
			bindItem(view, position, item);
			return view;
		}
		
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		private void bindItem(View convertView, int position, T item) {
			NetImageView pagerImage = (NetImageView) convertView.findViewById(AppResource.IdRes.img_pager_item);
			String url = item.getUrl();
			pagerImage.setTag(position);
			pagerImage.setOnClickListener(owner.itemClickListener);
			pagerImage.load(url, new PagerImageLoadListener(this));
		}
	}
}
