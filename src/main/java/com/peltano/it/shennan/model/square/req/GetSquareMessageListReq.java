/*
 * Holds the query for one page of square messages: which list (nearby, liked, FAQ, own articles,
 * own replies), the position, the user, the status and the page index. The constants are the
 * list-type codes and string defaults that callers can pass in; neither constructor applies them.
 */
package com.peltano.it.shennan.model.square.req;

import com.peltano.it.shennan.model.base.BaseReq;

public class GetSquareMessageListReq extends BaseReq {

	/** 附近的人的分享留言列表 */
	public static final String TYPE_NEARBY = "0";
	/** 我赞过的分享留言列表 */
	public static final String TYPE_MYLIKE = "1";
	/** 我贡献的常问问题列表 */
	public static final String TYPE_MYFAQ = "2";
	/** 我发表过的文章 */
	public static final String TYPE_MYARTICAL = "3";
	/** 我回复过的文章 */
	public static final String TYPE_MYREPLY = "4";

	/** 默认状态 */
	public static final String STATUS_DEFAULT = "A";

	public static final String DefaultPageSize = "20";

	public static final String DefaultLastIndex = "-1";
	
	public static final String DefaultMemberpk = "-1";

	public static final String DefaultPrecision = "0";

	/** 分享留言类型 */
	public String Type;
	/** 当前位置经度 */
	public String Longitude;
	/** 当前位置纬度 */
	public String Latitude;
	/** 当前位置精度 */
	public String Precision;
	/** 用户唯一标识 */
	public String MemberUserPK;
	/** 分享留言状态 */
	public String Status;
	/** 页码 */
	public String PageIndex;

	/**
	 * Stores all seven arguments as given, nulls included; Type takes one of the TYPE_ codes, for
	 * example TYPE_MYLIKE "1" for the list of liked messages.
	 */
	public GetSquareMessageListReq(String type, String longitude, String latitude, String precision, String memberUserPK,
			String status, String pageIndex) {
		super();
		Type = type;
		Longitude = longitude;
		Latitude = latitude;
		Precision = precision;
		MemberUserPK = memberUserPK;
		Status = status;
		PageIndex = pageIndex;
	}

	public GetSquareMessageListReq() {
		super();
	}

}
