/*
 * Serializable city record that pairs a code with its Chinese name, its pinyin name and a parent
 * code, all held as plain strings.
 */
package com.peltano.it.shennan.model.general;

import java.io.Serializable;

public class CityInfo implements Serializable {
	
	/**
	 * 城市编码
	 */
	public String CityCode;
	
	/**
	 * 城市中文名称
	 */
	public String CityName;
	
	/**
	 * 城市中文拼音
	 */
	public String PinYinName;
	
	/**
	 * 城市父编码
	 */
	public String ParentCityCode;
	
	public CityInfo(){}
	
	/**
	 * Assigns each argument to its field with no checks, so null values are stored as given.
	 */
	public CityInfo(String cityCode, String cityName, String pinYinName,
            String parentCityCode) {
        super();
        CityCode = cityCode;
        CityName = cityName;
        PinYinName = pinYinName;
        ParentCityCode = parentCityCode;
    }
	
	
}
