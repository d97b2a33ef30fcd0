/*
 * Site response whose JSON parsing always binds the "data" key to SiteRedirectData before handing
 * off to the base parser. Callers therefore get a typed payload without supplying a type map.
 */
package com.peltano.it.shennan.model.site.resp;

import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.site.SiteRedirectData;

import java.util.HashMap;
import java.util.Map;

public class SiteResp extends BaseResp<SiteRedirectData> {
    
    public SiteResp(){
        super();
    }
    
    public SiteResp(String code, String message) {
        super(code, message);
    }
    
    @Override
    public SiteResp fromJson(String json) {
        return fromJson(json, null);
    }
    
    @Override
    public SiteResp fromJson(String json, Map<String, Class> dynamicBoundTypes) {
        if (dynamicBoundTypes == null) {
            dynamicBoundTypes = new HashMap<String, Class>();
        }
        // This replaces any binding the caller gave for "data", and a non-null map passed in is
        // changed in place.
        dynamicBoundTypes.put("data", SiteRedirectData.class);
        return (SiteResp) super.fromJson(json, dynamicBoundTypes);
    }
}
