/*
 * Response wrapper whose fromJson has the inherited BaseResp parser read data as a list of
 * CityInfo. The one-argument form passes a null map, which is then replaced with a new HashMap.
 */
package com.peltano.it.shennan.model.general.resp;

import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.general.CityInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetCitysResp extends BaseResp<List<CityInfo>> {
	
	private static final long serialVersionUID = -7774171634536667978L;

	public GetCitysResp() {
		
	}

	public GetCitysResp(String codeId, String desc) {
		super(codeId, desc);
	}
	
	@Override
	public GetCitysResp fromJson(String response){
		return this.fromJson(response, null);
	}
	
	@Override
	public GetCitysResp fromJson(String response, Map<String, Class> extClassMap){
		if (extClassMap == null) {
			extClassMap = new HashMap<String, Class>();
		}
		// Two entries are needed: "data" names the list class and "data.values" names CityInfo for
		// its elements, because a list's generic type is erased at run time.
		extClassMap.put("data", ArrayList.class);
		extClassMap.put("data.values", CityInfo.class);
		return (GetCitysResp) super.fromJson(response, extClassMap);
	}
}
