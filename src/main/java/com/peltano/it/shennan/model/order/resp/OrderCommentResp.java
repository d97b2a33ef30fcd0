/*
 * Response wrapper whose fromJson makes the inherited BaseResp parser build data as an
 * OrderCommentInfo. The one-argument form passes a null map, and the two-argument form replaces
 * that with a new HashMap before adding "data". A map supplied by the caller is changed in place.
 */
package com.peltano.it.shennan.model.order.resp;

import com.peltano.it.shennan.model.base.BaseResp;
import com.peltano.it.shennan.model.order.OrderCommentInfo;

import java.util.HashMap;
import java.util.Map;

public class OrderCommentResp extends BaseResp<OrderCommentInfo>{
    
    public OrderCommentResp(){
        
    }

    public OrderCommentResp(String codeId, String desc) {
        super(codeId, desc);
   }
    
    @Override
    public OrderCommentResp fromJson(String response) {
        return this.fromJson(response, null);
    }
    
    @Override
    public OrderCommentResp fromJson(String response,
            Map<String, Class> extClassMap) {
        if (extClassMap == null) {
            extClassMap = new HashMap<String, Class>();
        }
        extClassMap.put("data", OrderCommentInfo.class);
        return (OrderCommentResp) super.fromJson(response, extClassMap);
    }
}
