/*
 * Adapter that shows order goods, one row per entry, caching a view holder in each row view's tag.
 * setGoods replaces the whole list and triggers a redraw. getView inflates a row only when no
 * recycled view is given, then fills the image, name, code, price, amount and quantity from the
 * entry at that position.
 */
package app.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.peltano.it.shennan.activity.order.data.OrderCommonInfo.OrderGoodsCommonInfo;
import com.peltano.it.shennan.activity.ui.NetImageView;

import java.util.ArrayList;
import java.util.List;

import res.AppResource.IdRes;
import res.AppResource.LayoutRes;
import res.AppResource.StringRes;

public class GoodsListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<OrderGoodsCommonInfo> goods;

    public GoodsListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        goods = new ArrayList<OrderGoodsCommonInfo>();
    }

    /**
     * Replaces the content rather than appending; passing null leaves the list empty.
     */
    public void setGoods(List<OrderGoodsCommonInfo> data) {
        goods.clear();
        if (data != null) {
            goods.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    /**
     * Unlike the base adapter's getItem, this throws IndexOutOfBoundsException for a position
     * outside the list.
     */
    public OrderGoodsCommonInfo getGoodsAt(int position) {
        return goods.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getGoodsAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new GoodsViewHolder();
            // Inflated with a null parent, so the row is not attached here; the list view attaches
            // the returned view.
            convertView = inflater.inflate(LayoutRes.orderview_goods_item, null);

            viewHolder.image = (NetImageView)convertView.findViewById(IdRes.iv_goodsimg);
            viewHolder.name = (TextView)convertView.findViewById(IdRes.tv_goodsname);
            viewHolder.modelSize = (TextView)convertView.findViewById(IdRes.tv_goodsmodelsize);
            viewHolder.price = (TextView)convertView.findViewById(IdRes.tv_goodsprice);
            viewHolder.amount = (TextView)convertView.findViewById(IdRes.tv_goodsamount);
            viewHolder.quantity = (TextView)convertView.findViewById(IdRes.tv_goodsquantity);

            // Storing the holder lets a recycled row skip the findViewById lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (GoodsViewHolder)convertView.getTag();
        }

        OrderGoodsCommonInfo o = goods.get(position);

        viewHolder.image.setImage(o.GoodsSmallImageUrl);
        viewHolder.name.setText(o.GoodsName);
        viewHolder.modelSize.setText(o.Code);
        // Price and Amount both go through the same price format string from resources.
        viewHolder.price.setText(String.format(context.getString(StringRes.price), o.Price));
        viewHolder.amount.setText(String.format(context.getString(StringRes.price), o.Amount));
        // Quantity is prefixed with x, e.g. 3 becomes x3.
        viewHolder.quantity.setText(String.format("x%s", o.Quantity));

        return convertView;
    }

    /**
     * Holds a row's child views once they have been looked up.
     */
    private final class GoodsViewHolder{
        NetImageView image;
        TextView name;
        TextView modelSize;
        TextView price;
        TextView amount;
        TextView  quantity;
    }

}
