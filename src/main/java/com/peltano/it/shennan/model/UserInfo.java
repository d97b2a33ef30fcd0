package com.peltano.it.shennan.model;

import java.io.Serializable;

/**
 * The logged-in user kept in the session (SessionManager "user_session_key").
 */
public interface UserInfo extends Serializable {

	String memberUserPK();

	/**
	 * The member type; 1 and 3 pick the small upload size.
	 */
	int type();
}
