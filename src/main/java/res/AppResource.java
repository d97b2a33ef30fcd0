/*
 * Gives library code a second, non-final place to read the app's generated resource ids. Every
 * field is a public static final copy of the R value with the same name, grouped by resource type
 * into nested classes. A caller reading AppResource.IdRes.action_bar gets the same int as
 * R.id.action_bar, and the tests in this program use these copies to look up views. Each nested
 * class reads its values from R when it is first used, so no other state or call order is
 * involved.
 */
package res;

import com.sn.baibu.deliveryman.R;

/**
 * The resource ids the library code reaches by name, copied from R (R's nested classes are final).
 * The lowercase classes serve BMapActivity, which uses R's own nested names.
 */
public final class AppResource {

    /**
     * View ids, for findViewById and for comparing against View.getId. Each value equals the R.id
     * field of the same name, so a view found through either name is the same view. Resource ids
     * are generated at build time and may differ between builds, so a stored value means nothing
     * to a later build.
     */
    public static final class IdRes {
        /**
         * The image viewer test clicks action_bar_back and action_bar_right_icon through these
         * copies.
         */
        public static final int action_bar = R.id.action_bar;
        public static final int action_bar_back = R.id.action_bar_back;
        public static final int action_bar_right_icon = R.id.action_bar_right_icon;
        public static final int action_bar_right_tips = R.id.action_bar_right_tips;
        public static final int action_bar_title = R.id.action_bar_title;
        public static final int base_content = R.id.base_content;
        public static final int btn_ordercancel = R.id.btn_ordercancel;
        public static final int btn_orderensure = R.id.btn_orderensure;
        public static final int btn_submit = R.id.btn_submit;
        public static final int cb_check = R.id.cb_check;
        public static final int citylist = R.id.citylist;
        public static final int curpage = R.id.curpage;
        public static final int decode = R.id.decode;
        public static final int decode_failed = R.id.decode_failed;
        public static final int decode_succeeded = R.id.decode_succeeded;
        public static final int et_message = R.id.et_message;
        public static final int gridView = R.id.gridView;
        /**
         * These are the per-page failure and progress views of the image viewer. The viewer test
         * counts a page as loaded once both are GONE.
         */
        public static final int images_view_download_fail_hint = R.id.images_view_download_fail_hint;
        public static final int images_view_img = R.id.images_view_img;
        public static final int images_view_progress = R.id.images_view_progress;
        public static final int img_pager_item = R.id.img_pager_item;
        public static final int in_bottom_container = R.id.in_bottom_container;
        public static final int iv_code = R.id.iv_code;
        public static final int iv_goodsimg = R.id.iv_goodsimg;
        public static final int iv_image = R.id.iv_image;
        /**
         * There are four numbered image ids here, with a separate "more" text id further down.
         * Code that picks among them by index has to map the index to these fields itself, because
         * nothing here makes their int values consecutive.
         */
        public static final int iv_ordergoods_img0 = R.id.iv_ordergoods_img0;
        public static final int iv_ordergoods_img1 = R.id.iv_ordergoods_img1;
        public static final int iv_ordergoods_img2 = R.id.iv_ordergoods_img2;
        public static final int iv_ordergoods_img3 = R.id.iv_ordergoods_img3;
        public static final int listview = R.id.listview;
        public static final int ll_delivery_container = R.id.ll_delivery_container;
        public static final int ll_deliverytimeconsuming_container = R.id.ll_deliverytimeconsuming_container;
        public static final int ll_goods_container = R.id.ll_goods_container;
        public static final int ll_invoicetitle_container = R.id.ll_invoicetitle_container;
        public static final int ll_order_deliveryway_container = R.id.ll_order_deliveryway_container;
        public static final int ll_order_payway_container = R.id.ll_order_payway_container;
        public static final int ll_orderfrom_container = R.id.ll_orderfrom_container;
        public static final int ll_orderinvoice_container = R.id.ll_orderinvoice_container;
        public static final int ll_postscript_container = R.id.ll_postscript_container;
        public static final int ll_result_address = R.id.ll_result_address;
        public static final int loading_progress_container = R.id.loading_progress_container;
        public static final int loading_progress_layout = R.id.loading_progress_layout;
        public static final int lv_ordergoods_listview = R.id.lv_ordergoods_listview;
        public static final int ly_images_view_pagenum_container = R.id.ly_images_view_pagenum_container;
        public static final int message_img_item = R.id.message_img_item;
        public static final int network_no_view = R.id.network_no_view;
        public static final int pager = R.id.pager;
        public static final int preview_view = R.id.preview_view;
        public static final int pull_2_refresh_scrollview = R.id.pull_2_refresh_scrollview;
        public static final int refresh_view_btn = R.id.refresh_view_btn;
        public static final int reply_msg_content = R.id.reply_msg_content;
        public static final int restart_preview = R.id.restart_preview;
        public static final int rl_modifytime_container = R.id.rl_modifytime_container;
        public static final int rl_newtime_container = R.id.rl_newtime_container;
        public static final int square_message_container = R.id.square_message_container;
        public static final int square_message_content = R.id.square_message_content;
        public static final int square_message_faq = R.id.square_message_faq;
        public static final int square_message_ilike = R.id.square_message_ilike;
        public static final int square_message_images_container = R.id.square_message_images_container;
        public static final int square_message_replies_container = R.id.square_message_replies_container;
        public static final int square_message_reply = R.id.square_message_reply;
        public static final int square_message_share = R.id.square_message_share;
        public static final int square_message_time = R.id.square_message_time;
        public static final int square_message_user_head = R.id.square_message_user_head;
        public static final int square_message_user_nickname = R.id.square_message_user_nickname;
        public static final int status_view = R.id.status_view;
        public static final int tab_indicator = R.id.tab_indicator;
        public static final int tab_my = R.id.tab_my;
        public static final int tab_round = R.id.tab_round;
        public static final int totalpage = R.id.totalpage;
        public static final int tv_amount = R.id.tv_amount;
        public static final int tv_code = R.id.tv_code;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_create_time = R.id.tv_create_time;
        public static final int tv_delivery_address = R.id.tv_delivery_address;
        public static final int tv_delivery_name = R.id.tv_delivery_name;
        public static final int tv_delivery_phone = R.id.tv_delivery_phone;
        public static final int tv_deliveryfee = R.id.tv_deliveryfee;
        public static final int tv_deliverytimeconsuming = R.id.tv_deliverytimeconsuming;
        public static final int tv_goodsamount = R.id.tv_goodsamount;
        public static final int tv_goodsmodelsize = R.id.tv_goodsmodelsize;
        public static final int tv_goodsname = R.id.tv_goodsname;
        public static final int tv_goodsprice = R.id.tv_goodsprice;
        public static final int tv_goodsquantity = R.id.tv_goodsquantity;
        public static final int tv_image_dir = R.id.tv_image_dir;
        public static final int tv_invoicetitle = R.id.tv_invoicetitle;
        public static final int tv_modify_time = R.id.tv_modify_time;
        public static final int tv_order_deliveryway = R.id.tv_order_deliveryway;
        public static final int tv_order_payway = R.id.tv_order_payway;
        public static final int tv_order_price = R.id.tv_order_price;
        public static final int tv_order_status = R.id.tv_order_status;
        public static final int tv_ordercode = R.id.tv_ordercode;
        public static final int tv_orderfrom = R.id.tv_orderfrom;
        public static final int tv_ordergoods_img_more = R.id.tv_ordergoods_img_more;
        public static final int tv_orderinvoice = R.id.tv_orderinvoice;
        public static final int tv_postscript = R.id.tv_postscript;
        public static final int tv_result_address = R.id.tv_result_address;
        public static final int tv_sellername = R.id.tv_sellername;
        public static final int tv_state = R.id.tv_state;
        public static final int tv_tip = R.id.tv_tip;
        public static final int underline_indicator = R.id.underline_indicator;
        public static final int viewfinder_view = R.id.viewfinder_view;
        public static final int vp_images_view_viewpager = R.id.vp_images_view_viewpager;
        public static final int vp_list = R.id.vp_list;
        public static final int webview = R.id.webview;
    }

