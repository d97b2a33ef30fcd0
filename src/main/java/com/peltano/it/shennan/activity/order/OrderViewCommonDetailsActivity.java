/*
 * Abstract base screen for one order's details. initLoadingView finds every view, reads the
 * OrderCommonInfo extra "order", attaches an empty goods adapter and calls bindOrderInfo.
 * bindOrderInfo fills the text fields and hides rows that have nothing to show. When the delivery
 * way calls for a recipient, it starts an asynchronous city map load: SessionManager calls
 * CityMapLoadCallback, which runs ShowDetailsTask on the UI thread, which calls onResult and
 * setRecipient here. Subclasses supply the bottom bar and the confirm and cancel actions.
 */
package com.peltano.it.shennan.activity.order;

import session.SessionManager;

import util.StringUtils;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import app.order.GoodsListAdapter;

import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.order.data.OrderCommonInfo;
import com.peltano.it.shennan.app.AppLog;

import java.io.Serializable;

import config.ApiConfig;
import res.AppResource;

public abstract class OrderViewCommonDetailsActivity extends BaseActivity {

    /**
     * Created in initLoadingView. bindGoods dereferences it, so goods can only be bound after that
     * method has run.
     */
    protected GoodsListAdapter goodsAdapter;

    protected TextView statusText;
    protected TextView orderCodeText;
    protected View deliveryContainer;
    protected TextView deliveryNameText;
    protected TextView deliveryPhoneText;
    protected TextView deliveryAddressText;
    protected TextView sellerNameText;
    protected ListView goodsListView;
    protected View payWayContainer;
    protected TextView payWayText;
    protected View deliveryWayContainer;
    protected TextView deliveryWayText;
    protected View timeConsumingContainer;
    protected TextView timeConsumingText;
    protected View orderFromContainer;
    protected TextView orderFromText;
    protected View invoiceContainer;
    protected TextView invoiceText;
    protected View invoiceTitleContainer;
    protected TextView invoiceTitleText;
    protected View postScriptContainer;
    protected TextView postScriptText;
    protected TextView priceText;
    protected TextView deliveryFeeText;
    protected TextView amountText;
    protected View createTimeContainer;
    protected TextView createTimeText;
    protected View modifyTimeContainer;
    protected TextView modifyTimeText;

    /**
     * Looked up here but never changed in this class. Subclasses set them up in updateBottomBar.
     */
    protected Button ensureButton, cancelButton;
    protected View bottomContainer;

    /**
     * Public so ShowDetailsTask can read the recipient fields. It is null when the "order" extra
     * is missing or is not an OrderCommonInfo.
     */
    public OrderCommonInfo orderInfo;

    protected void bindGoods() {
        if (orderInfo != null) {
            goodsAdapter.setGoods(orderInfo.OrderGoods);
        }
    }

    /**
     * The null guard matters because ShowDetailsTask dereferences orderInfo without checking.
     * showProgress here is paired with the onResult call that ShowDetailsTask makes once the map
     * arrives.
     */
    protected void loadDeliveryInfo() {
        if (orderInfo != null) {
            showProgress();
            SessionManager.loadCityMap(new CityMapLoadCallback(this));
        }
    }

    @Override
    protected int getLayoutId() {
        return AppResource.LayoutRes.orderview_details_activity;
    }

    @Override
    protected String getTitleText() {
        return getString(AppResource.StringRes.title_orderview_details);
    }

