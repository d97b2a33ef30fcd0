package com.sn.baibu.deliveryman.activity.order;

import com.peltano.it.shennan.activity.order.data.OrderCommonInfo;

/**
 * 扫描监听
 * 
 */
public interface OrderScanListener {

	/**
	 * 请求扫描
	 * 
	 * @param orderInfo
	 *            订单数据，用于完成后验证
	 */
	public void onScanRequested(OrderCommonInfo orderInfo);
}
