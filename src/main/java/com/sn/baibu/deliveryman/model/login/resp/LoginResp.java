/*
 * Login reply whose data parses into a DeliveryManUserInfo. Both fromJson forms end in the
 * two-argument one, which puts that class under "data" in the caller's map, or in a new map when
 * given null, before BaseResp parses.
 */
package com.sn.baibu.deliveryman.model.login.resp;

import com.peltano.it.shennan.model.base.BaseResp;
import com.sn.baibu.deliveryman.model.login.DeliveryManUserInfo;

import java.util.HashMap;
import java.util.Map;

public class LoginResp extends BaseResp<DeliveryManUserInfo> {

	public LoginResp() {
		super();
	}

	public LoginResp(String code, String message) {
		super(code, message);
	}

	@Override
	public LoginResp fromJson(String respStr) {
		return fromJson(respStr, null);
	}

	@Override
	public LoginResp fromJson(String respStr, Map<String, Class> map) {
		if (map == null) {
			map = new HashMap<String, Class>();
		}
		map.put("data", DeliveryManUserInfo.class);
		return (LoginResp) super.fromJson(respStr, map);
	}
}