    /**
     * Layout ids, for setContentView or LayoutInflater.inflate. The int names a layout file; the
     * views inside it are then found with the IdRes ids.
     */
    public static final class LayoutRes {
        public static final int activity_chosecity = R.layout.activity_chosecity;
        public static final int activity_images_view = R.layout.activity_images_view;
        public static final int activity_images_view_item = R.layout.activity_images_view_item;
        public static final int base_activity = R.layout.base_activity;
        public static final int capture = R.layout.capture;
        public static final int orderview_details_activity = R.layout.orderview_details_activity;
        public static final int orderview_goods = R.layout.orderview_goods;
        public static final int orderview_goods_item = R.layout.orderview_goods_item;
        public static final int orderview_item = R.layout.orderview_item;
        public static final int photoselector_activity = R.layout.photoselector_activity;
        public static final int photoselector_item = R.layout.photoselector_item;
        public static final int progress_loading = R.layout.progress_loading;
        public static final int qcodegen_activity = R.layout.qcodegen_activity;
        public static final int square_activity = R.layout.square_activity;
        public static final int square_list = R.layout.square_list;
        public static final int square_message = R.layout.square_message;
        public static final int square_message_grid_image_item = R.layout.square_message_grid_image_item;
        public static final int square_message_image_item = R.layout.square_message_image_item;
        public static final int square_message_reply_item = R.layout.square_message_reply_item;
        public static final int square_newmessage_activity = R.layout.square_newmessage_activity;
        public static final int square_report_activity = R.layout.square_report_activity;
        public static final int square_self_activity = R.layout.square_self_activity;
        public static final int view_imagepager = R.layout.view_imagepager;
        public static final int view_imagepager_item = R.layout.view_imagepager_item;
        public static final int webview_activity = R.layout.webview_activity;
    }

