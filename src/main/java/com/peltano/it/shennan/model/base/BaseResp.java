/*
 * Wraps a server reply as a string status code, a message and a typed payload, and turns that code
 * into UI feedback. Predicates group the codes into success, no-data, network-failure and
 * login-required cases. checkResult applies them in a fixed priority: a null result or network
 * failure first, then login, then other failures, and shows a toast or a login dialog. Codes are
 * compared by string equality, so a value must match exactly.
 */
package com.peltano.it.shennan.model.base;

import android.content.Context;

import com.peltano.it.shennan.activity.ui.UIUtil;

import flexjson.JSON;

import res.AppResource;

import util.StringUtils;

@SuppressWarnings("serial")
public class BaseResp<T> extends BaseEntity {
	
	/**
	 * Codes are strings. CODE_NETWORK_FAILED is also what BaseManager sets locally when the
	 * request itself throws an AppException.
	 */
	public static final String CODE_FAILED = "0";
	public static final String CODE_SUCCESS = "1";
	public static final String CODE_NETWORK_FAILED = "2";
	public static final String CODE_FAILED_NOTLOGIN = "-1";
	public static final String CODE_FAILED_LOGINEXPIRED = "-2";

    public static final String CODE_ERROR_NOTEXIST = "-3";
    public static final String CODE_ERROR_DB = "-4";

    public static final String CODE_OPTIMETOOLONG = "-5";

    public static final String CODE_LTOKENCHECKFAILED = "-6";
    public static final String CODE_RTOKENCHECKFAILED = "-7";
    public static final String CODE_SUCCESSBUTNODATA = "-8";
    public static final String CODE_FAILEDDUMPLICATED = "-9";
    public static final String CODE_MOREAPPENDIXACTIONREQUIRED = "-10";

	
	public static final String MESSAGE_FAILED = "失败";
	public static final String MESSAGE_SUCCESS = "成功";
	public static final String MESSAGE_EXCEPTION = "异常";

	private String code;
	private String message;
    private T data;
	
	/**
	 * Defaults to success, so a fresh instance reads as succeeded until its code is replaced.
	 */
	public BaseResp() {
		this.code = CODE_SUCCESS;
		this.message = MESSAGE_SUCCESS;
	}
	
	public BaseResp(String code, String message) {
		this.code = code;
		this.message = message;
	}

    /**
     * "-8" counts as success too, so callers that need data should also check isNoData.
     */
    public boolean isSuccess() {
        return CODE_SUCCESS.equals(code) || CODE_SUCCESSBUTNODATA.equals(code) ;
    }

    public boolean isNoData(){
        return CODE_SUCCESSBUTNODATA.equals(code);
    }

	public boolean isNetWorkBreakDown() {
		return CODE_NETWORK_FAILED.equals(code);
	}

	/**
	 * The codes -1, -2 and -6 lead to a login prompt in checkResult.
	 */
	public boolean isNeedLogin() {
		return CODE_FAILED_NOTLOGIN.equals(code) || CODE_FAILED_LOGINEXPIRED.equals(code) || CODE_LTOKENCHECKFAILED.equals(code);
	}

    public boolean isMoreAppendixActionRequired() {
        return CODE_MOREAPPENDIXACTIONREQUIRED.equals(code);
    }

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	
	/**
	 * Marks the generic payload for inclusion when flexjson serialises the object.
	 */
	@JSON(include = true)
	public T getData() {
		return data;
	}
	
	public void setData(T data) {
		this.data = data;
	}
	
	@Override
	public String toString() {
		return "BaseResp [code=" + code + ", message=" + message + ", data="
				+ data + "]";
	}


    /**
     * Shorthand that shows the network toast by default.
     */
    public static void checkResult(BaseResp result, Context context) {
        checkResult(result, context, true);
    }

    public static void checkResult(BaseResp result, Context context, boolean isNetworkErrorShow) {
        checkResult(result, context, isNetworkErrorShow, false);
    }

    /**
     * Without a context nothing is shown, even for a null result.
     */
    public static void checkResult(BaseResp result, Context context, boolean isNetworkErrorShow, boolean ingoreNotLoginMsg) {
        if (context == null) {
            return;
        }

        if ((null == result) || (result.isNetWorkBreakDown())) {
            if (isNetworkErrorShow) {
                String noNetwork = context.getString(AppResource.StringRes.no_had_network);
                UIUtil.showToast(context, noNetwork, false);
            }
        } else if (result.isNeedLogin()) {

            int ensureStr = AppResource.StringRes.ensure;
            int cancelStr = AppResource.StringRes.cancel;
            int ensureLoginMsg = AppResource.StringRes.ltoken_err;

            // Picks the dialog text: -2 gives login_expired, -1 gives notlogin, and the remaining
            // case, -6, gives ltoken_err. Confirming opens the app's main activity through
            // LoginClickListener.
            if (BaseResp.CODE_FAILED_LOGINEXPIRED.equals(result.getCode())) {
                ensureLoginMsg = AppResource.StringRes.login_expired;
            } else if (BaseResp.CODE_FAILED_NOTLOGIN.equals(result.getCode())) {
                ensureLoginMsg = AppResource.StringRes.notlogin;
            } else {
                ensureLoginMsg = AppResource.StringRes.ltoken_err;
            }
            UIUtil.showDialogRes(context, new LoginClickListener(context), 0, ensureStr, cancelStr, ensureLoginMsg);
        } else {
            // Other failures show the server message as a toast, except -10 and replies whose
            // message is blank.
            if (!result.isSuccess() && !result.isMoreAppendixActionRequired()) {
                if(StringUtils.isNotBlank(result.getMessage())) {
                    UIUtil.showToast(context, result.getMessage() ,true);
                }
            }
        }
    }

}
