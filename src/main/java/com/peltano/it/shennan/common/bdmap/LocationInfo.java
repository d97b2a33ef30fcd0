/*
 * Holds the device location as two addresses, the current one and a cached one, plus flags that
 * decide which coordinates callers get. create builds a blank instance and lets PoorFlowPrefs fill
 * it from stored preferences, and save hands it back to the same prefs. fillAddress copies
 * reverse-geocode results into the current address. getLatitude and getLongitude return zero
 * coordinates while overridden, the current address while available, and the cached address
 * otherwise. LocationAddress carries coordinates, address text and accuracy radius, and
 * round-trips through a Bundle.
 */
package com.peltano.it.shennan.common.bdmap;

import util.StringUtils;

import prefs.PoorFlowPrefs;

import android.content.Context;
import android.os.Bundle;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

public class LocationInfo {

    /**
     * 当前LocationInfo对象是否可用
     */
    private boolean available;

    /**
     * LocationInfo是否被现实覆盖（改变地址）
     */
    private boolean overridden;

    /**
     * 当前位置
     */
    private LocationAddress address;

    /**
     * 缓存位置 优先级低于address(初始化缓存sp中的address)
     */
    private LocationAddress cachedAddress;

    /**
     * Source of the 0.0, 0.0 coordinates returned while the info is overridden; its other text
     * fields start blank from the no-arg constructor.
     */
    public static LocationAddress EMPTY_ADDRESS = new LocationAddress(Double.parseDouble("0"), Double.parseDouble("0"), "");

    /**
     * Starts from blank addresses with available set to true, then loads saved values from
     * preferences.
     */
    public static LocationInfo create(Context context) {
        LocationInfo locationInfo = newInstance();
        PoorFlowPrefs.loadLocation(context, locationInfo);
        return locationInfo;
    }

    private static LocationInfo newInstance() {
        return new LocationInfo();
    }

    /**
     * Private, so instances come only from create.
     */
    private LocationInfo() {
        init();
    }

    private void init() {
        address = new LocationAddress();
        cachedAddress = new LocationAddress();
        available = true;
    }

    /**
     * Coordinates always come from the result, so getLocation() must be non-null. resetFields then
     * blanks the text and sets radius to 0. The address parts and locationName are filled only
     * when the result has address detail; otherwise the address keeps its coordinates with blank
     * text.
     */
    public static void fillAddress(ReverseGeoCodeResult geoCodeResult, String locationName, LocationAddress address) {
        ReverseGeoCodeResult.AddressComponent addressComponent = geoCodeResult.getAddressDetail();

        address.latitude = geoCodeResult.getLocation().latitude;
        address.longitude = geoCodeResult.getLocation().longitude;
        address.resetFields();
        if (addressComponent != null) {
            address.province = addressComponent.province;
            address.city = addressComponent.city;
            address.district = addressComponent.district;
            address.street = addressComponent.street;
            address.streetNumber = addressComponent.streetNumber;
            address.locationName =locationName;
        }
    }

    public LocationAddress getAddress() {
        return this.address;
    }

    public LocationAddress getCachedAddress() {
        return this.cachedAddress;
    }

