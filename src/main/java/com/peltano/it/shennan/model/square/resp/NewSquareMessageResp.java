/*
 * Response to posting a new square message; "data" is bound to BaseResult before the inherited
 * fromJson parses the text.
 */
package com.peltano.it.shennan.model.square.resp;

import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.base.BaseResult;

import java.util.HashMap;
import java.util.Map;

public class NewSquareMessageResp extends BaseResp<BaseResult>{

	public NewSquareMessageResp(){
		super();
	}
	
	public NewSquareMessageResp(String code, String message) {
		super(code, message);
	}
	
	@Override
	public NewSquareMessageResp fromJson(String respStr, Map<String, Class> map) {
		// A map passed in by the caller is changed in place, and any earlier "data" entry is
		// replaced.
		if (map == null) {
			map = new HashMap<String, Class>();
		}
		map.put("data", BaseResult.class);
		return (NewSquareMessageResp) super.fromJson(respStr, map);
	}
	
}
