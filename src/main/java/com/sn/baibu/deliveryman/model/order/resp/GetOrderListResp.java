/*
 * Order-list reply whose data is a list of OrderCommonInfo. The two-argument fromJson, which the
 * one-argument form calls with null, names ArrayList for "data" and OrderCommonInfo for
 * "data.values" before BaseResp parses, replacing those keys in any map a caller passes.
 */
package com.sn.baibu.deliveryman.model.order.resp;

import com.peltano.it.shennan.activity.order.data.OrderCommonInfo;
import com.peltano.it.shennan.model.base.BaseResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetOrderListResp extends BaseResp<List<OrderCommonInfo>> {

	public GetOrderListResp() {
		super();
	}

	public GetOrderListResp(String code, String message) {
		super(code, message);
	}

	@Override
	public GetOrderListResp fromJson(String respStr) {
		return fromJson(respStr, null);
	}

	@Override
	public GetOrderListResp fromJson(String respStr, Map<String, Class> map) {
		if (map == null) {
			map = new HashMap<String, Class>();
		}
		map.put("data", ArrayList.class);
		map.put("data.values", OrderCommonInfo.class);
		return (GetOrderListResp) super.fromJson(respStr, map);
	}
}
