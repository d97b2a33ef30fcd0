/*
 * Request body extending BaseReq that carries a member key, a device id, the location as strings
 * and push identifiers. DeviceType starts as "3" in every instance and is not set by the
 * constructor, so it stays "3" unless a caller changes it.
 */
package com.peltano.it.shennan.model.general.req;

import com.peltano.it.shennan.model.base.BaseReq;

public class UpdateNotificationInfoReq extends BaseReq {

    public UpdateNotificationInfoReq(String memberUserPK, String deviceID,
            String longitude, String latitude, String pushToken, String baiduUserId ) {
        super();
        MemberUserPK = memberUserPK;
        DeviceID = deviceID;
        BaiDuUserID = baiduUserId;
        PushToken = baiduUserId;
        Longitude = longitude;
        Latitude = latitude;
        BaiDuChannelId = pushToken;
    }

    public String MemberUserPK;
    
    public String DeviceID;
    
    public String PushToken;
    
    public String DeviceType = "3";
    
    public String Longitude;
    
    public String Latitude;
    
    public String BaiDuChannelId;
    
    public String BaiDuUserID;
    
}
