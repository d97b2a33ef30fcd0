package com.peltano.it.shennan.model.general.resp;

import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.base.BaseResult;

import java.util.HashMap;
import java.util.Map;

/**
 * Response wrapper whose two-argument fromJson maps the data field to BaseResult before delegating
 * to BaseResp. A null map becomes a new HashMap, and a supplied map is changed in place.
 */
public class VersionCheckResp extends BaseResp<BaseResult>{
    
    public VersionCheckResp(){
	    
    }

    public VersionCheckResp(String codeId, String desc) {
        super(codeId, desc);
    }
    
    @Override
    public VersionCheckResp fromJson(String response, Map<String, Class> extClassMap) {
        if (extClassMap == null) {
            extClassMap = new HashMap<String, Class>();
        }
        extClassMap.put("data", BaseResult.class);
        return (VersionCheckResp) super.fromJson(response, extClassMap);
    }
}
