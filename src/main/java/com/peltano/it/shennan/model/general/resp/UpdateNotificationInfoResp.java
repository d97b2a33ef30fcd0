/*
 * Response wrapper whose two-argument fromJson has the inherited BaseResp parser build data as a
 * BaseResult. It creates the class map when the caller passes null and overwrites any "data" entry
 * the caller supplied.
 */
package com.peltano.it.shennan.model.general.resp;

import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.base.BaseResult;

import java.util.HashMap;
import java.util.Map;

public class UpdateNotificationInfoResp extends BaseResp<BaseResult>{

    public UpdateNotificationInfoResp(){}
    
    public UpdateNotificationInfoResp(String codeId, String desc) {
        super(codeId, desc);
    }

    @Override
    public UpdateNotificationInfoResp fromJson(String response, Map<String, Class> extClassMap) {
        if (extClassMap == null) {
            extClassMap = new HashMap<String, Class>();
        }
        extClassMap.put("data", BaseResult.class);
        return (UpdateNotificationInfoResp) super.fromJson(response, extClassMap);
    }
}
