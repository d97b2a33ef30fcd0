/*
 * Serializable result holder whose single field carries an error description.
 */
package com.peltano.it.shennan.model.base;

import java.io.Serializable;

@SuppressWarnings("serial")
public class BaseResult implements Serializable {

	/** 错误信息描述 */
	public String msg;
}
