/*
 * Stand-in for AMap's location SDK (com.amap.api.location), a device service not served here:
 * startLocation reports, on the main thread, the platform LocationManager's most recent last known
 * location, with province, city and district from the platform Geocoder. With no location
 * permission granted, or no fix, it reports an AMapLocation with an error code and an empty toStr(); a
 * start after such a failure waits the option's interval first, as the SDK's repeated fixes do.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
    /** AMap's error codes used here: no fix could be had; the location permission is missing. */
    static final int ERROR_NO_FIX = 4;
    static final int ERROR_NO_PERMISSION = 12;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private boolean lastFailed;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started || listener == null) {
                return;
            }
            AMapLocation location = locate();
            lastFailed = location.getErrorCode() != 0;
            listener.onLocationChanged(location);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(locate);
        handler.postDelayed(locate, lastFailed ? option.getInterval() : 0);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        if (context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED
                && context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            return failed(ERROR_NO_PERMISSION);
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return failed(ERROR_NO_PERMISSION);
        }
        if (best == null) {
            return failed(ERROR_NO_FIX);
        }
        AMapLocation location = new AMapLocation(best);
        if (Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.CHINA).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    location.setProvince(nonNull(a.getAdminArea()));
                    location.setCity(nonNull(a.getLocality()));
                    location.setDistrict(nonNull(a.getSubLocality()));
                    location.setAddress(nonNull(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : ""));
                }
            } catch (java.io.IOException e) {
                // no address for this fix: the coordinates still stand, as with the SDK offline
            }
        }
        return location;
    }

    private static AMapLocation failed(int code) {
        AMapLocation location = new AMapLocation(new Location("lbs"));
        location.setErrorCode(code);
        return location;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
