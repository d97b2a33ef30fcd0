/*
 * Holds the current user and the user to be blacklisted, both stored unchanged by the only
 * constructor, with no null checks.
 */
package com.peltano.it.shennan.model.square.req;

import com.peltano.it.shennan.model.base.BaseReq;

public class SquareAddBlackListReq extends BaseReq {

	/** 当前用户 ID */
	public String memberUserPK;
	/** 被加入黑名单的用户 ID */
	public String blackMemberUserPK;

	public SquareAddBlackListReq(String memberUserPK, String blackMemberUserPK) {
		super();
		this.memberUserPK = memberUserPK;
		this.blackMemberUserPK = blackMemberUserPK;
	}

}
