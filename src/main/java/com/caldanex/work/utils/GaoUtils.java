package com.caldanex.work.utils;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/** Map geometry helpers (AMap coordinates). */
public class GaoUtils {
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * The four points north, east, south and west of center at distance metres, on the border of
     * the circle of that radius (markers placed there make the map's bounds take in the circle).
     */
    public static List<LatLng> calculateLl(LatLng center, int distance) {
        double dLat = Math.toDegrees(distance / EARTH_RADIUS);
        double dLng = Math.toDegrees(distance / (EARTH_RADIUS * Math.cos(Math.toRadians(center.latitude))));
        List<LatLng> points = new ArrayList<>();
        points.add(new LatLng(center.latitude + dLat, center.longitude));
        points.add(new LatLng(center.latitude, center.longitude + dLng));
        points.add(new LatLng(center.latitude - dLat, center.longitude));
        points.add(new LatLng(center.latitude, center.longitude - dLng));
        return points;
    }
}
