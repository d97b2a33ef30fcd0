/*
 * Request to post a reply to a square message, with the replying user, the reply text and the
 * position, all held as strings. Neither constructor fills in defaults, and toString prints every
 * field.
 */
package com.peltano.it.shennan.model.square.req;

import com.peltano.it.shennan.model.base.BaseReq;

public class NewSquareMessageReplyReq extends BaseReq {

	/**
	 * Fixes the Java serialization version; if this value changes, instances serialized earlier
	 * can no longer be read back.
	 */
	private static final long serialVersionUID = -215194023295990537L;
	
	public static final String DefaultPrecision = "0";
	
	/** 分享留言id */
	public String MessagePK;
	/** 用户id */
	public String MemberUserPK;
	/** 分享留言的回复内容 */
	public String Content;
	/** 经度 */
	public String Longitude;
	/** 纬度 */
	public String Latitude;
	/** 精度 */
	public String Precision;

	public NewSquareMessageReplyReq() {
		super();
	}

	public NewSquareMessageReplyReq(String messagePK, String memberUserPK, String content, String longitude,
			String latitude, String precision) {
		super();
		MessagePK = messagePK;
		MemberUserPK = memberUserPK;
		Content = content;
		Longitude = longitude;
		Latitude = latitude;
		Precision = precision;
	}

	@Override
	public String toString() {
		return "NewSquareMessageReplyReq [MessagePK=" + MessagePK + ", MemberUserPK=" + MemberUserPK + ", Content="
				+ Content + ", Longitude=" + Longitude + ", Latitude=" + Latitude + ", Precision=" + Precision + "]";
	}

}
