/*
 * Builds the request for a new square message of text, picture or video type, with its position,
 * its sender and the IDs of attached photos. The full constructor stores most arguments unchanged
 * and turns the photo ID list into a JSON array string with flexjson, so it always sets photos.
 */
package com.peltano.it.shennan.model.square.req;

import com.peltano.it.shennan.model.base.BaseReq;

import flexjson.JSONSerializer;

import java.util.List;

public class NewSquareMessageReq extends BaseReq {

	private static final long serialVersionUID = 6342938423449056829L;

	public static final String TYPE_TEXT = "T";
	public static final String TYPE_PIC = "P";
	public static final String TYPE_VIDEO = "V";

	public static final String DefaultPrecision = "0";
	
	/** 消息类型，分为T，P，V */
	public String type;
	/** 消息内容 */
	public String content;
	/** 经度 */
	public String longitude;
	/** 纬度 */
	public String latitude;
	/** 精度 */
	public String precision;
	/** 消息发送人ID */
	public String MemberUserPK;
	/** 附件列表json */
	public String photos;

	public NewSquareMessageReq() {
		super();
	}

	/**
	 * photoIds is encoded into the photos string; all other arguments are stored unchanged, with no
	 * defaults applied.
	 */
	public NewSquareMessageReq(String type, String content, String longitude, String latitude, String precision,
			String memberUserPK, List<String> photoIds) {
		super();
		this.type = type;
		this.content = content;
		this.longitude = longitude;
		this.latitude = latitude;
		this.precision = precision;
		MemberUserPK = memberUserPK;

		// A null or empty list and any serializer exception all give "[]"; a list of "12" and "34"
		// becomes the text ["12","34"].
		if (photoIds != null && !photoIds.isEmpty()) {
			try {
				JSONSerializer js = new JSONSerializer();
				// Excluding "class" stops flexjson from adding a class-name property to the
				// objects it serializes.
				js.exclude("class");
				photos = js.serialize(photoIds);
			} catch (Exception e) {
				e.printStackTrace();
				photos = "[]";
			}

		} else {
			photos = "[]";
		}
	}

	@Override
	public String toString() {
		return "NewSquareMessageReq [type=" + type + ", content=" + content + ", longitude=" + longitude + ", latitude="
				+ latitude + ", precision=" + precision + ", MemberUserPK=" + MemberUserPK + ", photos=" + photos + "]";
	}

}
