/*
 * Request body extending BaseReq with two strings, a platform and a current value, both set by the
 * constructor.
 */
package com.peltano.it.shennan.model.general.req;

import com.peltano.it.shennan.model.base.BaseReq;

public class VersionCheckReq extends BaseReq {

    public VersionCheckReq(String platform, String current){
        super();
        this.platform   = platform;
        this.current    = current;
    }
    
    public String platform;
    
    public String current;
    
}
