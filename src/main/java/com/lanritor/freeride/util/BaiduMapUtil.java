/*
 * Static helpers around the Baidu map SDK for three one-shot lookups: current location, keyword
 * place search within a city, and coordinate-to-address lookup, plus small map view helpers. Each
 * lookup stores the caller's listener and its SDK client in static fields and starts the request.
 * The matching inner SDK listener converts the result into LocationBean objects, reports success
 * or failure, then calls the matching destroy method. Because that state is shared, a second
 * request of the same kind replaces the first one's listener, and the destroy step nulls the
 * client so the next call builds a fresh one.
 */
package com.lanritor.freeride.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.lanritor.freeride.bean.LocationBean;
import com.lanritor.freeride.util.baiduinterface.GeoCodePoiListener;
import com.lanritor.freeride.util.baiduinterface.LocateListener;
import com.lanritor.freeride.util.baiduinterface.PoiDetailSearchListener;
import com.lanritor.freeride.util.baiduinterface.PoiSearchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度地图定位、poi搜索及地理编码相关的工具类。
 */

public class BaiduMapUtil {
    /**
     * Callback of the current keyword search; each getPoiBySearch call replaces it and
     * destroyPoiSearch clears it.
     */
    public static PoiSearchListener mPoiSearchListener = null;//搜索监听
    /**
     * Receives the outcome in onGetPoiDetailResult; destroyPoiSearch clears it together with the
     * search listener.
     */
    public static PoiDetailSearchListener mPoiDetailSearchListener = null;
    public static GeoCodePoiListener mGeoCodePoiListener = null;//地理编码监听
    public static LocateListener mLocateListener = null;//定位监听
    public static PoiSearch mPoiSearch = null;//poi搜索
    public static GeoCoder mGeoCoder = null;//poi 反检索
    public static LocationClient mLocationClient = null;//百度定位
    public static MyLocationListener mBDLocationListener = null;//百度定位监听
    public static LocationClientOption option = null;//百度定位属性
    /**
     * Scan span of the current location request in milliseconds; onReceiveLocation compares it
     * with 10000 to decide whether a failure ends locating, and stopAndDestroyLocate resets it to
     * 500.
     */
    public static int locateTime = 500;

    /**
     * Starts or restarts location updates every time milliseconds. A running client is stopped
     * first so the new option takes effect. The option is built once with GPS, Baidu bd09ll
     * coordinates and address lookup, and only the scan span changes between calls.
     */
    public static void locateBybaiduMap(Context c, int time, LocateListener listener) {
        mLocateListener = listener;
        locateTime = time;
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(c);
        }
        if (mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
        if (mBDLocationListener == null) {
            mBDLocationListener = new MyLocationListener();
        }
        mLocationClient.registerLocationListener(mBDLocationListener);
        //配置定位SDK参数
        if (option == null) {
            option = new LocationClientOption();
            option.setOpenGps(true);
            option.setCoorType("bd09ll");//返回的定位结果是百度经纬度，默认gcj02
            option.setIsNeedAddress(true);
        }
        option.setScanSpan(time);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * 定位到百度地图的定位监听
     */
    public static class MyLocationListener implements BDLocationListener {
        @Override
        public void onConnectHotSpotMessage(String arg0, int arg1) {
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // onLocating fires for every fix before its outcome is known, so callers can show
            // progress.
            if (mLocateListener != null) {
                mLocateListener.onLocating();
            }
            // A fix counts as success only when it has a province and a city, so coordinates
            // without address data are reported as a failure.
            if (location != null && location.getProvince() != null
                    && location.getCity() != null) {// 获取定位成功
                LocationBean mLocationBean = new LocationBean();
                mLocationBean.setProvince(location.getProvince());
                mLocationBean.setCity(location.getCity());
                mLocationBean.setDistrict(location.getDistrict());
                mLocationBean.setStreet(location.getStreet());
                mLocationBean.setLongitude(location.getLongitude());
                mLocationBean.setLatitude(location.getLatitude());
                mLocationBean.setTime(location.getTime());
                mLocationBean.setLocType(location.getLocType());
                mLocationBean.setRadius(location.getRadius());
                // Speed, satellite count and direction are filled only for GPS fixes; network
                // fixes instead use the street as the place name and add operator info, and other
                // location types get neither.
                if (location.getLocType() == BDLocation.TypeGpsLocation) {// GPS定位结果
                    // 单位：公里每小时
                    mLocationBean.setSpeed(location.getSpeed());
                    // 获取卫星数
                    mLocationBean.setSatellite(location.getSatelliteNumber());
                    // 获取方向
                    mLocationBean.setDirection(location.getDirection());
                }
                if (location.getLocType() == BDLocation.TypeNetWorkLocation) {// 网络定位结果
                    mLocationBean.setLocName(location.getStreet());
                    // 运营商信息
                    mLocationBean.setOperationers(location.getOperators());
                }
                if (mLocateListener != null) {
                    mLocateListener.onLocateSucceed(mLocationBean);
                }
                // Success always tears down the client, so continued tracking needs a new
                // locateBybaiduMap call.
                stopAndDestroyLocate();
            } else {
                if (mLocateListener != null) {
                    mLocateListener.onLocateFiled();
                }
                // Short scan spans give up on the first failure, while spans of 10000 ms or more
                // leave the client running so another fix can arrive; for example, time 3000 stops
                // at once and time 15000 keeps going.
                if (locateTime < 10000) {
                    stopAndDestroyLocate();
                }
            }
        }
    }

    /**
     * 标注并移动到目标点
     */
    public static Marker showMarkerByResource(double Lat, double Lon,
                                              int resource, BaiduMap mBaiduMap, int distance, boolean isMoveTo) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(resource);//目前为静态的标注
        // distance becomes the marker's zIndex, so a larger value draws above markers with smaller
        // ones; the marker is also draggable.
        OverlayOptions option = new MarkerOptions().position(new LatLng(Lat, Lon)).icon(bitmap).zIndex(distance).draggable(true);
        if (isMoveTo) {
            moveToTarget(Lat, Lon, mBaiduMap);
        }
        // The map is animated before the marker is added; the cast matches the MarkerOptions the
        // overlay was built from.
        return (Marker) mBaiduMap.addOverlay(option);
    }

