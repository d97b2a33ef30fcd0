/*
 * Request body extending BaseReq that carries a single order key.
 */
package com.peltano.it.shennan.model.order.req;

import com.peltano.it.shennan.model.base.BaseReq;

public class OrderCommentReq extends BaseReq {

	public OrderCommentReq(String orderPk) {
		OrderPK = orderPk;
	}
	
	public String OrderPK;

}
