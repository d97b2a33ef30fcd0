/*
 * Request for a user to like a square message or to undo the like; op carries ILIKE "1" or
 * CANCEL_ILIKE "0" and is stored unchecked.
 */
package com.peltano.it.shennan.model.square.req;

import com.peltano.it.shennan.model.base.BaseReq;

public class SquareMessageILikeReq extends BaseReq {

	/**
	 * These are not final, so reassigning one changes the value every later use reads.
	 */
	public static String ILIKE = "1";
	public static String CANCEL_ILIKE = "0";

	/** 分享留言服务主键 */
	public String MessagePK;
	/** 用户id */
	public String MemberUserPK;
	/** 操作，1为赞，0为取消赞 */
	public String op;

	public SquareMessageILikeReq() {
		super();
	}

	public SquareMessageILikeReq(String messagePK, String memberUserPK, String op) {
		super();
		MessagePK = messagePK;
		MemberUserPK = memberUserPK;
		this.op = op;
	}

	@Override
	public String toString() {
		return "SquareMessageILikeReq [MessagePK=" + MessagePK + ", MemberUserPK=" + MemberUserPK + ", op=" + op + "]";
	}

}
