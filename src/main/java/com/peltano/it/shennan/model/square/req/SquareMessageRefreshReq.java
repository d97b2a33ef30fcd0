/*
 * Request to refresh one square message for a user, holding both keys as given. DefaultMemberpk
 * "-1" is a value callers may pass as the user, and toString prints both fields.
 */
package com.peltano.it.shennan.model.square.req;

import com.peltano.it.shennan.model.base.BaseReq;

public class SquareMessageRefreshReq extends BaseReq {

	public static final String DefaultMemberpk = "-1";

	/** 分享留言服务主键 */
	public String MessagePK;
	/** 用户id */
	public String MemberUserPK;

	public SquareMessageRefreshReq() {
		super();
	}

	public SquareMessageRefreshReq(String messagePK, String memberUserPK) {
		super();
		MessagePK = messagePK;
		MemberUserPK = memberUserPK;
	}

	@Override
	public String toString() {
		return "SquareMessageRefreshReq [MessagePK=" + MessagePK + ", MemberUserPK=" + MemberUserPK + "]";
	}

}
