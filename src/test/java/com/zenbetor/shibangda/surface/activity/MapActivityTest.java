/*
 * Drives MapActivity under Robolectric with a simulated GPS fix and checks the picker from start
 * to finish: the nearby places that follow the fix, a drag that re-centres the map and relists
 * around the new centre, a keyword search, and the pick posted on EventBus. Static helpers grant
 * location permissions, push a fix through the shadow LocationManager, read list rows and
 * synthesize a drag. Events subscribes to the two event types and records what arrives. A test
 * that registers Events keeps it in a field so the @After method can unregister it from the
 * process-wide default bus. Permissions are granted or denied before start, so the activity sees
 * that state when it launches.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.eventbas.HomeAddressEvent;
import com.zenbetor.shibangda.eventbas.MapAddressEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The AMap picker: the device fix, camera and marker, nearby POIs, reverse geocode, keyword search, the pick. */
public class MapActivityTest extends JobTestBase {

    /**
     * Every test places the device at this one point, so the expected first row, the camera
     * latitude and the four-row list all assume it.
     */
    static final double BELL_TOWER_LAT = 34.259482, BELL_TOWER_LON = 108.947039;

    /** Catches the events that a picker posts, as the screens waiting for them would. */
    public static class Events {
        /**
         * Kept in arrival order; tests read index 0 as the pick and check the size to prove that
         * only one event was posted.
         */
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(MapAddressEvent e) {
            got.add(e);
        }

        @Subscribe
        public void on(HomeAddressEvent e) {
            got.add(e);
        }

        /**
         * Returns this so a test can create and register in one expression; the default bus keeps
         * the object until unregister removes it.
         */
        Events register() {
            EventBus.getDefault().register(this);
            return this;
        }
    }

    private Events events;

    @After
    public void unregister() {
        // JUnit builds a fresh instance per test, so events is null in the two tests that never
        // register one, and unregister is skipped for them.
        if (events != null) EventBus.getDefault().unregister(events);
    }

    static void grantLocation() {
        // All three location permissions at once; the denial test later revokes only the fine one,
        // and that is enough to leave the list empty.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
    }

    /** The device is at the given point (GPS fix). */
    static void locateAt(double lat, double lon) {
        final LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // Accuracy, time and elapsed-realtime are set because a Location lacking any of them
        // counts as incomplete under the platform's Location.isComplete rule.
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Every test calls this before starting the activity, so the fix is already in place when
        // the picker asks for it.
        shadowOf(manager).simulateLocation(fix);
    }

