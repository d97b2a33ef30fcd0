/*
 * Robolectric tests for the order details screen, opened from a row on the home screen's all tab.
 * The details test checks the displayed fields and goods, then builds the goods screen from
 * order_goodsN extras. The sign-off test submits codes through the manual dialog: a wrong code
 * leaves the screen open with the server's message as a toast. The right code closes it and the
 * order shows up on the home screen's completed tab. Each test gets a freshly built home screen
 * from setUp, and open needs that screen to start the details.
 */
package com.sn.baibu.deliveryman.activity.order;

import static com.sn.baibu.deliveryman.activity.order.OrderTests.find;
import static com.sn.baibu.deliveryman.activity.order.OrderTests.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.appOnTop;
import static testsupport.Ui.await;
import static testsupport.Ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.peltano.it.shennan.activity.order.OrderGoodsCommonViewActivity;
import com.peltano.it.shennan.activity.order.data.OrderCommonInfo;
import com.sn.baibu.deliveryman.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderViewDetailsActivityTest {

    /**
     * The home screen is shared by open and the tab checks, so the completed tab can be watched
     * after the details screen closes.
     */
    private OrderViewActivity home;

    @Before
    public void setUp() {
        login("courier01", "123456");
        appOnTop(OrderViewActivity.class);
        home = Robolectric.buildActivity(OrderViewActivity.class).setup().get();
    }

    @Test
    public void aRowOpensTheDetailsWithTheOrdersFieldsAndGoods() throws Exception {
        // O10003 is an order on the completed list, so every field here is checked for an order in
        // state F.
        OrderViewDetailsActivity details = open("O10003");
        assertEquals("已完成", text(details, R.id.tv_order_status));
        assertEquals("20240428001", text(details, R.id.tv_ordercode));
        assertEquals("街角便利店", text(details, R.id.tv_sellername));
        assertEquals("货到付款", text(details, R.id.tv_order_payway));
        assertEquals("送货上门", text(details, R.id.tv_order_deliveryway));
        assertEquals("WEB", text(details, R.id.tv_orderfrom));
        assertEquals("¥16.00", text(details, R.id.tv_order_price));
        assertEquals("¥21.00", text(details, R.id.tv_amount));
        // Only the end of the address is checked, after waiting for the field to be filled.
        await(() -> text(details, R.id.tv_delivery_address).endsWith("深圳市深南大道 8 号"));
        assertEquals("赵磊", text(details, R.id.tv_delivery_name));
        ListView goods = details.findViewById(R.id.lv_ordergoods_listview);
        assertEquals("鲜牛奶", ((TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.tv_goodsname)).getText().toString());

        // The goods screen lists the goods handed to it as order_goods0..n.
        OrderCommonInfo order = details.orderInfo;
        // The goods screen gets one extra per goods item, keyed by index. Two goods give
        // order_goods0 and order_goods1.
        Intent intent = new Intent(home, OrderGoodsCommonViewActivity.class);
        for (int i = 0; i < order.OrderGoods.size(); i++) {
            intent.putExtra("order_goods" + i, order.OrderGoods.get(i));
        }
        OrderGoodsCommonViewActivity goodsScreen = Robolectric.buildActivity(OrderGoodsCommonViewActivity.class, intent).setup().get();
        ListView list = goodsScreen.findViewById(R.id.listview);
        // The goods screen must show exactly one row per extra passed in.
        assertEquals(order.OrderGoods.size(), list.getAdapter().getCount());
        assertEquals("x2", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_goodsquantity)).getText().toString());
    }

    @Test
    public void aTypedCodeSignsTheOrderAndAWrongOneShowsTheServersMessage() throws Exception {
        OrderViewDetailsActivity details = open("O10002");
        type(details, "WRONG");
        await(() -> "签收码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code must not close the details screen.
        assertFalse(details.isFinishing());

        type(details, "SN10002");
        // A rejected code leaves the screen open, so finishing is the sign that the code was
        // accepted.
        await(details::isFinishing);
        ListView complete = tab(home, 2);
        // The home screen is still alive, and its completed tab must pick up the newly signed
        // order.
        await(() -> find(complete, "O10002") >= 0);
    }

    /** Clicks the order's goods strip on the "all" tab and starts the details screen it asks for. */
    private OrderViewDetailsActivity open(String orderPK) throws Exception {
        ListView all = tab(home, 0);
        await(() -> find(all, orderPK) >= 0);
        // The click goes to the goods strip, not the whole row. The test expects that strip to be
        // what starts the details screen.
        all.getAdapter().getView(find(all, orderPK), null, all).findViewById(R.id.ll_goods_container).performClick();
        // The shadow only records the start request. The details activity is built from that same
        // intent, so it receives exactly the extras the list put in.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(orderPK, ((OrderCommonInfo) intent.getSerializableExtra("order")).OrderPK);
        return Robolectric.buildActivity(OrderViewDetailsActivity.class, intent).setup().get();
    }

    /** Types the code into the details screen's manual sign-off dialog. */
    private static void type(OrderViewDetailsActivity details, String code) {
        // Clicking btn_ordercancel is what opens the sign-off dialog here.
        details.findViewById(R.id.btn_ordercancel).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        // The positive button submits the code typed into the dialog's text field.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