    /**
     * 移动到目标点
     */
    public static void moveToTarget(double Lat, double Lon, BaiduMap mBaiduMap) {
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(Lat, Lon)));
    }

    /**
     * 在指定城市内按关键字搜索poi，关键字或城市为null时直接回调失败
     *
     * @param keyName
     * @param cityName
     */
    public static void getPoiBySearch(String keyName, String cityName,
                                      int pageNum, PoiSearchListener listener) {
        mPoiSearchListener = listener;
        // Missing input fails at once through the listener and tears down any existing search
        // without calling the SDK.
        if (keyName == null || cityName == null) {
            if (mPoiSearchListener != null) {
                mPoiSearchListener.onGetFailed();
            }
            destroyPoiSearch();
        } else {
            if (mPoiSearch == null) {
                mPoiSearch = PoiSearch.newInstance();
            }
            // A new result listener is set on each call; it reads the static callback fields when
            // the reply arrives, not the listener passed here.
            mPoiSearch.setOnGetPoiSearchResultListener(new MyPoiSearchListener());
            mPoiSearch
                    .searchInCity((new PoiCitySearchOption()).city(cityName)
                            .keyword(keyName).pageNum(pageNum));
        }
    }

    /**
     * poi搜索信息的监听
     */
    public static class MyPoiSearchListener implements OnGetPoiSearchResultListener {
        @SuppressWarnings("deprecation")
        @Override
        public void onGetPoiResult(PoiResult res) {
            // Only a missing result, RESULT_NOT_FOUND or a null list counts as failure; other
            // error codes that come with a list still go to onGetSucceed with the raw result
            // attached.
            if (res == null || res.error == SearchResult.ERRORNO.RESULT_NOT_FOUND
                    || res.getAllPoi() == null) {
                if (mPoiSearchListener != null) {
                    mPoiSearchListener.onGetFailed();
                }
                destroyPoiSearch();
            } else {
                List<LocationBean> locationBeans = new ArrayList<LocationBean>();
                if (res.getAllPoi() != null) {
                    for (PoiInfo poiInfo : res.getAllPoi()) {
                        LocationBean mBean = new LocationBean();
                        mBean.setLocName(poiInfo.name);
                        mBean.setAddStr(poiInfo.address);
                        mBean.setCity(poiInfo.city);
                        mBean.setUid(poiInfo.uid);
                        // POIs without a location keep the LocationBean defaults for latitude and
                        // longitude.
                        if (poiInfo.location != null) {
                            mBean.setLatitude(poiInfo.location.latitude);
                            mBean.setLongitude(poiInfo.location.longitude);
                        }
                        locationBeans.add(mBean);
                    }
                }
                if (mPoiSearchListener != null) {
                    mPoiSearchListener.onGetSucceed(locationBeans, res);
                }
                // Both branches destroy the search, so each PoiSearch serves one query and the
                // next getPoiBySearch creates a new one.
                destroyPoiSearch();
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult res) {
            // Unlike the list search, any error other than NO_ERROR counts as a failure here.
            if (res == null || res.error != SearchResult.ERRORNO.NO_ERROR) {
                if (mPoiDetailSearchListener != null) {
                    mPoiDetailSearchListener.onGetFailed();
                }
                destroyPoiSearch();
            } else {
                LocationBean locationBean = new LocationBean();
                locationBean.setLocName(res.getName());
                locationBean.setAddStr(res.getAddress());
                locationBean.setLongitude(res.getLocation().longitude);
                locationBean.setLatitude(res.getLocation().latitude);
                locationBean.setUid(res.getUid());
                if (mPoiDetailSearchListener != null) {
                    mPoiDetailSearchListener.onGetSucceed(locationBean);
                }
                destroyPoiSearch();
            }
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult arg0) {

        }
    }

    /**
     * 根据经纬度反向地理编码，获取地址信息及附近poi列表
     *
     * @param ll 需要检索的经纬度
     */
    public static void getPoiByGeoCode(LatLng ll, GeoCodePoiListener listener) {
        // Reverse geocodes ll; a newly set result listener reports the address and nearby POIs to
        // the stored listener, then destroys the coder.
        mGeoCodePoiListener = listener;
        if (mGeoCoder == null) {
            mGeoCoder = GeoCoder.newInstance();
        }
        mGeoCoder
                .setOnGetGeoCodeResultListener(new MyOnGetGeoCodeResultListener());
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ll));// 此监听是转换百度的经纬度地址信息
    }

    /**
     * 逆向地址编码 经纬度搜索Poi的监听
     */
    public static class MyOnGetGeoCodeResultListener implements
            OnGetGeoCoderResultListener {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult res) {
            if (res == null || res.error != SearchResult.ERRORNO.NO_ERROR) {
                if (mGeoCodePoiListener != null) {
                    mGeoCodePoiListener.onGetFailed();
                }
                destroyGeoCoder();
            } else {
                // A forward geocode result is not reported directly; its location is reverse
                // geocoded, so the caller gets the address through onGetReverseGeoCodeResult.
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(res.getLocation()));
            }
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult res) {
            if (res == null || res.error != SearchResult.ERRORNO.NO_ERROR) {
                if (mGeoCodePoiListener != null) {
                    mGeoCodePoiListener.onGetFailed();
                }
                destroyGeoCoder();
            } else {
                LocationBean mLocationBean = new LocationBean();
                mLocationBean.setProvince(res.getAddressDetail().province);
                mLocationBean.setCity(res.getAddressDetail().city);
                mLocationBean.setDistrict(res.getAddressDetail().district);
                // The street is used both as the place name and as the street field.
                mLocationBean.setLocName(res.getAddressDetail().street);
                mLocationBean.setStreet(res.getAddressDetail().street);
                mLocationBean.setStreetNum(res.getAddressDetail().streetNumber);
                mLocationBean.setLatitude(res.getLocation().latitude);
                mLocationBean.setLongitude(res.getLocation().longitude);
                if (mGeoCodePoiListener != null) {
                    mGeoCodePoiListener.onGetSucceed(mLocationBean,
                            res.getPoiList());
                }
                destroyGeoCoder();
            }
        }

    }

    /**
     * 隐藏地图的logo
     * 和缩放控件
     */
    public static void goneMapViewChild(MapView mapView, boolean isDeleteLogo, boolean isDeleteZoom) {
        // Only direct children are checked: an ImageView child is hidden when isDeleteLogo is set,
        // and a ZoomControls child when isDeleteZoom is set.
        int count = mapView.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mapView.getChildAt(i);
            if (child instanceof ImageView && isDeleteLogo) {
                child.setVisibility(View.GONE);
            }
            if (child instanceof ZoomControls && isDeleteZoom) {
                child.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 销毁poi搜索和普通搜索的监听
     */
    public static void destroyPoiSearch() {
        // Calling this twice is harmless: the null check skips destroy and the listener fields are
        // simply cleared again.
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
        mPoiSearchListener = null;
        mPoiDetailSearchListener = null;
    }

    /**
     * 销毁poi地理位置搜索的监听
     */
    public static void destroyGeoCoder() {
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
            mGeoCoder = null;
        }
        mGeoCodePoiListener = null;
    }

    /**
     * 停止并销毁定位监听
     */
    public static void stopAndDestroyLocate() {
        // Resets all locate state, including the scan span and the shared option, so the next
        // locateBybaiduMap starts over with a new client and listener.
        locateTime = 500;
        if (mLocationClient != null) {
            if (mBDLocationListener != null) {
                mLocationClient.unRegisterLocationListener(mBDLocationListener);
            }
            mLocationClient.stop();
        }
        mLocationClient = null;
        mBDLocationListener = null;
        option = null;
        mLocateListener = null;
    }
}
