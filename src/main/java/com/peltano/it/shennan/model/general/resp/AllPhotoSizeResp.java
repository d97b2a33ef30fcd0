/*
 * Response wrapper whose fromJson tells the inherited BaseResp parser to build the data field as
 * an AllPhotoSizeResult. The one-argument form passes a null map to the two-argument form.
 */
package com.peltano.it.shennan.model.general.resp;

import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.general.AllPhotoSizeResult;

import java.util.HashMap;
import java.util.Map;

public class AllPhotoSizeResp extends BaseResp<AllPhotoSizeResult> {

    public AllPhotoSizeResp(){}

    public AllPhotoSizeResp(String code, String desc) {
        super(code, desc);
    }
    
    @Override
    public AllPhotoSizeResp fromJson(String response){
        return this.fromJson(response, null);
    }
    
    @Override
    public AllPhotoSizeResp fromJson(String response, Map<String, Class> extClassMap ){
        // A map supplied by the caller is reused and changed in place, and any "data" entry
        // already in it is overwritten.
        if (extClassMap == null) {
            extClassMap = new HashMap<String, Class>();
        }
        extClassMap.put("data", AllPhotoSizeResult.class);
        return (AllPhotoSizeResp) super.fromJson(response, extClassMap);
    }
    
}
