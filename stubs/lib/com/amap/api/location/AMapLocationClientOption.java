/*
 * Stand-in for AMap's location SDK (com.amap.api.location), a device service not served here:
 * the client's options (the mode is kept; the interval paces a retry after a failed fix).
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
