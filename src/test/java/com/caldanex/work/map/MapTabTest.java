package com.caldanex.work.map;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.caldanex.work.AppTest;
import com.caldanex.work.MainActivity;
import com.caldanex.work.R;
import com.caldanex.work.activity.RedDetailActivity;
import com.caldanex.work.fragments.MapFragment;
import com.caldanex.work.utils.PopWindowUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map tab (J7–J10) from MainActivity's 首页 entry, with a device fix in Guangzhou. */
@Config(shadows = MapTabTest.GuangzhouGeocoder.class)
public class MapTabTest extends AppTest {
    static final double LAT = 23.129, LNG = 113.264;

    /** The device's geocoder: every fix is in Guangzhou's Tianhe district. */
    @Implements(Geocoder.class)
    public static class GuangzhouGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("广东省");
            a.setLocality("广州市");
            a.setSubLocality("天河区");
            return Collections.singletonList(a);
        }
    }

    @Before
    public void placeDevice() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** A paid packet of 200 published by the seeded official account, 0.05 a draw. */
    private Map<String, Object> publish(String content) {
        Map<String, Object> row = new HashMap<>();
        row.put("user_id", "1");
        row.put("content", content);
        row.put("img", "");
        row.put("num", "200");
        row.put("count", "0");
        row.put("pay_price", "11.50");
        row.put("type", "1");
        row.put("x_axis", String.valueOf(LAT + 0.002));
        row.put("y_axis", String.valueOf(LNG + 0.002));
        row.put("status", "1");
        return server.store.insert("red_purse", row);
    }

    private Map<String, Object> member(String phone) {
        Map<String, Object> user = signIn(phone);
        user.put("referrer_id", "1");
        return user;
    }

    private MapFragment openMap() {
        MainActivity main = start(MainActivity.class, new Intent());
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(f instanceof MapFragment);
        return (MapFragment) f;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object o, String name) {
        try {
            Field f = MapFragment.class.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static List<Marker> packetMarkers(MapFragment map) {
        List<Marker> out = new ArrayList<>();
        List<Marker> all = field(map, "markers");
        if (all != null) {
            for (Marker m : all) {
                if (m.getTitle() != null) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    @Test
    public void locatesAndShowsNearbyPackets() {
        member("13700000001");
        publish("开业大吉");
        publish("新店开张");
        MapFragment map = openMap();
        waitFor(() -> packetMarkers(map).size() == 2);
        Circle circle = field(map, "circle");
        assertEquals(new LatLng(LAT, LNG), circle.getCenter());
        assertEquals(1000, circle.getRadius(), 0.1);
    }

    @Test
    public void grabsAPacketFromItsMarkerOnce() {
        Map<String, Object> user = member("13700000002");
        Map<String, Object> red = publish("开业大吉");
        MapFragment map = openMap();
        waitFor(() -> packetMarkers(map).size() == 1);
        Marker marker = packetMarkers(map).get(0);

        map.onMarkerClick(marker);
        PopWindowUtils.popupWindow.getContentView().findViewById(R.id.ivGet).performClick();
        waitFor(() -> "0.05".equals(user.get("balance")));
        Intent detail = nextStarted();
        while (detail != null && !RedDetailActivity.class.getName().equals(detail.getComponent().getClassName())) {
            detail = nextStarted();
        }
        assertNotNull(detail);
        assertEquals(red.get("id"), detail.getStringExtra("id"));
        assertTrue(detail.getBooleanExtra("isfirst", false));
        assertEquals("1", server.store.find("red_purse", "id", red.get("id")).get("count"));
        List<LatLng> latLngs = field(map, "latLngs");
        assertFalse(latLngs.contains(marker.getPosition()));
        assertEquals(4, latLngs.size());

        map.onMarkerClick(marker);
        PopWindowUtils.popupWindow.getContentView().findViewById(R.id.ivGet).performClick();
        waitFor(() -> "您已经领取过这个红包了".equals(lastToast()));
        assertEquals("0.05", user.get("balance"));
        assertEquals(1, server.store.where("red_purse_draw", "redpurse_id", red.get("id")).size());
    }

    @Test
    public void showsTheAreaPartnerOfTheProvince() {
        member("13700000003");
        MapFragment map = openMap();
        waitFor(() -> texts(map.getView()).contains("红包官方"));
    }

    @Test
    public void asksAUserWithoutReferrerForACodeAndRefusesAnUnknownOne() {
        Map<String, Object> user = signIn("13700000004");
        MapFragment map = openMap();
        waitFor(() -> PopWindowUtils.popupWindow != null && PopWindowUtils.popupWindow.isShowing()
                && PopWindowUtils.popupWindow.getContentView().findViewById(R.id.etCode) != null);
        ((EditText) PopWindowUtils.popupWindow.getContentView().findViewById(R.id.etCode)).setText("YQ999999");
        PopWindowUtils.popupWindow.getContentView().findViewById(R.id.tvSure).performClick();
        waitFor(() -> "推荐人不存在，请检查邀请码".equals(lastToast()));
        assertEquals("", user.get("referrer_id"));
    }
}
