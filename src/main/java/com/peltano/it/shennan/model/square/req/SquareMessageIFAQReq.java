/*
 * Request for a user to mark a square message as a contributed FAQ or to undo that; op carries
 * IFAQ "1" or CANCEL_IFAQ "0" and is stored unchecked.
 */
package com.peltano.it.shennan.model.square.req;

import com.peltano.it.shennan.model.base.BaseReq;

public class SquareMessageIFAQReq extends BaseReq {

	/**
	 * These are not final, so reassigning one changes the value every later use reads.
	 */
	public static String IFAQ = "1";
	public static String CANCEL_IFAQ = "0";

	/** 分享留言服务主键 */
	public String MessagePK;
	/** 用户id */
	public String MemberUserPK;
	/** 操作，1为贡献常问问题，0为取消 */
	public String op;

	public SquareMessageIFAQReq() {
		super();
	}

	public SquareMessageIFAQReq(String messagePK, String memberUserPK, String op) {
		super();
		MessagePK = messagePK;
		MemberUserPK = memberUserPK;
		this.op = op;
	}

	@Override
	public String toString() {
		return "SquareMessageIFAQReq [MessagePK=" + MessagePK + ", MemberUserPK=" + MemberUserPK + ", op=" + op + "]";
	}

}