    @Override
    protected void initLoadingView() {
        // The order matters: base setup, then view lookups, then the extra, then the adapter.
        // bindOrderInfo runs last because it touches all of these.
        super.initLoadingView();

        statusText = (TextView) findViewById(AppResource.IdRes.tv_order_status);
        orderCodeText = (TextView) findViewById(AppResource.IdRes.tv_ordercode);
        deliveryContainer = findViewById(AppResource.IdRes.ll_delivery_container);
        deliveryNameText = (TextView) findViewById(AppResource.IdRes.tv_delivery_name);
        deliveryPhoneText = (TextView) findViewById(AppResource.IdRes.tv_delivery_phone);
        deliveryAddressText = (TextView) findViewById(AppResource.IdRes.tv_delivery_address);
        sellerNameText = (TextView) findViewById(AppResource.IdRes.tv_sellername);
        goodsListView = (ListView) findViewById(AppResource.IdRes.lv_ordergoods_listview);
        payWayContainer = findViewById(AppResource.IdRes.ll_order_payway_container);
        payWayText = (TextView) findViewById(AppResource.IdRes.tv_order_payway);
        deliveryWayContainer = findViewById(AppResource.IdRes.ll_order_deliveryway_container);
        deliveryWayText = (TextView) findViewById(AppResource.IdRes.tv_order_deliveryway);
        timeConsumingContainer = findViewById(AppResource.IdRes.ll_deliverytimeconsuming_container);
        timeConsumingText = (TextView) findViewById(AppResource.IdRes.tv_deliverytimeconsuming);
        orderFromContainer = findViewById(AppResource.IdRes.ll_orderfrom_container);
        orderFromText = (TextView) findViewById(AppResource.IdRes.tv_orderfrom);
        invoiceContainer = findViewById(AppResource.IdRes.ll_orderinvoice_container);
        invoiceText = (TextView) findViewById(AppResource.IdRes.tv_orderinvoice);
        invoiceTitleContainer = findViewById(AppResource.IdRes.ll_invoicetitle_container);
        invoiceTitleText = (TextView) findViewById(AppResource.IdRes.tv_invoicetitle);
        postScriptContainer = findViewById(AppResource.IdRes.ll_postscript_container);
        postScriptText = (TextView) findViewById(AppResource.IdRes.tv_postscript);
        priceText = (TextView) findViewById(AppResource.IdRes.tv_order_price);
        deliveryFeeText = (TextView) findViewById(AppResource.IdRes.tv_deliveryfee);
        amountText = (TextView) findViewById(AppResource.IdRes.tv_amount);
        createTimeContainer = findViewById(AppResource.IdRes.rl_newtime_container);
        createTimeText = (TextView) findViewById(AppResource.IdRes.tv_create_time);
        modifyTimeContainer = findViewById(AppResource.IdRes.rl_modifytime_container);
        modifyTimeText = (TextView) findViewById(AppResource.IdRes.tv_modify_time);
        ensureButton = (Button) findViewById(AppResource.IdRes.btn_orderensure);
        cancelButton = (Button) findViewById(AppResource.IdRes.btn_ordercancel);
        bottomContainer = findViewById(AppResource.IdRes.in_bottom_container);

        Intent intent = getIntent();
        Serializable serializableExtra = intent.getSerializableExtra("order");
        // A missing extra and an extra of another type both leave orderInfo null, and the screen
        // then shows the invalid-order text.
        if (serializableExtra != null && serializableExtra instanceof OrderCommonInfo) {
            orderInfo = (OrderCommonInfo) serializableExtra;
        } else {
            orderInfo = null;
        }

        // The adapter is attached empty. bindOrderInfo fills it through bindGoods only when the
        // order is valid.
        goodsAdapter = new GoodsListAdapter(this);
        goodsListView.setAdapter(goodsAdapter);

        bindOrderInfo();
    }

