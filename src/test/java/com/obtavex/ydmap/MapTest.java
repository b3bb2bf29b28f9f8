/*
 * Checks the map, location, route and geocoding wrappers against stubbed AMap services: Device
 * gives the position, the stub.location system property steers located fixes, and a stub Places
 * table answers searches. Most tests reach into the wrapped AMap MapView to confirm that what the
 * wrappers were given shows up there as camera position, markers, polylines, bearing or bounds.
 * The location service is created in setUp, ahead of every test. Listeners set through static
 * setters are cleared and system properties restored, so later tests do not see them.
 */
package com.obtavex.ydmap;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.standin.Device;
import com.obtavex.user.AppRunner;
import com.obtavex.user.R;
import com.obtavex.user.base.service.LocationService;
import com.obtavex.user.base.utils.GaoDeMapOperation;
import com.obtavex.user.base.utils.OnGetDurationListener;
import com.obtavex.user.base.utils.cache.DataCache;
import com.obtavex.user.zhuanche.activity.SearchAddressSpecialCarActivity;
import com.obtavex.user.zhuanche.activity.SpeicialCarMapActivity;
import com.obtavex.ydmap.map.gaode.location.GaodeLocationData;
import com.obtavex.ydmap.map.gaode.map.MyGaodeMap;
import com.obtavex.ydmap.map.guide.AMapNaviActivity;
import com.obtavex.ydmap.map.location.YDLocationClient;
import com.obtavex.ydmap.map.location.YDLocationClientContext;
import com.obtavex.ydmap.map.location.YDLocationData;
import com.obtavex.ydmap.map.location.listener.YDLocationListener;
import com.obtavex.ydmap.map.mapview.YDLatLng;
import com.obtavex.ydmap.map.mapview.event.OnGetYDGeoCoderResultListener;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeOpitionContext;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCodeResult;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCoder;
import com.obtavex.ydmap.map.mapview.geocode.YDGeoCoderContext;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeOptionContext;
import com.obtavex.ydmap.map.mapview.geocode.YDReverseGeoCodeResult;
import com.obtavex.ydmap.map.mapview.overlay.YDLatLngBounds;
import com.obtavex.ydmap.map.mapview.overlay.YDLatLngBoundsContext;
import com.obtavex.ydmap.map.mapview.map.mapstatus.YDMapStatusUpdate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Before
    public void setUp() throws Exception {
        AppRunner.grantAll();
        Robolectric.buildService(LocationService.class).create(); // as MainActivity starts it
    }

    /** The driver map shows the user's location, a marker and a planned route; navigation opens on a route. */
    @Test
    public void mapShowsLocationMarkerRouteAndNavigates() throws Exception {
        SpeicialCarMapActivity map = AppRunner.start(SpeicialCarMapActivity.class, new Intent());
        // The location is started by hand, and the long idle leaves time for a fix to arrive and
        // the camera to follow it.
        map.startLocation();
        AppRunner.idle(6000);
        // The wrapping map view's first child is the AMap MapView, which holds the real map state.
        AMap aMap = ((MapView) map.getYdMapView().getChildAt(0)).getMap();
        double[] here = Device.position();
        assertEquals(here[0], aMap.getMyLocation().getLatitude(), 1e-6);
        // The camera target must equal the device position, so the map has moved to the fix and
        // not just drawn it.
        assertEquals(here[0], aMap.getCameraPosition().target.latitude, 1e-6);
        assertEquals(here[1], aMap.getCameraPosition().target.longitude, 1e-6);

        map.addDrawableMark(25.0389, 102.7137, R.mipmap.driver_point);
        assertEquals(102.7137, aMap.getMapScreenMarkers().get(0).getPosition().longitude, 1e-9);
        // The planned line must start at the first point given and end at the second.
        map.showMapLine(25.040609, 102.712251, 25.0363, 102.7103);
        AppRunner.idle(500);
        java.util.List<LatLng> line = aMap.getPolylines().get(0).getPoints();
        assertEquals(25.040609, line.get(0).latitude, 1e-6);
        assertEquals(25.0363, line.get(line.size() - 1).latitude, 1e-6);

        Bundle b = new Bundle();
        // The navigation screen takes its start and end as serialized YDLatLng extras; a route
        // length above 0 shows a route was planned between them.
        b.putSerializable("start", new YDLatLng(25.040609, 102.712251));
        b.putSerializable("end", new YDLatLng(25.0363, 102.7103));
        AMapNaviActivity navi = AppRunner.start(AMapNaviActivity.class, new Intent().putExtras(b));
        AppRunner.idle(1000);
        assertTrue(AMapNavi.getInstance(navi).getRouteLength() > 0);
    }

    /** A status animated with a rotation turns the map to that bearing. */
    @Test
    public void animatedRotationIsTheMapsBearing() throws Exception {
        SpeicialCarMapActivity map = AppRunner.start(SpeicialCarMapActivity.class, new Intent());
        AppRunner.idle(0);
        map.getYdMapView().getMyMap().animateMapStatus(
                new YDMapStatusUpdate().target(new YDLatLng(24.479834, 118.089425)).zoom(15).rotate(30));
        AppRunner.idle(0);
        assertEquals(30, ((MapView) map.getYdMapView().getChildAt(0)).getMap().getCameraPosition().bearing, 1e-6);
    }

    /** The located city comes from the places near the position only; a search in that city finds its places. */
    @Test
    public void locatedCityOnlyFromPlacesNear() throws Exception {
        final List<String> cities = new ArrayList<>();
        // The shared client instance, which collects every city it locates into the list.
        YDLocationClient client = YDLocationClientContext.instance.getResult();
        client.registerLocationListener(new YDLocationListener() {
            @Override
            public void onReceiveLocation(YDLocationData data) {
                cities.add(data.getCity());
            }
        });
        // The 1000 ms interval lets a second fix arrive during the later one-second idle.
        client.initLocation(RuntimeEnvironment.getApplication(), 1000);
        try {
            // The stub reads its position from this property, so it is set before start and
            // changed between fixes.
            System.setProperty("stub.location", "26.0847,119.2963"); // 三坊七巷, Fuzhou
            client.start();
            AppRunner.idle(0);
            System.setProperty("stub.location", "31.2304,121.4737"); // Shanghai: no place near
            AppRunner.idle(1000);
        } finally {
            client.stop();
            System.clearProperty("stub.location");
        }
        // The second fix, with no place near, must give an empty city rather than one taken from
        // elsewhere.
        assertEquals(List.of("福州市", ""), cities.subList(0, 2));

        // The search screen looks in the saved city, so it is set to the city located above.
        DataCache.getInstance().saveLocationCity("福州市");
        SearchAddressSpecialCarActivity search = AppRunner.start(SearchAddressSpecialCarActivity.class,
                new Intent().putExtra("call_car", "x").putExtra("GETYPE", SearchAddressSpecialCarActivity.GETOFF));
        ((EditText) search.findViewById(R.id.tv_keyWord)).setText("三坊七巷");
        search.findViewById(R.id.tv_search_address).performClick();
        AppRunner.idle(500);
        assertTrue(AppRunner.texts(search), AppRunner.texts(search).contains("福建省福州市鼓楼区南后街"));
    }

    /** The route planner hands on distance (m) and duration (s); a place search with no match says so. */
    @Test
    public void routeDurationAndEmptySearch() throws Exception {
        // An array, because the anonymous listener can only write into a final local.
        final int[] got = new int[2];
        GaoDeMapOperation.setOnGetDurationListener(new OnGetDurationListener() {
            @Override
            public void onGetDuration(int distance, int duration) {
                got[0] = distance;
                got[1] = duration;
            }
        });
        GaoDeMapOperation.routePlanSearchs(25.040609, 102.712251, 25.0363, 102.7103);
        AppRunner.idle(500);
        // The listener setter is static, so the listener is cleared before the assertions can fail
        // and skip it.
        GaoDeMapOperation.setOnGetDurationListener(null);
        assertTrue(got[0] > 500);
        // With 1200 m and a SPEED of 10 the duration must be within 1 s of 120.
        assertEquals(got[0] / com.amap.api.standin.Places.SPEED, got[1], 1.0);

        DataCache.getInstance().saveLocationCity("昆明市");
        SearchAddressSpecialCarActivity search = AppRunner.start(SearchAddressSpecialCarActivity.class,
                new Intent().putExtra("call_car", "x").putExtra("GETYPE", SearchAddressSpecialCarActivity.GETOFF));
        EditText key = (EditText) search.findViewById(R.id.tv_keyWord);
        key.setText("东风广场");
        search.findViewById(R.id.tv_search_address).performClick();
        AppRunner.idle(500);
        assertTrue(((ListView) search.findViewById(R.id.lv_listview)).getAdapter().getCount() > 0);
        // A keyword with no match must show the no-result view.
        key.setText("火星基地");
        search.findViewById(R.id.tv_search_address).performClick();
        AppRunner.idle(500);
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_noSearchResult).getVisibility());
    }

    /** A found address and a found place report success. */
    @Test
    public void geocodeResultsReportSuccess() throws Exception {
        final List<Boolean> ok = new ArrayList<>();
        YDGeoCoder coder = YDGeoCoderContext.instance.getResult(RuntimeEnvironment.getApplication());
        coder.setOnGetGeoCodeResultListener(new OnGetYDGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(YDGeoCodeResult result) {
                // Both callbacks append to one list, so the expected list is in call order:
                // geocode first, then the reverse geocode.
                ok.add(result.isResultOk());
            }

            @Override
            public void onGetReverseGeoCodeResult(YDReverseGeoCodeResult result) {
                ok.add(result.isResultOk());
            }
        });
        coder.geocode(YDGeoCodeOpitionContext.instance.getResult().city("福州市").address("三坊七巷"));
        coder.reverseGeoCode(YDReverseGeoCodeOptionContext.instance.getResult().location(new YDLatLng(26.0847, 119.2963)));
        AppRunner.idle(0);
        assertEquals(List.of(true, true), ok);
    }

    /** Before my-location is on a fix is ignored, a null load callback is harmless, and bounds are fitted. */
    @Test
    public void gaodeMapLocationLoadAndBounds() throws Exception {
        MapView view = new MapView(RuntimeEnvironment.getApplication());
        MyGaodeMap map = new MyGaodeMap(view);
        // An AMapLocation built only from a provider, with no coordinates, is set while
        // my-location is not on.
        map.setMyLocationData(new GaodeLocationData(new AMapLocation("gps")));
        map.setOnMapLoadedCallback(null);
        YDLatLngBounds bounds = YDLatLngBoundsContext.instance.getResult();
        bounds.include(new YDLatLng(25.0, 102.0));
        bounds.include(new YDLatLng(25.2, 102.4));
        // Bounds from (25.0, 102.0) to (25.2, 102.4) put the camera's centre at (25.1, 102.2).
        map.animateMapStatus(new YDMapStatusUpdate(bounds));
        AppRunner.idle(0);
        assertEquals(25.1, view.getMap().getCameraPosition().target.latitude, 1e-6);
        assertEquals(102.2, view.getMap().getCameraPosition().target.longitude, 1e-6);
    }
}
