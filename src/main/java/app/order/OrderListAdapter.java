/*
 * Adapter that shows one row per order, with seller, status, amount, up to four goods thumbnails
 * and an optional action button. getView stores the order on the seller-name view and the holder
 * on the button and goods area, so the shared OrderItemClickListener can find the order when
 * either is clicked. The action listener supplies the button label and receives both kinds of
 * click.
 */
package app.order;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.peltano.it.shennan.activity.order.data.OrderCommonInfo;
import com.peltano.it.shennan.activity.ui.NetImageView;

import app.base.BaseListAdapter;
import res.AppResource.IdRes;
import res.AppResource.LayoutRes;
import res.AppResource.StringRes;
import config.ApiConfig;

public class OrderListAdapter extends BaseListAdapter<OrderCommonInfo> {
    /**
     * Row child views, looked up once per inflated row and kept in the row's tag.
     */
    final class OrderViewHolder {
        TextView  sellerName;
        TextView  status;

        View goodsContainer;
        NetImageView[] goodsImages;
        TextView moreGoodsLabel;

        TextView  amount;
        Button submitButton;

        private OrderViewHolder() {
        }
    }

    /**
     * One listener instance serves every row; it tells rows apart by the tags set in getView.
     */
    private View.OnClickListener clickListener = new OrderItemClickListener(this);

    OrderActionListener listener;

    public OrderListAdapter(Context context, OrderActionListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Called by OrderItemClickListener when the goods area is clicked.
     */
    void forwardOrderClick(OrderCommonInfo order) {
        listener.onOrderClick(order);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new OrderViewHolder();
            convertView = inflater.inflate(LayoutRes.orderview_item, null);

            viewHolder.sellerName = (TextView)convertView.findViewById(IdRes.tv_sellername);
            viewHolder.status = (TextView)convertView.findViewById(IdRes.tv_state);

            viewHolder.goodsContainer = convertView.findViewById(IdRes.ll_goods_container);
            // The array size sets the thumbnail limit used below and matches the four image ids
            // looked up.
            viewHolder.goodsImages = new NetImageView[4];
            viewHolder.goodsImages[0] = (NetImageView)convertView.findViewById(IdRes.iv_ordergoods_img0);
            viewHolder.goodsImages[1] = (NetImageView)convertView.findViewById(IdRes.iv_ordergoods_img1);
            viewHolder.goodsImages[2] = (NetImageView)convertView.findViewById(IdRes.iv_ordergoods_img2);
            viewHolder.goodsImages[3] = (NetImageView)convertView.findViewById(IdRes.iv_ordergoods_img3);
            viewHolder.moreGoodsLabel = (TextView)convertView.findViewById(IdRes.tv_ordergoods_img_more);

            viewHolder.amount = (TextView)convertView.findViewById(IdRes.tv_amount);
            viewHolder.submitButton = (Button)convertView.findViewById(IdRes.btn_submit);

            convertView.setTag(viewHolder);
        }else{
            viewHolder = (OrderViewHolder)convertView.getTag();
        }

        OrderCommonInfo o = items.get(position);
        // Tags are set on every bind, not only at inflation, because a recycled row now shows a
        // different order.
        viewHolder.sellerName.setTag(o);
        viewHolder.submitButton.setTag(viewHolder);
        viewHolder.goodsContainer.setTag(viewHolder);


        viewHolder.sellerName.setText(o.SellerName);
        viewHolder.status.setText(ApiConfig.getStatusName(context, o.Status));
        viewHolder.amount.setText(String.format(context.getString(StringRes.price),o.Amount));

        int maxImgCount = viewHolder.goodsImages.length;
        // Shows one thumbnail per goods entry up to four; e.g. with 2 goods, slots 0 and 1 are
        // shown and slots 2 and 3 are hidden by the next loop.
        for (int i = 0; i < maxImgCount && i < o.OrderGoods.size(); ++i) {
            viewHolder.goodsImages[i].setVisibility(View.VISIBLE);
            viewHolder.goodsImages[i].setImage(o.OrderGoods.get(i).GoodsSmallImageUrl);
        }
        // Starts at the goods count, so with four or more goods this loop does nothing.
        for (int i = o.OrderGoods.size(); i < maxImgCount; ++i) {
            viewHolder.goodsImages[i].setVisibility(View.GONE);
        }
        // The extra label appears only when goods exceed the four slots, e.g. five goods.
        if (o.OrderGoods.size() > maxImgCount) {
            viewHolder.moreGoodsLabel.setVisibility(View.VISIBLE);
        } else{
            viewHolder.moreGoodsLabel.setVisibility(View.GONE);
        }

        // A null label hides the button for this order.
        String submitBtnLabel = listener.getButtonLabel(o);
        if (submitBtnLabel == null) {
            viewHolder.submitButton.setVisibility(View.GONE);
        } else {
            viewHolder.submitButton.setVisibility(View.VISIBLE);
            viewHolder.submitButton.setText(submitBtnLabel);
        }

        viewHolder.submitButton.setOnClickListener(clickListener);
        viewHolder.goodsContainer.setOnClickListener(clickListener);

        return convertView;
    }
}