    /**
     * String resource ids. The int is not the text: pass it to Context.getString or
     * Resources.getString to get the text for the current locale, or to getString(id, args...)
     * where the text is a format string.
     */
    public static final class StringRes {
        public static final int addblacklist = R.string.addblacklist;
        public static final int app_name = R.string.app_name;
        public static final int button_ok = R.string.button_ok;
        public static final int cancel = R.string.cancel;
        public static final int copy = R.string.copy;
        public static final int done = R.string.done;
        public static final int ensure = R.string.ensure;
        public static final int imageview_dialog_delhit = R.string.imageview_dialog_delhit;
        public static final int login_expired = R.string.login_expired;
        public static final int ltoken_err = R.string.ltoken_err;
        public static final int msg_camera_framework_bug = R.string.msg_camera_framework_bug;
        public static final int msg_default_status = R.string.msg_default_status;
        public static final int need = R.string.need;
        public static final int no_had_network = R.string.no_had_network;
        public static final int notlogin = R.string.notlogin;
        public static final int notneed = R.string.notneed;
        public static final int order_deliveryway_a = R.string.order_deliveryway_a;
        public static final int order_deliveryway_b = R.string.order_deliveryway_b;
        public static final int order_invalid = R.string.order_invalid;
        public static final int order_payway_a = R.string.order_payway_a;
        public static final int order_payway_b = R.string.order_payway_b;
        public static final int order_status_f = R.string.order_status_f;
        public static final int order_tab_d = R.string.order_tab_d;
        public static final int order_timeconsuming_format = R.string.order_timeconsuming_format;
        public static final int photoselector_all = R.string.photoselector_all;
        public static final int photoselector_dcim = R.string.photoselector_dcim;
        public static final int photoselector_dialog_limit = R.string.photoselector_dialog_limit;
        public static final int price = R.string.price;
        public static final int pricefloat = R.string.pricefloat;
        public static final int report = R.string.report;
        public static final int send = R.string.send;
        public static final int share = R.string.share;
        public static final int square_dialog_msgempty = R.string.square_dialog_msgempty;
        public static final int square_dialog_uploading = R.string.square_dialog_uploading;
        public static final int square_newmessage_success = R.string.square_newmessage_success;
        public static final int square_report_option_label = R.string.square_report_option_label;
        public static final int square_report_success = R.string.square_report_success;
        public static final int square_tab_ifaq = R.string.square_tab_ifaq;
        public static final int square_tab_ilike = R.string.square_tab_ilike;
        public static final int square_tab_reply = R.string.square_tab_reply;
        public static final int square_tab_self = R.string.square_tab_self;
        public static final int square_uploadimage_failed = R.string.square_uploadimage_failed;
        public static final int title_city = R.string.title_city;
        public static final int title_comment = R.string.title_comment;
        public static final int title_image_view_activity = R.string.title_image_view_activity;
        public static final int title_order_goods = R.string.title_order_goods;
        public static final int title_orderview_details = R.string.title_orderview_details;
        public static final int title_photo = R.string.title_photo;
        public static final int title_prompt = R.string.title_prompt;
        public static final int title_qcode = R.string.title_qcode;
        public static final int title_square_newmessage_activity = R.string.title_square_newmessage_activity;
    }

