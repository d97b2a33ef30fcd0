/*
 * Serializable record of one order: buyer, seller, delivery, payment, invoice, status and comment
 * details, with a list of per-item comment entries. It is built as the data of OrderCommentResp.
 * Each goods entry extends OrderCommonInfo.OrderGoodsCommonInfo and adds its own status, comment
 * text, comment date and score.
 */
package com.peltano.it.shennan.model.order;

import com.peltano.it.shennan.activity.order.data.OrderCommonInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Every value, including amounts, fees, flags, scores and status codes, is held as a string.
 * Checks such as Status against "90" or CommentFlag against "1" are therefore string comparisons,
 * and SellerCommentScore or DeliveryFee must be parsed before any arithmetic. OrderGoods stays
 * null until it is assigned.
 */
public class OrderCommentInfo implements Serializable{
	/**
	 * 订单GUID
	 */
	public String OrderPK;
	
	/**
	 * 用户GUID
	 */
	public String UserPK;
	
	/**
	 * 买家名称
	 */
	public String UserName;
	
	/**
	 * 卖家GUID
	 */
	public String SellerPK;
	
	/**
	 * 卖家名称
	 */
	public String SellerName;
	 
	/**
	 * 订单编号
	 */
	public String OrderCode;
	
	/**
	 * 订单来源-1商城2买手
	 */
	public String OrderFrom;
	
	/**
	 * 买家城市编码
	 */
	public String CityCode;
	
	/**
	 * 收件人
	 */
	public String RecipientName;
	
	/**
	 * 送货地址
	 */
	public String DeliveryAddress;
	
	/**
	 * 送货地址GUID
	 */
	public String DeliveryAddressPK;
	
	/**
	 * 手机
	 */
	public String MobilePhoneNumber;
	
	/**
	 * 电话
	 */
	public String Telephone;
	
	/**
	 * 卖家城市编码
	 */
	public String SellerCityCode;
	
	/**
	 * 付款方式
	 */
	public String PayWay;
	
	/**
	 * 付款凭证
	 */
	public String PayCode;
	
	/**
	 * 付款帐号
	 */
	public String PayAccount;
	
	/**
	 * 发票抬头
	 */
	public String InvoiceTitle;
	
	/**
	 * 是否需要发票(1是0否)
	 */
	public String InvoiceFlag;
	
	/**
	 * 发货方式
	 */
	public String DeliveryWay;
	
	/**
	 * 发货时长
	 */
	public String DeliveryTimeConsuming;
	
	/**
	 * 运费
	 */
	public String DeliveryFee;
	
	/**
	 * 采购价
	 */
	public String Amount;
	
	/**
	 * 订单状态(10待付款0已关闭20待发货30待公司发货40待商城发货60待收货90已完成)
	 */
	public String Status;
	
	/**
	 * 留言
	 */
	public String PostScript;
	
	/**
	 * 添加日期
	 */
	public String AddDateTime;
	
	/**
	 * 修改日期
	 */
	public String MofidyDateTime;
	
	/**
	 * 会员编码
	 */
	public String MemberID;
	
	/**
	 * 会员GUID
	 */
	public String MemberPK;

	/**
	 * 手机号匹配的用户名
	 */
	public String NickName;
	
	/**
	 * 买家评论
	 */
	public String SellerComment;
	
	/**
	 * 评论日期
	 */
	public String CommentDateTime;

	/**
	 * 评分(1-5)
	 */
	public String SellerCommentScore;
	
	/**
	 * 是否已评论: 0-未评论,1-已评论
	 */
	public String CommentFlag;
	
	/**
	 * 订单商品信息
	 */
	public List<OrderGoodsCommentInfo> OrderGoods;
	
//-------------------------------------------子类---------------------------------------------------------------
	
	public static class OrderGoodsCommentInfo extends OrderCommonInfo.OrderGoodsCommonInfo implements Serializable{
		/**
		 * 状态
		 */
		public String Status;
		
		/**
		 * 商品评论文字
		 */
		public String GoodsComment;
		
		/**
		 * 评论日期
		 */
		public String CommentDateTime;
		
		/**
		 * 商品评分
		 */
		public String GoodsScore;
	}
	
}
