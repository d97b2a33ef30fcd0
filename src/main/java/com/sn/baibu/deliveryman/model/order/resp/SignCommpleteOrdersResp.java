/*
 * Reply to a sign-off whose data parses into a BaseResult. Only the two-argument fromJson is
 * overridden here; it puts BaseResult under "data", in a new map when given null, before BaseResp
 * parses.
 */
package com.sn.baibu.deliveryman.model.order.resp;

import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.base.BaseResult;

import java.util.HashMap;
import java.util.Map;

public class SignCommpleteOrdersResp extends BaseResp<BaseResult> {

	public SignCommpleteOrdersResp() {
		super();
	}

	public SignCommpleteOrdersResp(String code, String message) {
		super(code, message);
	}

	@Override
	public SignCommpleteOrdersResp fromJson(String respStr, Map<String, Class> map) {
		if (map == null) {
			map = new HashMap<String, Class>();
		}
		map.put("data", BaseResult.class);
		return (SignCommpleteOrdersResp) super.fromJson(respStr, map);
	}
}
