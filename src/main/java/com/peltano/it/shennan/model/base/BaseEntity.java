package com.peltano.it.shennan.model.base;

import app.json.JsonUtils;

import com.peltano.it.shennan.app.AppLog;

import java.io.Serializable;
import java.util.Map;

/**
 * Base of JSON-mapped models. Both directions log exceptions instead of throwing.
 */
public class BaseEntity implements Serializable {
	
	protected static final String TAG = "BaseEntity";
	protected static final String EMPTY_JSON = "{}";
	
	/**
	 * to json text
	 * @return EMPTY_JSON when meeting exception
	 */
	public String toJson() {
		String json = EMPTY_JSON;
		try {
			json = JsonUtils.toJson(this);
		} catch (Exception e) {
			AppLog.logException(TAG, e);
		}
		return json;
	}
	
	/**
	 * from json text to T
	 * @param json json text
	 * @return null if nothing is parsed or meet exception
	 */
	public BaseEntity fromJson(String json) {
		return fromJson(json, null);
	}
	
	/**
	 * from json text to T
	 * @param json json text
	 * @param clsMap key is class field, value is key json property or class
	 * @return null if nothing is parsed or meet exception
	 */
	@SuppressWarnings("rawtypes")
	public BaseEntity fromJson(String json, Map<String, Class> clsMap) {
		BaseEntity t = null;
		try {
			// getClass() makes the target the runtime subclass, so a new instance of the wanted
			// type is enough to pick it.
			t = JsonUtils.fromJson(json, getClass(), clsMap);
		} catch (Exception e) {
			AppLog.logException(TAG, e);
		}
		return t;
	}
}
