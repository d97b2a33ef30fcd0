package config;

import android.content.Context;

import res.AppResource;

/**
 * Where the backend is. Every call is a POST to one URL of Urls; the base URL comes from the
 * System property "deliveryman.api", read once, and points at this machine by default.
 */
public class ApiConfig {

	public static final String BASE_URL = System.getProperty("deliveryman.api", "http://127.0.0.1:8099/");

	public static class Urls {
		public static final String SERVER_LOG = BASE_URL + "ServerLog";
		public static final String GET_CITYS = BASE_URL + "GetCitys";
		public static final String GET_ALL_PHOTO_SIZE = BASE_URL + "GetAllPhotoSize";

		public static final String GET_SQUARE_MESSAGE_LIST = BASE_URL + "GetSquareMessageList";
		public static final String SQUARE_MESSAGE_I_LIKE = BASE_URL + "SquareMessageILike";
		public static final String SQUARE_MESSAGE_IFAQ = BASE_URL + "SquareMessageIFAQ";
		public static final String NEW_SQUARE_MESSAGE_REPLY = BASE_URL + "NewSquareMessageReply";
		public static final String SQUARE_MESSAGE_REFRESH = BASE_URL + "SquareMessageRefresh";
		public static final String NEW_SQUARE_MESSAGE = BASE_URL + "NewSquareMessage";
		public static final String ADD_SQUARE_REPORT_MESSAGE = BASE_URL + "AddSquareReportMessage";
		public static final String SQUARE_ADD_BLACK_LIST = BASE_URL + "SquareAddBlackList";

		public static final String LOGIN = BASE_URL + "Login";
		public static final String GET_ORDER_LIST = BASE_URL + "GetOrderList";
		public static final String SIGN_COMPLETE_ORDERS = BASE_URL + "SignCompleteOrders";
		public static final String GET_ARTICLE_LIST = BASE_URL + "GetArticleList";
		public static final String GET_ARTICLE_DETAIL = BASE_URL + "GetArticleDetail";
		public static final String UPLOAD_FILE = BASE_URL + "UploadFile";
	}

	/**
	 * "D" awaits sign-off, "F" is complete; any other code is shown as it is.
	 */
	public static String getStatusName(Context context, String status) {
		if ("D".equals(status)) {
			return context.getString(AppResource.StringRes.order_tab_d);
		}
		if ("F".equals(status)) {
			return context.getString(AppResource.StringRes.order_status_f);
		}
		return status;
	}

	/**
	 * "A" delivers to the door, "B" is picked up at the shop; def for any other code.
	 */
	public static String getDeliveryWayName(Context context, String deliveryWay, String def) {
		if ("A".equals(deliveryWay)) {
			return context.getString(AppResource.StringRes.order_deliveryway_a);
		}
		if ("B".equals(deliveryWay)) {
			return context.getString(AppResource.StringRes.order_deliveryway_b);
		}
		return def;
	}

	/**
	 * "A" pays on delivery, "B" paid online; def for any other code.
	 */
	public static String getPayWayName(Context context, String payWay, String def) {
		if ("A".equals(payWay)) {
			return context.getString(AppResource.StringRes.order_payway_a);
		}
		if ("B".equals(payWay)) {
			return context.getString(AppResource.StringRes.order_payway_b);
		}
		return def;
	}
}
