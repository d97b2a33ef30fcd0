/*
 * Sends a LoginReq to the LOGIN URL through BaseManager.send with LoginResp as the reply class and
 * returns what send returns.
 */
package com.sn.baibu.deliveryman.model.login;

import app.net.headers.ResponseCallback;

import com.peltano.it.shennan.model.base.BaseManager;
import com.sn.baibu.deliveryman.model.login.req.LoginReq;
import com.sn.baibu.deliveryman.model.login.resp.LoginResp;

import config.ApiConfig;

/**
 * 登录接口
 */
public class LoginService extends BaseManager {

	public static LoginResp login(LoginReq req, ResponseCallback<LoginResp> callback) {
		return send(req, callback, ApiConfig.Urls.LOGIN, LoginResp.class);
	}
}
