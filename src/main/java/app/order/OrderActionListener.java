/*
 * Callbacks OrderListAdapter uses to label each order's button, hiding it on null, and to report
 * button and goods clicks.
 */
package app.order;

import com.peltano.it.shennan.activity.order.data.OrderCommonInfo;

public interface OrderActionListener {
    /**
     * @return null if button not needed
     */
    public String getButtonLabel(OrderCommonInfo order);

    public void onButtonClick(OrderCommonInfo order);

    public void onOrderClick(OrderCommonInfo order);
}