    public boolean isAvailable() {
        return this.available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isOverridden() {
        return overridden;
    }

    public void setOverridden(boolean overridden) {
        this.overridden = overridden;
    }

    /**
     * 设置当前地址
     */
    public void updateAddress(ReverseGeoCodeResult geoCodeResult, String locationName) {
        // Writes into the current address only; the cached address is untouched.
        fillAddress(geoCodeResult, locationName, address);
    }

    /**
     * Example: with overridden true this returns 0.0; with overridden false and available false it
     * returns cachedAddress.latitude.
     */
    public double getLatitude() {
        if (overridden) {
            return EMPTY_ADDRESS.latitude;
        }
        return available ? address.latitude : cachedAddress.latitude;
    }

    public double getLongitude() {
        if (overridden) {
            return EMPTY_ADDRESS.longitude;
        }
        return available ? address.longitude : cachedAddress.longitude;
    }

    /**
     * A non-empty locationName is returned as is. Otherwise district, street and street number are
     * concatenated with no separator and null parts left out, e.g. (null, "A", null, "5") gives
     * "A5".
     */
    public static String joinAddress(String locationName, String district, String street, String streetNum) {
        if (StringUtils.isNotEmpty(locationName)) {
            return locationName;
        }

        StringBuffer buff = new StringBuffer();

        if (district != null) {
            buff.append(district);
        }
        else {
            buff.append("");
        }

        if (street != null) {
            buff.append(street);
        }
        else {
            buff.append("");
        }

        if (streetNum != null) {
            buff.append(streetNum);
        }
        else {
            buff.append("");
        }

        return buff.toString();
    }

    /**
     * Persists through PoorFlowPrefs, the same store create reads from.
     */
    public void save(Context context) {
        PoorFlowPrefs.saveLocation(context, this);
    }

    /**
     * 地址详情
     */
    public static class LocationAddress {
        /**
         * 纬度
         */
        public double latitude;

        /**
         * 经度
         */
        public double longitude;

        public String province;

        public String city;

        public String district;

        /**
         * 街道
         */
        public String street;

        public String streetNumber;

        public String locationName;

        /**
         * Accuracy radius of the fix; zero after resetFields.
         */
        public float radius;

        private LocationAddress(double lat, double lon, String locName) {
            // Runs the no-arg constructor first so the other text fields and radius start blank.
            this();

            latitude = lat;
            longitude = lon;
            locationName = locName;
        }

        private LocationAddress() {
            resetFields();
        }

        private void resetFields() {
            province = "";
            city = "";
            district = "";
            street = "";
            streetNumber = "";
            locationName = "";
            radius = 0.0f;
        }

        /**
         * Stores all nine fields under fixed keys, which fromBundle checks and reads back.
         */
        public Bundle toBundle() {
            Bundle bundle = new Bundle();
            bundle.putDouble("mLatitude", latitude);
            bundle.putDouble("mLongitude", longitude);
            bundle.putString("mProvince", province);
            bundle.putString("mCity", city);
            bundle.putString("mDistrict", district);
            bundle.putString("mStreet", street);
            bundle.putString("mStreetNumber", streetNumber);
            bundle.putString("", locationName);
            bundle.putFloat("mRadius", radius);
            return bundle;
        }

        public static LocationAddress fromBundle(Bundle bundle) {
            // Returns null unless the bundle has every key toBundle writes, so a partial bundle
            // never yields a half-filled address.
            if (bundle != null
                    && bundle.containsKey("mLatitude")
                    && bundle.containsKey("mLongitude")
                    && bundle.containsKey("mProvince")
                    && bundle.containsKey("mCity")
                    && bundle.containsKey("mDistrict")
                    && bundle.containsKey("mStreet")
                    && bundle.containsKey("mStreetNumber")
                    && bundle.containsKey("")
                    && bundle.containsKey("mRadius")) {
                LocationAddress locationAddress = new LocationAddress();

                locationAddress.latitude = bundle.getDouble("mLatitude");
                locationAddress.longitude = bundle.getDouble("mLongitude");
                locationAddress.province = bundle.getString("mProvince");
                locationAddress.city = bundle.getString("mCity");
                locationAddress.district = bundle.getString("mDistrict");
                locationAddress.street = bundle.getString("mStreet");
                locationAddress.streetNumber = bundle.getString("mStreetNumber");
                locationAddress.locationName = bundle.getString("");
                locationAddress.radius = bundle.getFloat("mRadius");

                return locationAddress;
            }

            return null;
        }

        /**
         * Same precedence as joinAddress: the location name, if set, replaces the street parts.
         */
        public String getFullAddress() {
            return LocationInfo.joinAddress(locationName, district, street, streetNumber);
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getStreetNumber() {
            return streetNumber;
        }

        public void setStreetNumber(String streetNumber) {
            this.streetNumber = streetNumber;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        public float getRadius() {
            return radius;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }
    }

}
