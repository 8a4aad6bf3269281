/*
 * Shows a destination on an AMap map and finds a bus, walking or driving route to it from the
 * device's own position. onCreate reads the destination, initViews finds the views, and
 * onActivityCreated builds the map, its markers and the route and reverse-geocode searches, then
 * starts network location. The first fix sets startPoint, stops location, asks for that point's
 * address and searches the route if one was already asked for. Each route answer is stored with
 * its text rows by the matching callback. That callback then calls showRoute, which redraws the
 * markers, the route line and the panel of duration, distance and steps.
 */
package com.brinevik.zjrc.mbank.android.android.map;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.graphics.Color;
import android.view.LayoutInflater;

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
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.WalkStep;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.utils.MapCoordUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The page is its own listener for clicks, location, info windows, markers and both searches, so
 * every answer comes back to its methods on this one object.
 */
public class MapNavigationPage extends BaseFragment implements View.OnClickListener, AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener, GeocodeSearch.OnGeocodeSearchListener, RouteSearch.OnRouteSearchListener {

    /**
     * Each way of travel keeps its own button, last result, step layout, path index and text rows;
     * only the set matching routeType is drawn.
     */
    private Button busButton;
    private BusRouteResult busRouteResult;
    private LinearLayout busLayout;
    /**
     * Only ever set to 0, so the first path of a result is the one drawn and described.
     */
    private int busIndex = 0;
    /**
     * One row per bus step that rides a line, built when the answer arrives and cleared by
     * resetRoute.
     */
    private ArrayList<String> busLines;

    private Button walkButton;
    private WalkRouteResult walkRouteResult;
    private LinearLayout walkLayout;
    private int walkIndex = 0;
    /**
     * One row per walking step: its instruction text.
     */
    private ArrayList<String> walkSteps;

    private Button driveButton;
    private DriveRouteResult driveRouteResult;
    private LinearLayout driveLayout;
    private int driveIndex = 0;
    /**
     * One row per driving step: its instruction text.
     */
    private ArrayList<String> driveRoads;

    /**
     * Passed unchanged as the mode of every route query.
     */
    private int routeMode = 1;
    /**
     * 0 until initButtons first runs and makes it ROUTE_BUS; after that it is always one of the
     * three ROUTE_ constants.
     */
    private int routeType;
    private Button navButton;
    /**
     * Set once a route has been asked for and never cleared, so each later fix that reaches
     * onLocationChanged searches the route again.
     */
    private boolean isRouting = false;

    private MapView mapView;
    private ImageView locationIcon;

    private AMap map;
    private AMapLocation currentLocation;

    private RouteSearch routeSearch;
    /**
     * The destination, fixed in onCreate from the arguments.
     */
    private LatLonPoint endPoint;
    /**
     * The own position; null until the first fix, which searchRoute and initMarkers check for.
     */
    private LatLonPoint startPoint;

    private TextView durationText;
    private TextView distanceText;
    private ImageView routeIcon;
    private View routeView;

    /**
     * One info window view shared by both markers; showMarkerInfo refills it each time a window
     * opens.
     */
    private View infoView;
    private ImageView markerIcon;
    private String searchKeyword;

    private GeocodeSearch geocodeSearch;
    private UiSettings uiSettings;

    /**
     * City of the last fix, passed to the bus query; null before a fix.
     */
    private String cityName;
    /**
     * Address of the own position from reverse geocoding, used as the snippet of its marker.
     */
    private String startAddress;
    private String endAddress;
    private float latitude;
    private float longitude;

    private String lastKeyword = "";
    private float lastLat = 0f;
    private float lastLng = 0f;

    /**
     * null whenever no location request runs: stopLocating nulls it, and onClick, onResume and
     * searchRoute check it before calling initLocation so that a second request is not started.
     */
    private LocationManagerProxy locationManager = null;

