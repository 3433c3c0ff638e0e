/*
 * Stand-in for AMap's location SDK (com.amap.api.location), a device service not served here:
 * a platform Location with the address parts AMap fills in. toStr() describes a fix (empty when
 * the fix failed, i.e. the error code is not 0).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String province = "";
    private String city = "";
    private String district = "";
    private String address = "";
    private int errorCode;

    public AMapLocation(Location location) {
        super(location);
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

    public void setAddress(String address) {
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String toStr() {
        if (errorCode != 0) {
            return "";
        }
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#province=" + province
                + "#city=" + city + "#district=" + district + "#address=" + address + "#errorCode=" + errorCode;
    }
}
