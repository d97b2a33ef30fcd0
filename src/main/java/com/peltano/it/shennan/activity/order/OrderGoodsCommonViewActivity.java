/*
 * Shows an order's goods in a ListView filled from intent extras named order_goods0, order_goods1
 * and so on. Each extra must hold an OrderGoodsCommonInfo, and all of them go to one
 * GoodsListAdapter.
 */
package com.peltano.it.shennan.activity.order;

import android.content.Intent;
import android.widget.ListView;

import app.order.GoodsListAdapter;

import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.order.data.OrderCommonInfo.OrderGoodsCommonInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import res.AppResource;

public class OrderGoodsCommonViewActivity extends BaseActivity {

    private ListView goodsListView;
    private GoodsListAdapter goodsAdapter;

    @Override
    protected int getLayoutId() {
        return AppResource.LayoutRes.orderview_goods;
    }

    @Override
    protected String getTitleText() {
        return getString(AppResource.StringRes.title_order_goods);
    }

    @Override
    protected void initLoadingView() {
        // Base setup runs first, so the layout from getLayoutId exists before findViewById.
        super.initLoadingView();

        goodsListView = (ListView) findViewById(AppResource.IdRes.listview);

        Intent intent = getIntent();
        List<OrderGoodsCommonInfo> goodsList = new ArrayList<>();
        // Goods arrive as numbered extras; reading stops at the first missing or foreign one.
        int index = 0;
        while (true) {
            // Example: extras order_goods0, order_goods1 and order_goods3 give a two-item list,
            // because order_goods2 is absent and the loop stops there.
            Serializable serializableExtra = intent.getSerializableExtra("order_goods" + index);
            if (serializableExtra == null || !(serializableExtra instanceof OrderGoodsCommonInfo)) {
                break;
            }
            goodsList.add((OrderGoodsCommonInfo) serializableExtra);
            index++;
        }

        // The list is complete before the adapter gets it. No extras give an empty list, not null.
        goodsAdapter = new GoodsListAdapter(this);
        goodsAdapter.setGoods(goodsList);
        goodsListView.setAdapter(goodsAdapter);
    }
}
