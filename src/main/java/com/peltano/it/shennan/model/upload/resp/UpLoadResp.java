package com.peltano.it.shennan.model.upload.resp;

import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.square.SquareMessageAttached;

import java.util.HashMap;
import java.util.Map;

/**
 * Reply to one file upload; its attachedPK is the id a new message names in its photos.
 */
public class UpLoadResp extends BaseResp<SquareMessageAttached> {

	public UpLoadResp() {
		super();
	}

	public UpLoadResp(String code, String message) {
		super(code, message);
	}

	@Override
	public UpLoadResp fromJson(String respStr) {
		return fromJson(respStr, null);
	}

	@Override
	public UpLoadResp fromJson(String respStr, Map<String, Class> map) {
		if (map == null) {
			map = new HashMap<String, Class>();
		}
		map.put("data", SquareMessageAttached.class);
		return (UpLoadResp) super.fromJson(respStr, map);
	}
}
