/*
 * Shows a map centred on the device's position, with a 1000 m circle and markers for nearby red
 * envelopes fetched from the server, and lets the user claim an envelope by tapping its marker.
 * Control runs from onCreateView through the GPS and permission check, map setup and a location
 * request that stops after its first good fix. onLocationChanged stores that fix in AppStore,
 * draws the circle and requests the envelope list. The list reply becomes jittered marker
 * positions whose titles are indexes into beans, which is how a tap is matched to its envelope and
 * then sent to DrawRedPurse. On every resume the team list is fetched to offer referrer binding,
 * and the MapView is driven by the fragment's lifecycle callbacks.
 */
package com.caldanex.work.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.caldanex.work.R;
import com.caldanex.work.activity.QyhhrActivity;
import com.caldanex.work.activity.RWCenterActivity;
import com.caldanex.work.activity.RedDetailActivity;
import com.caldanex.work.activity.RedPackageActivity;
import com.caldanex.work.activity.WebViewActivity;
import com.caldanex.work.base.BaseLazyFragment;
import com.caldanex.work.bean.QyhhrBean;
import com.caldanex.work.bean.RedBean;
import com.caldanex.work.bean.Response;
import com.caldanex.work.bean.TeamBean;
import com.caldanex.work.bean.UserInfoBean;
import com.caldanex.work.common.SPUtils;
import com.caldanex.work.https.HttpUtils;
import com.caldanex.work.https.onOKJsonHttpResponseHandler;
import com.caldanex.work.login.LoginActionActivity;
import com.caldanex.work.utils.ApiUtils;
import com.caldanex.work.utils.AppStore;
import com.caldanex.work.utils.GaoUtils;
import com.caldanex.work.utils.PopWindowUtils;
import com.caldanex.work.widget.CircleImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts both as the map's marker-click listener and as the listener of its own location client, so
 * map taps and position fixes both arrive on this fragment.
 */
