/*
 * Carries a user's report against a square message or one of its replies. The constructor fills
 * null message, reply and content values with defaults, so only the reporter and type can stay
 * null.
 */
package com.peltano.it.shennan.model.square.req;

import com.peltano.it.shennan.model.base.BaseReq;

public class AddSquareReportMessageReq extends BaseReq {

	/** 举报人 */
	public String MemberUserPK;
	/** 被举报的分享留言ID */
	public String messagepk;
	/** 被举报的分享留言的回复ID */
	public String MessageReplyPK;
	/** 举报内容 */
	public String content;
	/** 举报类型 */
	public String type;

	public AddSquareReportMessageReq(String memberUserPK, String messagepk, String messageReplyPK, String content,
			String type) {
		super();
		MemberUserPK = memberUserPK;
		this.messagepk = messagepk;
		MessageReplyPK = messageReplyPK;
		this.content = content;
		this.type = type;
		// A report on a message itself can pass a null reply key, which becomes "0" here; a null
		// message key likewise becomes "0", and null content becomes an empty string.
		if (null == this.messagepk) {
			this.messagepk = "0";
		}
		if (null == MessageReplyPK) {
			MessageReplyPK = "0";
		}
		if (null == this.content) {
			this.content = "";
		}
	}

}
