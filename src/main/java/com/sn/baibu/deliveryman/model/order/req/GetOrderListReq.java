/*
 * Request for one page of orders. All three fields are strings, so the page index and the size go
 * out as text, such as "1" and "20".
 */
package com.sn.baibu.deliveryman.model.order.req;

import com.peltano.it.shennan.model.base.BaseReq;

public class GetOrderListReq extends BaseReq {

	public static final String DefaultPageSize = "20";

	/** 订单状态："" 全部，"D" 待签收，"F" 已完成 */
	public String Status;
	/** 页码，从 1 开始 */
	public String PageIndex;
	/** 每页条数 */
	public String PageSize;

	public GetOrderListReq(String status, String pageIndex, String pageSize) {
		super();
		Status = status;
		PageIndex = pageIndex;
		PageSize = pageSize;
	}
}