public class MapFragment extends BaseLazyFragment implements AMap.OnMarkerClickListener, AMapLocationListener {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ivReFresh)
    ImageView ivReFresh;
    @BindView(R.id.civHead)
    CircleImageView civHead;
    @BindView(R.id.tvName)
    TextView tvName;
    /**
     * Kept from onCreateView so initMap, which can run again later from quanxian or the refresh
     * button, can pass it to mapView.onCreate.
     */
    private Bundle savedInstanceState;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Latest good fix, set in onLocationChanged before initCircle requests the list; it is the
     * circle's centre and the origin of the boundary points built in addMarkersToMap.
     */
    LatLng latLng;
    /**
     * Marker positions in order: one per envelope in beans, followed by the invisible boundary
     * points.
     */
    List<LatLng> latLngs = new ArrayList<>();
    private Circle circle;
    private ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
    private LocationManager lm;//位置管理器
    /**
     * Copy of the last envelope list, in the same order as the visible markers, so a marker title
     * parsed as an int indexes it.
     */
    private List<RedBean.DataBean.ListBean> beans = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // LOCATION_CODE is the request code quanxian uses for the fine-location request; on a
        // grant the map is set up.
        if (requestCode == LOCATION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initMap();
            } else {
                Toast.makeText(getContext(), "定位权限被禁止，相关地图功能无法使用！", Toast.LENGTH_LONG).show();
            }
        }
    }

    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_map, container, false);
        // Views must be bound before quanxian or initMap touch mapView.
        ButterKnife.bind(this, view);
        this.savedInstanceState = savedInstanceState;
        // quanxian may already call initMap when permission is held; initMap then runs again,
        // followed by creating and starting the location client.
        quanxian();
        initMap();
        showLocation();
        // This loading dialog is closed when GetAreaName gets its reply, which follows the first
        // good fix.
        showLoadingDialog();
        return view;
    }

    private void initMap() {
        // Runs once after the first layout: hides the second child of the map's first child view,
        // then removes itself so later layouts don't repeat it.
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ((ViewGroup) mapView.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
                mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        mapView.onCreate(savedInstanceState);
        // getMap is called only once; later initMap calls reuse the same AMap.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.getUiSettings().setZoomControlsEnabled(false);//禁止缩放按钮
        aMap.setMyLocationEnabled(true);//定位到我的位置，这样才会显示蓝点
        // Marker taps go to onMarkerClick.
        aMap.setOnMarkerClickListener(this);
        aMap.setMyLocationType(1);//设置定位模式
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类myLocationStyle.
        myLocationStyle.myLocationType(4);//设置定位蓝点的展现模式
        myLocationStyle.myLocationType(1);//后一次设置覆盖前一次
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的填充颜色的方法。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        myLocationStyle.showMyLocation(true);
    }

    @OnClick({R.id.ivYq, R.id.ivMhb, R.id.rlQyhhr, R.id.ivReFresh, R.id.ivQd})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ivYq:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", "邀请有奖");
                // Appends the stored uid; with none stored, the uid segment of the URL is empty.
                String url = "http://redmap.example//wap.php/Rookie/index/uid/" + SPUtils.getStringData(context, "uid", "");
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.ivMhb:
                openActivity(RedPackageActivity.class);
                break;
            case R.id.rlQyhhr:
                openActivity(QyhhrActivity.class);
                break;
            case R.id.ivReFresh:
                // Refresh repeats the start-up sequence but restarts the existing client instead
                // of creating one; the next good fix redraws the circle and markers through
                // onLocationChanged.
                quanxian();
                showLoadingDialog();
                initMap();
                startLocation();
                break;
            case R.id.ivQd:
                openActivity(RWCenterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Created once in showLocation; null until then, which makes startLocation and stopLocation do
     * nothing.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Province, city and district text of the last good fix.
     */
    private String position;

    private void initCircle(LatLng latLng) {
        latLngs.clear();
        // Clearing the map removes every overlay, including earlier markers; on the first call
        // there is no circle yet, so nothing is cleared.
        if (circle != null) {
            aMap.clear();
            circle = null;
        }
        // The camera moves before drawing so the new circle appears around the new fix.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        circle = aMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(1000)
                .strokeColor(Color.argb(50, 240, 240, 240))
                .fillColor(Color.argb(100, 200, 200, 200))
                .strokeWidth(2));
        // The list is requested only after the circle is drawn, so the markers added from the
        // reply are not removed by this call's aMap.clear.
        RedPurseList(ranger);
    }

    /**
     * Markers last added to the map, in the same order as latLngs.
     */
    ArrayList<Marker> markers;

    private void addMarkersToMap(RedBean.DataBean dataBean) {
        //确定，直接采用它的经纬度，加减随机数即可
        beans.clear();
        beans.addAll(dataBean.getList());
        latLngs.clear();

        // An envelope with an empty axis value falls back to the current fix in
        // AppStore.aMapLocation, with X used as latitude and Y as longitude. Each point is nudged
        // by (6 * random + 1) / 1000 degrees, between 0.001 and 0.007; random 0.5 gives 0.004.
        if (dataBean.getList().size() == 1) {
            String x = TextUtils.isEmpty(dataBean.getList().get(0).getX_axis()) ? (AppStore.aMapLocation.getLatitude() + 0) + "" : dataBean.getList().get(0).getX_axis();
            String y = TextUtils.isEmpty(dataBean.getList().get(0).getY_axis()) ? (AppStore.aMapLocation.getLongitude() + 0) + "" : dataBean.getList().get(0).getY_axis();
            latLngs.add(new LatLng(Double.parseDouble(x) + (6 * Math.random() + 1) / 1000, Double.parseDouble(y) + (6 * Math.random() + 1) / 1000));
        } else if (dataBean.getList().size() == 2) {
            String x = TextUtils.isEmpty(dataBean.getList().get(0).getX_axis()) ? (AppStore.aMapLocation.getLatitude() + 0) + "" : dataBean.getList().get(0).getX_axis();
            String y = TextUtils.isEmpty(dataBean.getList().get(0).getY_axis()) ? (AppStore.aMapLocation.getLongitude() + 0) + "" : dataBean.getList().get(0).getY_axis();
            latLngs.add(new LatLng(Double.parseDouble(x) + (6 * Math.random() + 1) / 1000, Double.parseDouble(y) + (6 * Math.random() + 1) / 1000));

            String x2 = TextUtils.isEmpty(dataBean.getList().get(1).getX_axis()) ? (AppStore.aMapLocation.getLatitude() + 0) + "" : dataBean.getList().get(1).getX_axis();
            String y2 = TextUtils.isEmpty(dataBean.getList().get(1).getY_axis()) ? (AppStore.aMapLocation.getLongitude() + 0) + "" : dataBean.getList().get(1).getY_axis();
            latLngs.add(new LatLng(Double.parseDouble(x2) - (6 * Math.random() + 1) / 1000, Double.parseDouble(y2) - (6 * Math.random() + 1) / 1000));
        } else {
            for (int i = 0; i < dataBean.getList().size(); i++) {
                String x = TextUtils.isEmpty(dataBean.getList().get(i).getX_axis()) ? (AppStore.aMapLocation.getLatitude() + 0) + "" : dataBean.getList().get(i).getX_axis();
                String y = TextUtils.isEmpty(dataBean.getList().get(i).getY_axis()) ? (AppStore.aMapLocation.getLongitude() + 0) + "" : dataBean.getList().get(i).getY_axis();
                latLngs.add(new LatLng(Double.parseDouble(x) + (7 * Math.random() + 1) / 1000, Double.parseDouble(y) + (7 * Math.random() + 1) / 1000));
            }
        }

        // 追加范围边界上的不可见点
        latLngs.addAll(GaoUtils.calculateLl(latLng, 1000));

        // The first latLngs.size() minus the boundary count entries get the envelope icon and
        // their index as title; the rest are added hidden. For 3 envelopes and, say, 4 boundary
        // points, indexes 0 to 2 are visible with titles "0" to "2" and 3 to 6 are hidden.
        markerOptionsList.clear();
        for (int i = 0; i < latLngs.size(); i++) {
            // calculateLl is called again to get the boundary count; it must return as many points
            // as the call that filled latLngs for the split to line up.
            if (i < latLngs.size() - GaoUtils.calculateLl(latLng, 1000).size()) {
                markerOptionsList.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_hongbao)).position(latLngs.get(i)).title(i + "").setFlat(false).anchor(0.5f, 0.5f).draggable(false));
            } else {
                markerOptionsList.add(new MarkerOptions().position(latLngs.get(i)).visible(false));
            }
        }
        // Dropping this list does not take markers off the map; that happens through aMap.clear in
        // initCircle.
        if (markers != null){
            markers.clear();
            markers = null;
        }
        // The true flag has the map fit its camera to all added markers, hidden boundary points
        // included.
        markers = aMap.addMarkers(markerOptionsList, true);
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // The title is the marker's index set in addMarkersToMap.
        Log.e("marker", "int:" + Integer.parseInt(marker.getTitle()));
        if (marker != null) {
            // Looks for the bean whose index equals the title; DrawRedPurse leaves beans
            // untouched, so indexes of remaining markers stay valid after a claim.
            for (int i = 0; i < beans.size(); i++) {
                if (i == Integer.parseInt(marker.getTitle())) {

                    try {
                        final int finalI = i;
                        // Content is URL-decoded before display; the UTF-8 exception is caught
                        // only because the decode method declares it.
                        PopWindowUtils.showGetHongbao(getActivity(), beans.get(i).getAvatar(), beans.get(i).getNickname(), URLDecoder.decode(beans.get(i).getContent(), "UTF-8"), new PopWindowUtils.CallBack() {


                            @Override
                            public void onSelect(String position) {
                                // finalI and marker are captured so the claim sent later uses this
                                // envelope's id and draw amount and can remove this marker.
                                DrawRedPurse(beans.get(finalI).getId(), beans.get(finalI).getDraw_moeny(), marker);
                            }
                        });
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }

            // When exactly four points remain in latLngs, the envelope list is requested again.
            if (latLngs.size() == 4) {
                RedPurseList(ranger);
            }
        }
        // Returning true marks the click as handled by this listener.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        // The location client exists only after showLocation, hence the null check.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mapView.onResume();
        // Runs on each resume, so the referrer prompt can appear again while no referrer is bound.
        getTeamList();
        // Without cached user info the user is fetched; a null result sends the user to the login
        // screen.
        if (AppStore.userInfoBean == null) {
            ApiUtils.getUserMsg(getActivity(), new ApiUtils.GetUserCallBack() {
                @Override
                public void callBack(UserInfoBean bean) {
                    if (bean == null) {
                        openActivity(LoginActionActivity.class);
                    }
                }
            });
        }
    }
    
    /**
     * Nothing is deferred here; loading starts from onCreateView and onResume instead.
     */
    @Override
    protected void lazyload() {
    }

    /**
     * Sends the entered referrer code and shows the server's msg whatever its code value; a failed
     * request shows nothing.
     */
    private void BindingReferrer(String referrer_code) {
        RequestParams params = new RequestParams();
        params.put("referrer_code", referrer_code);
        HttpUtils.post("https://redmap.example//app.php/User/bindingReferrer", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String response = new String(responseBody);
                Log.e("BindingReferrer", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    jsonObject.optString("code");
                    String msg = jsonObject.optString("msg");
                    showToast(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    public void quanxian() {
        // Uses the application context to get the location service.
        lm = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启，如果没有则打开系统设置页
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // The request goes through the activity with LOCATION_CODE, the value
            // onRequestPermissionsResult checks.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.e("BRG", "没有权限");
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_CODE);
            } else {
                Log.e("initMap", "success");
                initMap();
            }
        } else {
            Log.e("BRG", "系统检测到未开启GPS定位服务");
            Toast.makeText(getContext(), "系统检测到未开启GPS定位服务", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 1315);
        }
    }

    String[] mPermissionList = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};
    private static final int LOCATION_CODE = 1;
    /**
     * Paging sent with every list request; p and per are never changed here, so each request asks
     * for the same first page of two.
     */
    private int p = 1;
    private int per = 2;
    /**
     * Range text sent as the ranger parameter of each list request.
     */
    private String ranger = "两公里";

    /**
     * Fetches envelopes with only range and paging as parameters. Code 0 with an empty list shows
     * a hint and leaves the map alone; a non-empty list goes to addMarkersToMap; a non-zero code
     * shows the server msg; parse errors are logged.
     */
    private void RedPurseList(String ranger) {
        RequestParams params = new RequestParams();
        params.put("ranger", ranger);
        params.put("p", p);
        params.put("per", per);
        HttpUtils.post("http://redmap.example//app.php/RedPurse/redPurseList", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.e("RedPurseList", new String(responseBody));
                try {
                    Gson gson = new Gson();
                    RedBean bean = gson.fromJson(new String(responseBody), RedBean.class);
                    if (bean.getCode() == 0) {
                        if (bean.getData().getList().size() == 0) {
                            showToast("当前没有用户发红包，到社区逛逛吧");
                            return;
                        }
                        addMarkersToMap(bean.getData());
                    } else {
                        showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    Log.e("RedPurseList", "exception:" + e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    /**
     * 领取得到红包
     */
    private void DrawRedPurse(final String id, double drawMoney, final Marker marker) {
        // On code 0 the marker's position leaves latLngs and the marker leaves the map before the
        // detail screen opens with the envelope id and isfirst true; other codes show msg.
        RequestParams params = new RequestParams();
        params.put("redpurse_id", id);
        params.put("draw_money", drawMoney);

        HttpUtils.post("https://redmap.example//app.php/RedPurse/drawRedPurse", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Log.e("DrawRedPurse", new String(responseBody));
                try {
                    JSONObject jsonObject = new JSONObject(new String(responseBody));
                    int code = jsonObject.optInt("code");
                    String msg = jsonObject.optString("msg");
                    if (code == 0) {
                        // beans is left as it is, so the titles of the remaining markers still
                        // index it correctly.
                        latLngs.remove(marker.getPosition());
                        marker.remove();
                        startActivity(new Intent(getContext(), RedDetailActivity.class).putExtra("id", id).putExtra("isfirst", true));
                    } else {
                        showToast(msg);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Logs the body when one came back, otherwise the error.
                Log.e("DrawRedPurse", "error:" + (responseBody != null ? new String(responseBody) : String.valueOf(error)));
            }
        });

    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Log.e("AmapErr", "GaoUtils:" + aMapLocation.toString());

        // Error code 0 is a good fix: it is stored in AppStore, which addMarkersToMap reads as its
        // fallback position, then the circle and list are refreshed, the area name is fetched for
        // the province, and locating stops so only this fix is handled.
        if (aMapLocation.getErrorCode() == 0) {
            AppStore.aMapLocation = aMapLocation;
            AppStore.x_Latitude = aMapLocation.getLatitude() + "";
            AppStore.y_Longitude = aMapLocation.getLongitude() + "";
            AppStore.district = aMapLocation.getDistrict() + "";

            position = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict();
            latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            initCircle(latLng);
            GetAreaName(aMapLocation.getProvince());
            stopLocation();
        } else {
            showToast("定位失败");
            // Any other code restarts the client and tries again.
            startLocation();
        }
    }

    //开始定位。
    private void startLocation() {
        // Does nothing before showLocation has created the client.
        if (null != mlocationClient) {
            mlocationClient.startLocation();
        }
    }

    //停止定位
    private void stopLocation() {
        // 停止定位
        if (null != mlocationClient && mlocationClient.isStarted()) {
            mlocationClient.stopLocation();
        }
    }

    private void showLocation() {
        // The client is built only once; later calls do nothing, and refresh uses startLocation
        // instead.
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(getContext());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);

            mlocationClient.startLocation();
        }
    }

    /**
     * Loads the avatar and nickname tied to the given province into civHead and tvName, closing
     * the loading dialog on both success and failure.
     */
    private void GetAreaName(String name) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        HttpUtils.post("http://redmap.example//app.php/AreaCopartner/getAreaName", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                String s = new String(responseBody);
                Log.e("GetAreaName", s);
                closeLoadingDialog();
                try {
                    Gson gson = new Gson();
                    QyhhrBean qyhhrBean = gson.fromJson(s, QyhhrBean.class);
                    if (qyhhrBean.getCode() == 0) {

                        if (!TextUtils.isEmpty(qyhhrBean.getData().getArea_avatar())) {
                            // Avatars without http are treated as site-relative paths and get the
                            // base address prefixed; a load error shows the app icon.
                            if (qyhhrBean.getData().getArea_avatar().contains("http")) {
                                Glide.with(getContext()).load(qyhhrBean.getData().getArea_avatar()).asBitmap().error(R.mipmap.app_icon).into(civHead);
                            } else {
                                Glide.with(getContext()).load("http://redmap.example/" + qyhhrBean.getData().getArea_avatar()).asBitmap().error(R.mipmap.app_icon).into(civHead);
                            }
                        } else {
                            civHead.setImageResource(R.mipmap.app_icon);
                        }
                        // The nickname is URL-decoded; an empty one shows a fixed placeholder
                        // text.
                        tvName.setText(TextUtils.isEmpty(qyhhrBean.getData().getArea_nickname()) ? "虚位以待" : URLDecoder.decode(qyhhrBean.getData().getArea_nickname(), "UTF-8"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                closeLoadingDialog();
            }
        });
    }

    /**
     * 团队成员
     */
    private void getTeamList() {
        // The handler parses the reply into Response<TeamBean> through the TypeToken; onStart and
        // onFinish wrap the call with the loading dialog.
        HttpUtils.post("http://redmap.example//app.php?c=User&a=getTeamList", new RequestParams(), new onOKJsonHttpResponseHandler<TeamBean>(new TypeToken<Response<TeamBean>>() {
        }) {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                showToast(error.getMessage());
            }

            @Override
            public void onSuccess(int statusCode, Response<TeamBean> response) {
                Log.e("GET_GETTEAMLIST_NEW", new Gson().toJson(response.getData()));
                try {
                    if (response.isSuccess()) {
                        // A null referrer name means none is bound, so the bind prompt is shown;
                        // posting to tvName defers it to the view's message queue.
                        if (response.getData().getReferrer_name() == null) {
                            view.findViewById(R.id.tvName).post(new Runnable() {
                                @Override
                                public void run() {
                                    PopWindowUtils.showBindReferrer(getActivity(), new PopWindowUtils.CallBack() {
                                        @Override
                                        public void onSelect(String position) {
                                            // An empty entry does nothing; otherwise the area name
                                            // is refreshed when a fix exists and the code goes to
                                            // BindingReferrer.
                                            if (!TextUtils.isEmpty(position)) {
                                                if (AppStore.aMapLocation != null) GetAreaName(AppStore.aMapLocation.getProvince());
                                                BindingReferrer(position);
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    } else {
                        showToast(response.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                closeLoadingDialog();
            }
        });
    }
}