    /**
     * Fills every detail view from orderInfo and shows or hides each optional row. It ends with
     * updateBottomBar and bindGoods.
     */
    protected void bindOrderInfo() {
        if (orderInfo == null) {
            // For an invalid order, only the status and code texts change. Other views keep their
            // layout state, and neither updateBottomBar nor bindGoods runs.
            statusText.setText(getString(AppResource.StringRes.order_invalid));
            orderCodeText.setText(getString(AppResource.StringRes.order_invalid));
        } else {
            statusText.setText(ApiConfig.getStatusName(activity, orderInfo.Status));
            orderCodeText.setText(orderInfo.OrderCode);
            sellerNameText.setText(orderInfo.SellerName);

            String deliveryWay = ApiConfig.getDeliveryWayName(activity, orderInfo.DeliveryWay, null);
            // A null name hides the delivery way, recipient and time-consuming rows together, and
            // no city map load starts.
            if (deliveryWay == null) {
                deliveryWayContainer.setVisibility(View.GONE);
                deliveryContainer.setVisibility(View.GONE);
                timeConsumingContainer.setVisibility(View.GONE);
            } else {
                deliveryWayContainer.setVisibility(View.VISIBLE);
                deliveryWayText.setText(deliveryWay);
                // The way "B" shows its name but hides the recipient and time rows and skips the
                // map load. Every other named way shows the recipient row and starts
                // loadDeliveryInfo.
                if (orderInfo.DeliveryWay.equals("B")) {
                    deliveryContainer.setVisibility(View.GONE);
                    timeConsumingContainer.setVisibility(View.GONE);
                } else {
                    if (StringUtils.isEmpty(orderInfo.DeliveryTimeConsuming)) {
                        timeConsumingContainer.setVisibility(View.GONE);
                    } else {
                        timeConsumingContainer.setVisibility(View.VISIBLE);
                        timeConsumingText.setText(String.format(getString(AppResource.StringRes.order_timeconsuming_format), orderInfo.DeliveryTimeConsuming));
                    }
                    deliveryContainer.setVisibility(View.VISIBLE);
                    // The recipient texts stay as they are until ShowDetailsTask calls
                    // setRecipient after the map loads.
                    loadDeliveryInfo();
                }
            }

            String payway = ApiConfig.getPayWayName(activity, orderInfo.PayWay, null);
            if (payway == null) {
                payWayContainer.setVisibility(View.GONE);
            } else {
                payWayContainer.setVisibility(View.VISIBLE);
                payWayText.setText(payway);
            }

            if (StringUtils.isEmpty(orderInfo.OrderFrom)) {
                orderFromContainer.setVisibility(View.GONE);
            } else {
                orderFromContainer.setVisibility(View.VISIBLE);
                orderFromText.setText(orderInfo.OrderFrom);
            }

            // Only the flag values that invoiceAble accepts show the invoice title row. Any other
            // flag shows the "not needed" text.
            if (OrderCommonInfo.invoiceAble(orderInfo)) {
                invoiceText.setText(getString(AppResource.StringRes.need));
                invoiceTitleContainer.setVisibility(View.VISIBLE);
                invoiceTitleText.setText(orderInfo.InvoiceTitle);
            } else {
                invoiceText.setText(getString(AppResource.StringRes.notneed));
                invoiceTitleContainer.setVisibility(View.GONE);
            }

            if (StringUtils.isEmpty(orderInfo.PostScript)) {
                postScriptContainer.setVisibility(View.GONE);
            } else {
                postScriptContainer.setVisibility(View.VISIBLE);
                postScriptText.setText(orderInfo.PostScript);
            }

            // All three price texts share one try. If an earlier line throws, the later texts stay
            // unset. An example is a null OrderGoods list, which makes getGoodsTotalAmount throw
            // before the delivery fee and amount are written. The exception is only logged, so the
            // remaining rows still bind.
            try {
                // The goods price is the float sum of the per-goods amounts. The delivery fee and
                // total amount are formatted from the strings as received.
                priceText.setText(String.format(getString(AppResource.StringRes.pricefloat), OrderCommonInfo.getGoodsTotalAmount(orderInfo)));
                deliveryFeeText.setText(String.format(getString(AppResource.StringRes.price), orderInfo.DeliveryFee));
                amountText.setText(String.format(getString(AppResource.StringRes.price), orderInfo.Amount));
            } catch (Exception e) {
                AppLog.logException(logTag, e);
            }

            if (StringUtils.isEmpty(orderInfo.AddDateTime)) {
                createTimeContainer.setVisibility(View.GONE);
            } else {
                createTimeContainer.setVisibility(View.VISIBLE);
                createTimeText.setText(orderInfo.AddDateTime);
            }

            // The modify time is only shown when it differs from the creation time.
            if (StringUtils.isEmpty(orderInfo.MofidyDateTime) || StringUtils.isEqual(orderInfo.MofidyDateTime, orderInfo.AddDateTime)) {
                modifyTimeContainer.setVisibility(View.GONE);
            } else {
                modifyTimeContainer.setVisibility(View.VISIBLE);
                modifyTimeText.setText(orderInfo.MofidyDateTime);
            }

            // Both calls run only for a valid order: the subclass first configures its bottom bar,
            // then the goods list is filled.
            updateBottomBar();
            bindGoods();
        }
    }

    /**
     * Called from ShowDetailsTask on the UI thread once the city map has loaded. The phone passed
     * in is already the chosen mobile or landline number.
     */
    public void setRecipient(String name, String phone, String address) {
        deliveryNameText.setText(name);
        deliveryPhoneText.setText(phone);
        deliveryAddressText.setText(address);
    }

    /**
     * Called at the end of bindOrderInfo with orderInfo non-null. Subclasses use it to set up
     * bottomContainer and the two buttons.
     */
    protected abstract void updateBottomBar();

    public abstract void onEnsure(View view);

    public abstract void onCancel(View view);
}
