/*
 * Stand-in for AMap's location SDK (com.amap.api.location), a device service not served here:
 * the listener AMapLocationClient reports each location to.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
