/*
 * Response to posting a reply, whose payload is read as a list of square messages. "data" maps to
 * ArrayList and "data.values" to SquareMessage, the flexjson path for list elements.
 */
package com.peltano.it.shennan.model.square.resp;

import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.square.SquareMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewSquareMessageReplyResp extends BaseResp<List<SquareMessage>> {

	public NewSquareMessageReplyResp() {
		super();
	}

	public NewSquareMessageReplyResp(String code, String message) {
		super(code, message);
	}

	@Override
	public NewSquareMessageReplyResp fromJson(String respStr) {
		// Passing null lets the two-argument version build the class map.
		return fromJson(respStr, null);
	}

	@Override
	public NewSquareMessageReplyResp fromJson(String respStr, Map<String, Class> map) {
		if (map == null) {
			map = new HashMap<String, Class>();
		}
		map.put("data", ArrayList.class);
		map.put("data.values", SquareMessage.class);
		// The cast relies on the inherited fromJson returning an instance of this class.
		return (NewSquareMessageReplyResp) super.fromJson(respStr, map);
	}

}