    static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    static String rowTitle(android.app.Activity activity, int position) {
        // Reuses AddressActivityTest's row lookup with this screen's list id, then reads that
        // row's title view.
        return ((TextView) AddressActivityTest.row(activity, position, R.id.recyclerview)
                .findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void pickingANearbyPlaceAfterASearchSendsItToTheAddressScreen() {
        events = new Events().register();
        grantLocation();
        locateAt(BELL_TOWER_LAT, BELL_TOWER_LON);
        final MapActivity activity = start(MapActivity.class, new Intent());
        final AMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
        // The fix: camera on it, the blue location marker, the places within 10 km, nearest first.
        runUntil(() -> list(activity).getAdapter().getItemCount() == 4);
        assertEquals("钟楼", rowTitle(activity, 0));
        assertEquals(BELL_TOWER_LAT, map.getCameraPosition().target.latitude, 1e-6);
        // At this point the only marker on screen is the location marker, and it sits on the fix
        // latitude checked next.
        assertEquals(1, map.getMapScreenMarkers().size());
        assertEquals(BELL_TOWER_LAT, map.getMapScreenMarkers().get(0).getPosition().latitude, 1e-6);

        // A drag to the south (once the camera has come to rest): the centre's reverse geocode
        // lists the places around the new centre.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        final MapView view = activity.findViewById(R.id.map);
        // The finger moves from mid-height to 600 px above it, which pulls the map content up and
        // moves the centre south; the 125 check confirms this, since 34.259482 − 34.22279 ≈ 0.0367
        // degrees.
        drag(view, view.getHeight() / 2f, view.getHeight() / 2f - 600);
        runUntil(() -> "小寨赛格国际购物中心".equals(rowTitle(activity, 0)));
        // A second idle lets the camera finish moving before its target is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // This is the same latitude the second test reaches when a search puts the camera on that
        // shopping-centre place.
        assertEquals(34.22279, map.getCameraPosition().target.latitude, 1e-6);

        ((EditText) activity.findViewById(R.id.et_input)).setText("大雁塔");
        // Search with text typed; the empty-input case is covered in the refusal test.
        AddressActivityTest.tap(activity.findViewById(R.id.tv_search));
        runUntil(() -> "大雁塔".equals(rowTitle(activity, 0)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Idle and settle so the camera has come to rest after the search; the next test checks
        // that this rest keeps the search's rows, so row 0 is still the search's first place when
        // it is tapped.
        settle();
        AddressActivityTest.tap(AddressActivityTest.row(activity, 0, R.id.recyclerview));
        // Submit after a row is chosen; submit without a choice is refused in the refusal test.
        AddressActivityTest.tap(activity.findViewById(R.id.tv_submit));

        // Finishing together with exactly one event shows that submit both posts the pick and
        // closes the picker.
        assertTrue(activity.isFinishing());
        assertEquals(1, events.got.size());
        final MapAddressEvent picked = (MapAddressEvent) events.got.get(0);
        assertEquals("陕西省西安市雁塔区", picked.getAddress());
        assertEquals("雁塔路南段大雁塔", picked.getDetails());
        // Longitude and latitude arrive as strings, so they are compared as text rather than
        // within a tolerance.
        assertEquals("108.96452", picked.getLon());
        assertEquals("34.21972", picked.getLat());
        assertEquals("029", picked.getCitycode());
        assertEquals("西安市", picked.getCity());
    }

    /** A keyword search's places stay listed once the camera has come to rest on the first of them. */
    @Test
    public void aSearchsPlacesStayListedOnceTheCameraIsOnTheFirst() {
        grantLocation();
        locateAt(BELL_TOWER_LAT, BELL_TOWER_LON);
        final MapActivity activity = start(MapActivity.class, new Intent());
        final AMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
        // Waits for the fix's four nearby places first, so the later single-row count can only
        // come from the search.
        runUntil(() -> list(activity).getAdapter().getItemCount() == 4);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((EditText) activity.findViewById(R.id.et_input)).setText("购物中心");
        AddressActivityTest.tap(activity.findViewById(R.id.tv_search));
        runUntil(() -> "小寨赛格国际购物中心".equals(rowTitle(activity, 0)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        assertEquals(34.22279, map.getCameraPosition().target.latitude, 1e-6);
        // The single row shows that the list still holds the search result after the camera has
        // settled on it.
        assertEquals(1, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void thePickerRefusesAnEmptySearchOrNoChoiceAndAsksForAMissingPermission() {
        events = new Events().register();
        grantLocation();
        locateAt(BELL_TOWER_LAT, BELL_TOWER_LON);
        // The isHome extra switches the pick to a HomeAddressEvent, whose city and city code are
        // checked below.
        final MapActivity activity = start(MapActivity.class, new Intent().putExtra("isHome", true));
        runUntil(() -> list(activity).getAdapter().getItemCount() == 4);
        // Search tapped while the input is still empty: refused with a toast.
        AddressActivityTest.tap(activity.findViewById(R.id.tv_search));
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        // Submit with no row chosen: refused with a toast, and the activity stays open.
        AddressActivityTest.tap(activity.findViewById(R.id.tv_submit));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // For the home page the pick is the city.
        AddressActivityTest.tap(AddressActivityTest.row(activity, 1, R.id.recyclerview));
        AddressActivityTest.tap(activity.findViewById(R.id.tv_submit));
        assertEquals("西安市", ((HomeAddressEvent) events.got.get(0)).getCity());
        assertEquals("029", ((HomeAddressEvent) events.got.get(0)).getCityCode());

        // Only the fine permission is denied; coarse and extra commands stay granted from
        // grantLocation.
        shadowOf(RuntimeEnvironment.getApplication())
                .denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final MapActivity denied = start(MapActivity.class, new Intent());
        assertEquals(0, list(denied).getAdapter().getItemCount());
        // The permission prompt's no button comes from the core library's dialog layout; declining
        // it closes the picker.
        AddressActivityTest.tap(denied.findViewById(com.dm.lib.core.R.id.tv_dialog_no));
        assertTrue(denied.isFinishing());
    }

    @Test
    public void aSecondOpenAfterTheGrantAsksForNothing() throws Exception {
        // No grantLocation here, so the first open shows the permission dialog and tapping yes
        // makes the request.
        locateAt(BELL_TOWER_LAT, BELL_TOWER_LON);
        final MapActivity first = start(MapActivity.class, new Intent());
        AddressActivityTest.tap(first.findViewById(com.dm.lib.core.R.id.tv_dialog_yes));
        // The system grants what was asked for and the manifest declares.
        final Application app = RuntimeEnvironment.getApplication();
        // requestedPermissions from the package info is the manifest's declared permission list.
        final List<String> declared = java.util.Arrays.asList(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Only permissions that were both asked for and declared are granted, as the system would;
        // any undeclared one stays denied.
        for (String permission : shadowOf(first).getLastRequestedPermission().requestedPermissions) {
            if (declared.contains(permission)) shadowOf(app).grantPermissions(permission);
        }
        final MapActivity second = start(MapActivity.class, new Intent());
        // A null dialog button means the second open showed no request at all.
        assertNull(second.findViewById(com.dm.lib.core.R.id.tv_dialog_yes));
        runUntil(() -> list(second).getAdapter().getItemCount() == 4);
    }

    /**
     * Synthesizes a vertical swipe at the horizontal centre: down, a move through the midpoint at
     * 50 ms, the end point at 100 ms, and up at 150 ms; all four share down time t, so the view
     * reads them as one gesture.
     */
    static void drag(View view, float fromY, float toY) {
        final long t = SystemClock.uptimeMillis();
        final float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, toY, 0));
        // Runs the main looper so the map handles the work the gesture posted before the caller
        // continues.
        ShadowLooper.idleMainLooper();
    }
}
