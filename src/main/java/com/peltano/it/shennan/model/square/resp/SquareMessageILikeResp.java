/*
 * Response to a like or undo, whose payload is a single square message rather than a list, so
 * "data" maps straight to SquareMessage.
 */
package com.peltano.it.shennan.model.square.resp;

import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.square.SquareMessage;

import java.util.HashMap;
import java.util.Map;

public class SquareMessageILikeResp extends BaseResp<SquareMessage> {

	public SquareMessageILikeResp() {
		super();
	}

	public SquareMessageILikeResp(String code, String message) {
		super(code, message);
	}
	
	@Override
	public SquareMessageILikeResp fromJson(String respStr) {
		// Passing null lets the two-argument version create the map.
		return fromJson(respStr, null);
	}

	@Override
	public SquareMessageILikeResp fromJson(String respStr, Map<String, Class> map) {
		// A map passed in by the caller is changed in place, and any earlier "data" entry is
		// replaced.
		if (map == null) {
			map = new HashMap<String, Class>();
		}
		map.put("data", SquareMessage.class);
		return (SquareMessageILikeResp) super.fromJson(respStr, map);
	}

}