    /** routeType: the way of travel the route is searched for. */
    private static final int ROUTE_BUS = 1;
    private static final int ROUTE_DRIVE = 2;
    private static final int ROUTE_WALK = 3;

    static {
        ELibrary.getLibrary().i1("MTM5MQ==");
    }

    @Override
    public int getLayoutId() {
        return R.layout.map_navigation;
    }

    /**
     * Order matters: the markers need map, and initLocation comes last so routeSearch and
     * geocodeSearch exist before onLocationChanged uses them.
     */
    private void initMap() {
        map = mapView.getMap();
        uiSettings = map.getUiSettings();
        uiSettings.setZoomControlsEnabled(true);
        map.setOnMarkerClickListener(this);
        map.setOnInfoWindowClickListener(this);
        map.setInfoWindowAdapter(this);
        initMarkers();
        initRouteSearch();
        initLocation();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * The whole window is infoView, filled for the marker by showMarkerInfo, so the map does not
     * ask getInfoContents.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        showMarkerInfo(marker, infoView);
        return infoView;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.map_title);
        mapView = (MapView) findView(R.id.map_view);
        busButton = (Button) findView(R.id.map_bus);
        walkButton = (Button) findView(R.id.map_walk);
        driveButton = (Button) findView(R.id.map_drive);
        navButton = (Button) findView(R.id.map_nav);
        locationIcon = (ImageView) findView(R.id.map_location);
        routeView = findView(R.id.map_route_view);
        routeIcon = (ImageView) findView(R.id.map_route_icon);
        durationText = (TextView) findView(R.id.map_duration);
        distanceText = (TextView) findView(R.id.map_distance);
        busLayout = (LinearLayout) findView(R.id.map_bus_steps);
        walkLayout = (LinearLayout) findView(R.id.map_walk_steps);
        driveLayout = (LinearLayout) findView(R.id.map_drive_steps);
        // Inflated once with no parent and reused for every marker's window by getInfoWindow.
        infoView = LayoutInflater.from(activity).inflate(R.layout.map_info_window, null);
        markerIcon = (ImageView) infoView.findViewById(R.id.map_info_icon);
        // Run here so the bus button is already marked while routeType is still 0.
        initButtons();
    }

    /**
     * The destination is read in onCreate, before the views exist, so nothing is left to do here.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        leftButton.setOnClickListener(this);
        busButton.setOnClickListener(this);
        walkButton.setOnClickListener(this);
        driveButton.setOnClickListener(this);
        navButton.setOnClickListener(this);
        locationIcon.setOnClickListener(this);
    }

    private void initButtons() {
        // The first call makes bus the default; later calls keep the mode the user chose and only
        // update which button is selected.
        if (routeType == 0) {
            routeType = ROUTE_BUS;
        }
        busButton.setSelected(routeType == ROUTE_BUS);
        walkButton.setSelected(routeType == ROUTE_WALK);
        driveButton.setSelected(routeType == ROUTE_DRIVE);
    }

    private void initMarkers() {
        // The destination marker is always added, titled with the "name" argument and with the
        // address as snippet.
        map.addMarker(new MarkerOptions().position(MapCoordUtil.toLatLng(endPoint)).title(searchKeyword).snippet(endAddress));
        // The own-position marker appears only once a fix has set startPoint.
        if (startPoint != null) {
            map.addMarker(new MarkerOptions().position(MapCoordUtil.toLatLng(startPoint))
                    .title(getString(R.string.map_my_location)).snippet(startAddress));
        }
        // The camera is centred on the destination at zoom 15, so each redraw through showRoute
        // moves the view back there.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(MapCoordUtil.toLatLng(endPoint), 15));
    }

    /**
     * Drops all three results and their rows so a change of travel mode cannot draw an old route,
     * then hides the panel and redraws the bare markers.
     */
    private void resetRoute() {
        busRouteResult = null;
        walkRouteResult = null;
        driveRouteResult = null;
        busIndex = 0;
        walkIndex = 0;
        driveIndex = 0;
        busLines.clear();
        walkSteps.clear();
        driveRoads.clear();
        hideRouteInfo();
        clearMarkers();
        initMarkers();
    }

    private void startLocating() {
        // Network-based updates at most every 5000 ms or 10 m, delivered to this page's
        // onLocationChanged; the first usable fix stops them again.
        locationManager.requestLocationData(LocationManagerProxy.NETWORK_PROVIDER, 5000, 10, this);
    }

    /**
     * Does nothing when no request runs; otherwise unregisters, destroys the proxy and nulls it,
     * so initLocation can later make a fresh one.
     */
    private void stopLocating() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destroy();
            locationManager = null;
        }
    }

    /**
     * Removes everything drawn on the map, markers and route line alike, which is why every caller
     * adds the markers again.
     */
    private void clearMarkers() {
        map.clear();
    }

    private void initLocation() {
        locationManager = LocationManagerProxy.getInstance(activity);
        startLocating();
    }

    private void initRouteSearch() {
        // Both searches answer on this page's callbacks.
        routeSearch = new RouteSearch(activity);
        routeSearch.setRouteSearchListener(this);
        geocodeSearch = new GeocodeSearch(activity);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // map is null only before the first build; the guard runs initMap once, so listeners and
        // the location request are not set up twice.
        if (map == null) {
            // MapView needs its onCreate before getMap is called in initMap; the other lifecycle
            // calls are forwarded in onResume, onPause, onSaveInstanceState and onDestroy.
            mapView.onCreate(bundle);
            initMap();
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {
        // An error code other than 0, or an answer with no path, only shows map_no_route and
        // leaves any earlier result and rows in place.
        if (errorCode != 0 || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            showShortToastRes(R.string.map_no_route);
            return;
        }
        busRouteResult = result;
        busIndex = 0;
        busLines.clear();
        // Steps without a bus line give no row; a line with distance 3200 gives its name, two
        // spaces and the formatted "3200.0".
        for (BusStep step : result.getPaths().get(busIndex).getSteps()) {
            if (step.getBusLine() == null) {
                continue;
            }
            busLines.add(step.getBusLine().getBusLineName() + "  "
                    + MapCoordUtil.formatDistance(String.valueOf(step.getBusLine().getDistance())));
        }
        // showRoute draws only the result of the current routeType, so a bus answer that arrives
        // after a switch to walking is stored but not shown.
        showRoute();
    }

    @Override
    public void onClick(View view) {
        // A mode button selects its mode, clears the old route and searches again; without a fix
        // the search waits, and isRouting makes the first fix run it.
        if (view == busButton || view == walkButton || view == driveButton) {
            routeType = view == busButton ? ROUTE_BUS : view == walkButton ? ROUTE_WALK : ROUTE_DRIVE;
            initButtons();
            resetRoute();
            isRouting = true;
            searchRoute(startPoint, endPoint);
        } else if (view == navButton) {
            isRouting = true;
            searchRoute(startPoint, endPoint);
        } else if (view == locationIcon) {
            if (startPoint != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(MapCoordUtil.toLatLng(startPoint), 15));
            } else if (locationManager == null) {
                initLocation();
            }
        } else if (view == leftButton) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The destination: "latitude", "longitude", its "name" and "address".
        Bundle args = getArguments();
        // Coordinates pass through float, so they keep about seven significant digits before
        // LatLonPoint widens them to double; a missing or non-numeric value throws here.
        latitude = Float.parseFloat(args.getString("latitude"));
        longitude = Float.parseFloat(args.getString("longitude"));
        searchKeyword = args.getString("name");
        endAddress = args.getString("address");
        endPoint = new LatLonPoint(latitude, longitude);
        // The row lists are made here, before any view or callback can clear or fill them.
        busLines = new ArrayList<String>();
        walkSteps = new ArrayList<String>();
        driveRoads = new ArrayList<String>();
    }

    @Override
    public void onDestroy() {
        // Location stops first, and mapView is only forwarded onDestroy if the views were ever
        // found.
        stopLocating();
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        if (errorCode != 0 || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            showShortToastRes(R.string.map_no_route);
            return;
        }
        driveRouteResult = result;
        driveIndex = 0;
        driveRoads.clear();
        // Every step gives a row here; no step is skipped as in the bus case.
        for (DriveStep step : result.getPaths().get(driveIndex).getSteps()) {
            driveRoads.add(step.getInstruction());
        }
        showRoute();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int errorCode) {
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Tapping either marker's window asks for a route of the current mode, or waits for a fix
        // if there is none.
        isRouting = true;
        searchRoute(startPoint, endPoint);
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        currentLocation = aMapLocation;
        startPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        cityName = aMapLocation.getCity();
        lastLat = (float) aMapLocation.getLatitude();
        lastLng = (float) aMapLocation.getLongitude();
        // The first usable fix ends location updates, so startPoint stays where it was first found
        // until locating is started again.
        stopLocating();
        // The own address arrives later in onRegeocodeSearched, which redraws the markers with it
        // as snippet.
        searchAddress(startPoint);
        // Redraws the markers, now including the own one, and the route line too if a result for
        // the current mode is held.
        showRoute();
        if (isRouting) {
            searchRoute(startPoint, endPoint);
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Recentres on the tapped marker; returning false lets the map also apply its default
        // handling of the click.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15));
        return false;
    }

    @Override
    public void onPause() {
        // Location stops while the page is paused; onResume starts it again only when no position
        // is known yet.
        super.onPause();
        mapView.onPause();
        stopLocating();
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int errorCode) {
        // A failed or empty answer leaves startAddress as it was and draws nothing.
        if (errorCode == 0 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            startAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            showRoute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        // map != null keeps this from running before onActivityCreated has built the map and the
        // searches.
        if (startPoint == null && map != null && locationManager == null) {
            initLocation();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        if (mapView != null) {
            // MapView keeps its own state in the same bundle.
            mapView.onSaveInstanceState(bundle);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        if (errorCode != 0 || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            showShortToastRes(R.string.map_no_route);
            return;
        }
        walkRouteResult = result;
        walkIndex = 0;
        walkSteps.clear();
        for (WalkStep step : result.getPaths().get(walkIndex).getSteps()) {
            walkSteps.add(step.getInstruction());
        }
        showRoute();
    }

    public void searchAddress(LatLonPoint latLonPoint) {
        // Reverse-geocodes the point within a 200 m radius using AMap coordinates; the answer
        // comes to onRegeocodeSearched.
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP));
    }

    public void searchRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
        if (startPoint == null) {
            // Not located yet: the route follows the first fix (isRouting).
            showShortToastRes(R.string.map_locating);
            if (locationManager == null) {
                initLocation();
            }
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // Any routeType that is neither drive nor walk, bus included, takes the bus query.
        if (routeType == ROUTE_DRIVE) {
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, routeMode, null, null, ""));
        } else if (routeType == ROUTE_WALK) {
            routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo, routeMode));
        } else {
            // cityName comes from the last fix; the bus search is the only one that uses it.
            routeSearch.calculateBusRouteAsyn(new RouteSearch.BusRouteQuery(fromAndTo, routeMode, cityName, 0));
        }
    }

    public void showMarkerInfo(Marker marker, View view) {
        ((TextView) view.findViewById(R.id.map_info_title)).setText(marker.getTitle());
        ((TextView) view.findViewById(R.id.map_info_snippet)).setText(marker.getSnippet());
        // The icon, part of infoView, is selected only when the marker sits exactly on endPoint,
        // which tells the destination's window from the own position's.
        markerIcon.setSelected(marker.getPosition().latitude == endPoint.getLatitude()
                && marker.getPosition().longitude == endPoint.getLongitude());
    }

    public void showRoute() {
        // The markers again, and the line and figures of the route found for the way of travel.
        clearMarkers();
        initMarkers();
        PolylineOptions line = new PolylineOptions().color(Color.BLUE);
        // Each branch draws only if the current mode has a result; bus steps without a line add no
        // points.
        if (routeType == ROUTE_BUS && busRouteResult != null) {
            for (BusStep step : busRouteResult.getPaths().get(busIndex).getSteps()) {
                if (step.getBusLine() == null) {
                    continue;
                }
                for (LatLonPoint point : step.getBusLine().getPolyline()) {
                    line.add(MapCoordUtil.toLatLng(point));
                }
            }
        } else if (routeType == ROUTE_WALK && walkRouteResult != null) {
            for (WalkStep step : walkRouteResult.getPaths().get(walkIndex).getSteps()) {
                for (LatLonPoint point : step.getPolyline()) {
                    line.add(MapCoordUtil.toLatLng(point));
                }
            }
        } else if (routeType == ROUTE_DRIVE && driveRouteResult != null) {
            for (DriveStep step : driveRouteResult.getPaths().get(driveIndex).getSteps()) {
                for (LatLonPoint point : step.getPolyline()) {
                    line.add(MapCoordUtil.toLatLng(point));
                }
            }
        } else {
            // No result for the current mode: only the markers are redrawn, and the panel is left
            // as it was.
            return;
        }
        // updateRouteInfo needs the current mode's result to be non-null, which the branches above
        // have checked.
        map.addPolyline(line);
        updateRouteInfo();
    }

    private void updateRouteInfo() {
        Path path;
        List<String> rows;
        LinearLayout layout;
        // The same three-way choice as showRoute; the result of the current mode is non-null here,
        // since showRoute returns before calling this when it is missing.
        if (routeType == ROUTE_BUS) {
            path = busRouteResult.getPaths().get(busIndex);
            rows = busLines;
            layout = busLayout;
            routeIcon.setImageResource(R.drawable.map_route_bus);
        } else if (routeType == ROUTE_WALK) {
            path = walkRouteResult.getPaths().get(walkIndex);
            rows = walkSteps;
            layout = walkLayout;
            routeIcon.setImageResource(R.drawable.map_route_walk);
        } else {
            path = driveRouteResult.getPaths().get(driveIndex);
            rows = driveRoads;
            layout = driveLayout;
            routeIcon.setImageResource(R.drawable.map_route_drive);
        }
        // The duration in seconds becomes rounded minutes, at least 1: 89 s gives round(1.48) = 1,
        // 150 s gives round(2.5) = 3, and 20 s gives 0, raised to 1.
        durationText.setText(getString(R.string.map_duration, Math.max(1, Math.round(path.getDuration() / 60f))));
        // The float distance in metres becomes text for formatDistance, e.g. 1500 becomes
        // "1500.0".
        distanceText.setText(MapCoordUtil.formatDistance(String.valueOf(path.getDistance())));
        // All three step layouts are emptied first, so rows from an earlier draw or another mode
        // do not pile up; the chosen layout and the panel are shown again below.
        hideRouteInfo();
        for (String row : rows) {
            TextView text = new TextView(activity);
            text.setText(row);
            layout.addView(text);
        }
        layout.setVisibility(View.VISIBLE);
        routeView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the panel and empties and hides all three step lists; resetRoute also relies on it to
     * clear the panel on a mode change.
     */
    private void hideRouteInfo() {
        routeView.setVisibility(View.GONE);
        busLayout.removeAllViews();
        walkLayout.removeAllViews();
        driveLayout.removeAllViews();
        busLayout.setVisibility(View.GONE);
        walkLayout.setVisibility(View.GONE);
        driveLayout.setVisibility(View.GONE);
    }
}
