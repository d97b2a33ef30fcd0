/*
 * Single click handler for every order row's button and goods area: it reads the row holder from
 * the clicked view's tag and the order from the holder's seller-name tag, then routes the order to
 * the button or order callback.
 */
package app.order;

import android.view.View;

import com.peltano.it.shennan.activity.order.data.OrderCommonInfo;

class OrderItemClickListener implements View.OnClickListener {
    final OrderListAdapter owner;

    OrderItemClickListener(OrderListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag == null || !(tag instanceof OrderListAdapter.OrderViewHolder)) {
            return;
        }
        OrderListAdapter.OrderViewHolder holder = (OrderListAdapter.OrderViewHolder)tag;
        OrderCommonInfo order = (OrderCommonInfo)holder.sellerName.getTag();
        if (v == holder.submitButton) {
            owner.listener.onButtonClick(order);
        } else if (v == holder.goodsContainer) {
            owner.forwardOrderClick(order);
        }
    }
}
