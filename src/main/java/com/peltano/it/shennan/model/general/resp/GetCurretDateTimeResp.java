/*
 * Response wrapper whose fromJson has the inherited parser build data as a CurretDateTime. A null
 * map is replaced with a new HashMap, and a map from the caller has its "data" entry overwritten.
 */
package com.peltano.it.shennan.model.general.resp;

import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.general.CurretDateTime;

import java.util.HashMap;
import java.util.Map;

public class GetCurretDateTimeResp extends BaseResp<CurretDateTime> {

    /**
     * A SimpleDateFormat-style pattern using a 24-hour clock. It is not applied anywhere in this
     * class, so code that parses CurrentTime has to use it explicitly.
     */
    public static final String TIME_FORMAT = "yyyy/MM/dd HH:mm:ss";
    private static final long serialVersionUID = 5287370208150763220L;

    public GetCurretDateTimeResp() {
	}

	public GetCurretDateTimeResp(String codeId, String desc) {
		super(codeId, desc);
	}

	@Override
	public GetCurretDateTimeResp fromJson(String response) {
		return this.fromJson(response, null);
	}

	@Override
	public GetCurretDateTimeResp fromJson(String response,
			Map<String, Class> extClassMap) {
		if (extClassMap == null) {
			extClassMap = new HashMap<String, Class>();
		}
		extClassMap.put("data", CurretDateTime.class);
		return (GetCurretDateTimeResp) super.fromJson(response, extClassMap);
	}
}