    /**
     * Drawable ids, for ImageView.setImageResource, View.setBackgroundResource or
     * Resources.getDrawable.
     */
    public static final class DrawableRes {
        public static final int android_camera = R.drawable.android_camera;
        public static final int btn_image_add_dra = R.drawable.btn_image_add_dra;
        public static final int btn_recycle_dra = R.drawable.btn_recycle_dra;
        public static final int download_fail_hint = R.drawable.download_fail_hint;
        public static final int headportrait = R.drawable.headportrait;
        public static final int loading_iamge = R.drawable.loading_iamge;
        public static final int logo = R.drawable.logo;
        public static final int longpress_loadimage = R.drawable.longpress_loadimage;
        public static final int msg_zan_normal = R.drawable.msg_zan_normal;
        public static final int msg_zan_press = R.drawable.msg_zan_press;
        public static final int nav_back_btn_selector = R.drawable.nav_back_btn_selector;
        public static final int product_detail_new_collect = R.drawable.product_detail_new_collect;
        public static final int product_detail_new_collect_pressed = R.drawable.product_detail_new_collect_pressed;
    }

    /**
     * Animation resource ids, for AnimationUtils.loadAnimation or
     * Activity.overridePendingTransition.
     */
    public static final class AnimRes {
        public static final int move_down = R.anim.move_down;
        public static final int move_down_bottom = R.anim.move_down_bottom;
        public static final int move_up = R.anim.move_up;
        public static final int move_up_top = R.anim.move_up_top;
    }

    /**
     * An XML resource id, which Resources.getXml opens as a parser.
     */
    public static final class XmlRes {
        public static final int preferences = R.xml.preferences;
    }

    /**
     * A color resource id, which Resources.getColor resolves to an ARGB value. Passing the id
     * itself where a color is expected would paint with the id's int as the color.
     */
    public static final class ColorRes {
        public static final int square_reply_name_color = R.color.square_reply_name_color;
    }

    /**
     * Attribute arrays for the obtainStyledAttributes calls of custom views. Each field is the
     * same array object as the R.styleable field, not a copy, so writing into one changes what
     * every reader of either name sees. Only the arrays are mirrored here; the per-attribute index
     * constants that go with them are not in this class.
     */
    public static final class styleable {
        public static final int[] FlowLayout = R.styleable.FlowLayout;
        public static final int[] MaxByteLengthEditText = R.styleable.MaxByteLengthEditText;
        public static final int[] NetImageView = R.styleable.NetImageView;
        public static final int[] RatioRectLayout = R.styleable.RatioRectLayout;
        public static final int[] RoundNetImageView = R.styleable.RoundNetImageView;
        public static final int[] ScorePickerView = R.styleable.ScorePickerView;
    }

    /**
     * View ids as in IdRes, but under R's own lowercase class name. Code written against R.id.name
     * compiles against AppResource.id.name with only the import changed. The map test finds its
     * views through these.
     */
    public static final class id {
        public static final int bdmapchecked = R.id.bdmapchecked;
        public static final int bdmapsearch = R.id.bdmapsearch;
        public static final int bdmapsearchkey = R.id.bdmapsearchkey;
        public static final int bdmapselfposbtn = R.id.bdmapselfposbtn;
        public static final int bmap = R.id.bmap;
    }

    /**
     * A layout id mirroring R.layout; the views it declares are found through the id class above.
     */
    public static final class layout {
        public static final int bmap_activity = R.layout.bmap_activity;
    }

    /**
     * Mirrors R.drawable under the lowercase name, the same way id mirrors R.id.
     */
    public static final class drawable {
        public static final int icon_gcoding = R.drawable.icon_gcoding;
    }

    /**
     * Mirrors R.string under the lowercase name; like StringRes, the value is an id to resolve
     * with getString.
     */
    public static final class string {
        public static final int unknowpos = R.string.unknowpos;
    }
}
