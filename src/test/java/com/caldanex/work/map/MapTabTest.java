/*
 * Exercises the map tab of MainActivity with the device placed at a fixed GPS fix and a shadowed
 * Geocoder that turns any position into one Guangzhou district. Each test signs a user in, inserts
 * red-packet rows straight into the server's store near that fix, and opens MainActivity. It then
 * observes MapFragment through popups, toasts, started intents and the private fields markers,
 * circle and latLngs, read by reflection. Grabbing a packet runs marker click, popup get button,
 * server draw, then RedDetailActivity. Users with no referrer are asked for an invite code once
 * the map opens.
 */
package com.caldanex.work.map;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.caldanex.work.AppTest;
import com.caldanex.work.MainActivity;
import com.caldanex.work.R;
import com.caldanex.work.activity.QyhhrActivity;
import com.caldanex.work.activity.RWCenterActivity;
import com.caldanex.work.activity.RedDetailActivity;
import com.caldanex.work.activity.WebViewActivity;
import com.caldanex.work.fragments.MapFragment;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.PopWindowUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The map tab (J7–J11) from MainActivity's 首页 entry, with a device fix in Guangzhou. */
@Config(shadows = MapTabTest.GuangzhouGeocoder.class)
public class MapTabTest extends AppTest {
    /**
     * Published packets sit 0.002 degrees north and east of this fix, a few hundred metres away
     * and inside the map's 1000-metre circle.
     */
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
        // The static location cached by an earlier test is cleared, so each test starts without a
        // fix.
        AppStore.aMapLocation = null;
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted by default; the permission tests deny them again
        // before opening the map.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LNG);
        fix.setTime(System.currentTimeMillis());
        // After this, LocationManager reports this fix as the last known GPS location.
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
        // x_axis holds the latitude and y_axis the longitude.
        row.put("x_axis", String.valueOf(LAT + 0.002));
        row.put("y_axis", String.valueOf(LNG + 0.002));
        row.put("status", "1");
        return server.store.insert("red_purse", row);
    }

    /**
     * Later asserts read server changes such as balance from this same map, so it is the store's
     * live row, and this put takes effect on the server; with a referrer set, no invite-code
     * prompt appears.
     */
    private Map<String, Object> member(String phone) {
        Map<String, Object> user = signIn(phone);
        user.put("referrer_id", "1");
        return user;
    }

    /**
     * The fragment in fl_content must be the map, or the test fails.
     */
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

    /**
     * Only markers with a title are counted as packets.
     */
    private static List<Marker> packetMarkers(MapFragment map) {
        List<Marker> out = new ArrayList<>();
        List<Marker> all = field(map, "markers");
        // The field is null until the fragment has built its marker list.
        if (all != null) {
            for (Marker m : all) {
                if (m.getTitle() != null) {
                    out.add(m);
                }
            }
        }
        return out;
    }

    /** The next started activity of that class (skipping others), or null. */
    private static Intent started(Class<?> cls) {
        // Every intent up to the match is consumed, and null comes back without waiting, so
        // callers wrap this in waitFor.
        for (Intent i = nextStarted(); i != null; i = nextStarted()) {
            if (cls.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void locatesAndShowsNearbyPackets() {
        member("13700000001");
        publish("开业大吉");
        publish("新店开张");
        MapFragment map = openMap();
        // Two published packets give two markers once locating and the nearby query have both
        // completed.
        waitFor(() -> packetMarkers(map).size() == 2);
        Circle circle = field(map, "circle");
        assertEquals(new LatLng(LAT, LNG), circle.getCenter());
        // The circle is centred on the device fix with a radius of 1000, in metres as the map SDK
        // measures it.
        assertEquals(1000, circle.getRadius(), 0.1);
    }

    @Test
    public void grabsAPacketFromItsMarkerOnce() {
        Map<String, Object> user = member("13700000002");
        Map<String, Object> red = publish("开业大吉");
        publish("新店开张");
        MapFragment map = openMap();
        waitFor(() -> packetMarkers(map).size() == 2);
        Marker first = packetMarkers(map).get(0);
        Marker marker = packetMarkers(map).get(1); // the list is newest first: the second marker is red

        // Clicking the marker opens a popup, and its get button asks the server for a draw.
        map.onMarkerClick(marker);
        PopWindowUtils.popupWindow.getContentView().findViewById(R.id.ivGet).performClick();
        Intent[] detail = new Intent[1];
        waitFor(() -> (detail[0] = started(RedDetailActivity.class)) != null);
        assertEquals(red.get("id"), detail[0].getStringExtra("id"));
        // The first draw is flagged with isfirst, the user's balance becomes 0.05, and the
        // packet's count goes from 0 to 1.
        assertTrue(detail[0].getBooleanExtra("isfirst", false));
        assertEquals("0.05", user.get("balance"));
        assertEquals("1", server.store.find("red_purse", "id", red.get("id")).get("count"));
        List<LatLng> latLngs = field(map, "latLngs");
        // The drawn packet's position leaves latLngs while the other packet's stays.
        assertFalse(latLngs.contains(marker.getPosition()));
        assertTrue(latLngs.contains(first.getPosition()));

        map.onMarkerClick(marker);
        PopWindowUtils.popupWindow.getContentView().findViewById(R.id.ivGet).performClick();
        // A second grab of the same packet is refused by toast; the balance and the single draw
        // row stay as they were.
        waitFor(() -> ShadowToast.showedToast("您已经领取过这个红包了"));
        assertEquals("0.05", user.get("balance"));
        assertEquals(1, server.store.where("red_purse_draw", "redpurse_id", red.get("id")).size());
    }

    @Test
    public void showsTheAreaPartnerAndOpensTheTabsScreens() {
        Map<String, Object> user = member("13700000003");
        MapFragment map = openMap();
        // The partner's name appears once the province partner has loaded.
        waitFor(() -> texts(map.getView()).contains("红包官方"));
        // Drains earlier launches so that the nextStarted calls below see only the intents from
        // these clicks.
        while (nextStarted() != null) {
        }
        map.getView().findViewById(R.id.rlQyhhr).performClick();
        assertEquals(QyhhrActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitFor(() -> true); // ButterKnife's debounce lets the next click through once the looper ran
        map.getView().findViewById(R.id.ivYq).performClick();
        Intent invite = nextStarted();
        assertEquals(WebViewActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("邀请有奖", invite.getStringExtra("title"));
        // The invite page URL ends with the signed-in user's id.
        assertTrue(invite.getStringExtra("url").endsWith("/Rookie/index/uid/" + user.get("id")));
        waitFor(() -> true);
        map.getView().findViewById(R.id.ivQd).performClick();
        assertEquals(RWCenterActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void asksAUserWithoutReferrerForACodeAndRefusesAnUnknownOne() {
        // signIn without member leaves referrer_id empty, which is what makes the map ask for an
        // invite code.
        Map<String, Object> user = signIn("13700000004");
        openMap();
        bindPrompt("YQ999999");
        waitFor(() -> ShadowToast.showedToast("推荐人不存在，请检查邀请码"));
        // An unknown code leaves referrer_id empty.
        assertEquals("", user.get("referrer_id"));
    }

    @Test
    public void bindsAKnownCodeButNeverTheUsersOwn() {
        Map<String, Object> user = signIn("13700000005");
        MapFragment map = openMap();
        // The user's own invite code is refused.
        bindPrompt(String.valueOf(user.get("invite_code")));
        waitFor(() -> ShadowToast.showedToast("不能绑定自己为推荐人"));
        // The fragment is paused and resumed before the second answer, which bindPrompt then waits
        // for.
        map.onPause();
        map.onResume();
        bindPrompt("YQ100001");
        waitFor(() -> "1".equals(user.get("referrer_id")));
    }

    /** Answers the referrer prompt (once located: its 确定 also reloads the province's partner). */
    private static void bindPrompt(String code) {
        // Waits first for a fix, so the prompt answered is the one shown after locating, then for
        // a showing popup that has the code field, since other popups also go through
        // PopWindowUtils.
        waitFor(() -> AppStore.aMapLocation != null);
        waitFor(() -> PopWindowUtils.popupWindow != null && PopWindowUtils.popupWindow.isShowing()
                && PopWindowUtils.popupWindow.getContentView().findViewById(R.id.etCode) != null);
        ((EditText) PopWindowUtils.popupWindow.getContentView().findViewById(R.id.etCode)).setText(code);
        PopWindowUtils.popupWindow.getContentView().findViewById(R.id.tvSure).performClick();
    }

    @Test
    public void asksForTheFineLocationItChecksAndLocatesOnceGranted() {
        member("13700000006");
        publish("开业大吉");
        // Denying both permissions before the map opens makes locating fail with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MapFragment map = openMap();
        waitFor(() -> ShadowToast.showedToast("定位失败"));
        String[] asked = shadowOf(map.getActivity()).getLastRequestedPermission().requestedPermissions;
        // Only fine location is requested, though both permissions were denied.
        assertEquals(Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION), java.util.Arrays.asList(asked));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Request code 1 and a granted result are fed back as the system would after the user
        // allows the request.
        map.getActivity().onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        // Advancing the looper two seconds lets delayed location work run before the marker check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> packetMarkers(map).size() == 1);
    }

    @Test
    public void beforeAFixAFailedReportIsNoPositionAndAReferrerStillBinds() {
        Map<String, Object> user = signIn("13700000008");
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MapFragment map = openMap();
        waitFor(() -> ShadowToast.showedToast("定位失败"));
        // A failed fix as the SDK reports it: an error code, and a toStr() that is never empty.
        AMapLocation failed = new AMapLocation(new Location("lbs")) {
            @Override
            public String toStr() {
                return "latitude=0.0#longitude=0.0#errorCode=12";
            }
        };
        failed.setErrorCode(12);
        // Delivered straight to the fragment's listener, this failed fix must not be stored as the
        // current location.
        map.onLocationChanged(failed);
        assertNull(AppStore.aMapLocation);

        waitFor(() -> PopWindowUtils.popupWindow != null && PopWindowUtils.popupWindow.isShowing()
                && PopWindowUtils.popupWindow.getContentView().findViewById(R.id.etCode) != null);
        ((EditText) PopWindowUtils.popupWindow.getContentView().findViewById(R.id.etCode)).setText("YQ100001");
        PopWindowUtils.popupWindow.getContentView().findViewById(R.id.tvSure).performClick();
        // The referrer binds even though no position was ever fixed.
        waitFor(() -> "1".equals(user.get("referrer_id")));
    }

    @Test
    public void aPacketDrawnOutMeanwhileIsRefused() {
        Map<String, Object> user = member("13700000007");
        Map<String, Object> red = publish("最后一个");
        // At 199 of 200 one draw is left, so the marker is shown; raising count to 200 after the
        // markers load makes the packet full by the time of the grab.
        red.put("count", "199");
        MapFragment map = openMap();
        waitFor(() -> packetMarkers(map).size() == 1);
        red.put("count", "200");
        map.onMarkerClick(packetMarkers(map).get(0));
        PopWindowUtils.popupWindow.getContentView().findViewById(R.id.ivGet).performClick();
        waitFor(() -> ShadowToast.showedToast("红包已被抢完"));
        // The refused grab credits nothing and writes no draw row.
        assertEquals("0.00", user.get("balance"));
        assertTrue(server.store.where("red_purse_draw", "user_id", user.get("id")).isEmpty());
    }
}
