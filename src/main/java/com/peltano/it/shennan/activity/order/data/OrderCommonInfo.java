/*
 * Serializable order record passed between screens as an intent extra, with its goods lines in a
 * nested serializable type. Amounts, flags and times are kept as strings. The static helpers
 * interpret the invoice and comment flags and sum the goods amounts. Equality and hashing use only
 * OrderPK.
 */
package com.peltano.it.shennan.activity.order.data;

import util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class OrderCommonInfo implements Serializable {

    /**
     * Fixed so that a serialized instance can be read back into this class. Changing it makes
     * already serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -3303692556698587109L;

    public String OrderCode;
    public String OrderPK;

    public List<OrderGoodsCommonInfo> OrderGoods;

    public String SellerName;
    public String SellerPK;

    public String Amount;
    public String DeliveryFee;
    public String AddDateTime;
    public String MofidyDateTime;

    public String Status;

    public String MemberID;
    public String MemberPK;

    public String UserName;
    public String UserPK;
    public String NickName;

    public String PayWay;
    public String PayCode;
    public String PayAccount;

    public String DeliveryWay;
    public String DeliveryTimeConsuming;

    public String OrderFrom;

    public String InvoiceFlag;
    public String InvoiceTitle;

    public String RecipientName; //收货人
    public String MobilePhoneNumber;
    public String Telephone; //收货电话
    public String CityCode;
    public String DeliveryAddress;
    public String DeliveryAddressPK;

    public String PostScript;
    public String CommentFlag;
    public String SellerCityCode;

    /**
     * True only for the flag strings "Y", "y" or "1". orderObj itself must be non-null.
     */
    public static boolean invoiceAble(OrderCommonInfo orderObj) {
        return StringUtils.isEqual(orderObj.InvoiceFlag, "Y") || StringUtils.isEqual(orderObj.InvoiceFlag, "y")
                || StringUtils.isEqual(orderObj.InvoiceFlag, "1");
    }

    /**
     * True only for "N", "n" or "0". It is not the negation of any other flag check: a CommentFlag
     * of "Y" and an empty one both give false.
     */
    public static boolean isNotComment(OrderCommonInfo orderObj) {
        return StringUtils.isEqual(orderObj.CommentFlag, "N") || StringUtils.isEqual(orderObj.CommentFlag, "n")
                || StringUtils.isEqual(orderObj.CommentFlag, "0");
    }

    /**
     * Sums Float.parseFloat of each goods Amount. Any entry that fails to parse, including a null
     * Amount, is skipped after its stack trace is printed. Example: "12.5", "abc", "3" gives 15.5.
     * A null OrderGoods list throws a NullPointerException to the caller.
     */
    public static float getGoodsTotalAmount(OrderCommonInfo orderObj) {
        float result = 0;
        for (OrderGoodsCommonInfo goods : orderObj.OrderGoods) {
            try {
                result += Float.parseFloat(goods.Amount);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * One goods line of an order. It is also passed on its own as a numbered extra to the goods
     * list screen, which is why it is separately serializable.
     */
    public static class OrderGoodsCommonInfo implements Serializable {

        private static final long serialVersionUID = -5751882567643575942L;

        public String GoodsPK;
        public String ModelSizePK; //尺码的名字
        public String Code; //商品编码和型号
        public String SellerPK;
        public String Quantity;
        public String Price;
        public String Amount;
        public String GoodsName; //商品名称
        public String GoodsImageUrl; //商品大图
        public String GoodsSmallImageUrl;

        public OrderGoodsCommonInfo() {
        }

        public OrderGoodsCommonInfo(String goodsPK, String modelSizePK, String code, String sellerPK,
                                    String quantity, String price, String amount, String goodsName,
                                    String goodsImageUrl, String goodsSmallImageUrl) {
            GoodsPK = goodsPK;
            ModelSizePK = modelSizePK;
            Code = code;
            SellerPK = sellerPK;
            Quantity = quantity;
            Price = price;
            Amount = amount;
            GoodsName = goodsName;
            GoodsImageUrl = goodsImageUrl;
            GoodsSmallImageUrl = goodsSmallImageUrl;
        }
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing only OrderPK, so equal orders always share a hash. Every order
        // with a null OrderPK hashes to 0.
        return OrderPK == null ? 0 : OrderPK.hashCode();
    }

    // Orders are equal when their OrderPK matches.
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        // Comparing exact classes means an instance of a subclass never equals an OrderCommonInfo,
        // even with the same OrderPK.
        if (getClass() != obj.getClass()) return false;

        OrderCommonInfo other = (OrderCommonInfo) obj;
        // Two orders whose OrderPK is null count as equal. A null OrderPK never equals a non-null
        // one.
        if (OrderPK == null) {
            if (other.OrderPK != null) {
                return false;
            }
        } else if (!OrderPK.equals(other.OrderPK)) {
            return false;
        }

        return true;
    }
}
