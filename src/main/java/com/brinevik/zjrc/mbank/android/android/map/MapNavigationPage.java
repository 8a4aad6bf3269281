package com.brinevik.zjrc.mbank.android.android.map;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;

import java.util.ArrayList;

/**
 * This one fragment is its own listener for clicks, location updates, marker and info-window
 * events, geocoding and route search, so every callback below arrives on this object.
 */
public class MapNavigationPage extends BaseFragment implements View.OnClickListener, AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener {

    /**
     * Bus, walk and drive each keep their own button, result, layout, index and list. Each index
     * starts at 0, the first entry.
     */
    private Button busButton;
    private BusRouteResult busRouteResult;
    private LinearLayout busLayout;
    private int busIndex = 0;
    private ArrayList<String> busLines;

    private Button walkButton;
    private WalkRouteResult walkRouteResult;
    private LinearLayout walkLayout;
    private int walkIndex = 0;
    private ArrayList<String> walkSteps;

    private Button driveButton;
    private DriveRouteResult driveRouteResult;
    private LinearLayout driveLayout;
    private int driveIndex = 0;
    private ArrayList<String> driveRoads;

    private int routeMode = 1;
    private int routeType;
    private Button navButton;
    private boolean isRouting = false;

    private MapView mapView;
    private ImageView locationIcon;

    private AMap map;
    private AMapLocation currentLocation;

    private RouteSearch routeSearch;
    private LatLonPoint endPoint;
    private LatLonPoint startPoint;

    private TextView durationText;
    private TextView distanceText;
    private ImageView routeIcon;
    private View routeView;

    private View infoView;
    private ImageView markerIcon;
    private String searchKeyword;

    private GeocodeSearch geocodeSearch;
    private UiSettings uiSettings;

    private String cityName;
    private String startAddress;
    private String endAddress;
    /**
     * Float coordinates keep about seven significant digits, so 120.1234567 is held as about
     * 120.12346.
     */
    private float latitude;
    private float longitude;

    private String lastKeyword = "";
    private float lastLat = 0f;
    private float lastLng = 0f;

    /**
     * Starts null. No location proxy is held until one is assigned.
     */
    private LocationManagerProxy locationManager = null;

    static {
        // Runs once, at class initialization, before the fragment is constructed.
        ELibrary.getLibrary().i1("MTM5MQ==");
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    private void initMap() {
    }

    /**
     * Under the InfoWindowAdapter contract, returning null here, with getInfoWindow also null,
     * leaves the map's default info window in use.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Returning null means no custom frame, so the map builds the window itself and asks
     * getInfoContents for the inside.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    private void initButtons() {
    }

    private void initMarkers() {
    }

    private void resetRoute() {
    }

    private void startLocating() {
    }

    private void stopLocating() {
    }

    private void clearMarkers() {
    }

    private void initLocation() {
    }

    private void initRouteSearch() {
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate(Bundle bundle) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int errorCode) {
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    /**
     * AMapLocationListener extends the platform LocationListener. That is why this plain Location
     * overload and the provider and status callbacks have to exist, even though AMap fixes come
     * through the overload below.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
    }

    /**
     * Returning false leaves the click unconsumed, so the map still runs its default marker
     * behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int errorCode) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
    }

    public void searchAddress(LatLonPoint latLonPoint) {
    }

    /**
     * These parameters shadow the startPoint and endPoint fields. Inside this method the fields
     * need "this." to be reached.
     */
    public void searchRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
    }

    public void showMarkerInfo(Marker marker, View view) {
    }

    public void showRoute() {
    }

    private void updateRouteInfo() {
    }

    private void hideRouteInfo() {
    }
}
