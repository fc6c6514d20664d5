/*
 * Drives the MapActivity2 place picker with a faked location fix, reusing MapActivityTest's
 * helpers and coordinates and AddressActivityTest's tap helpers. The screen centres the map on the
 * fix, asks the place service for nearby places and fills its list. A keyword search refills that
 * list; picking a row moves the camera, and submitting posts a HomeAddressEvent that a registered
 * EventBus subscriber collects. The last test points the screen at its own place server, which
 * answers with refusals and then with a reply after the screen is destroyed.
 */
package com.zenbetor.shibangda.surface.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.zenbetor.shibangda.JobTestBase;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.eventbas.HomeAddressEvent;
import com.zenbetor.shibangda.server.ShopServer;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The location-SDK picker: its fix, the nearby and keyword places from the place service, the pick. */
public class MapActivity2Test extends JobTestBase {

    @Test
    public void theHomePagePicksACityFromANearbyOrSearchedPlace() {
        // The subscriber is registered before the screen starts and unregistered in finally so it
        // collects no events in later tests.
        final MapActivityTest.Events events = new MapActivityTest.Events().register();
        try {
            MapActivityTest.grantLocation();
            MapActivityTest.locateAt(MapActivityTest.BELL_TOWER_LAT, MapActivityTest.BELL_TOWER_LON);
            final MapActivity2 activity = start(MapActivity2.class, new Intent().putExtra("isHome", true));
            final AMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
            // The places within 200 m of the fix, from the place service.
            runUntil(() -> MapActivityTest.list(activity).getAdapter().getItemCount() == 1);
            assertEquals("钟楼", MapActivityTest.rowTitle(activity, 0));
            assertEquals(MapActivityTest.BELL_TOWER_LAT, map.getCameraPosition().target.latitude, 1e-6);
            assertEquals(MapActivityTest.BELL_TOWER_LON, map.getCameraPosition().target.longitude, 1e-6);

            AddressActivityTest.tap(activity.findViewById(R.id.tv_search));
            // An empty search box and a submit with nothing picked each toast and leave the screen
            // open.
            assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
            AddressActivityTest.tap(activity.findViewById(R.id.tv_submit));
            assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());

            ((EditText) activity.findViewById(R.id.et_input)).setText("大雁塔");
            AddressActivityTest.tap(activity.findViewById(R.id.tv_search));
            runUntil(() -> "大雁塔".equals(MapActivityTest.rowTitle(activity, 0)));
            AddressActivityTest.tap(AddressActivityTest.row(activity, 0, R.id.recyclerview));
            // Tapping the search result moves the camera to that place's latitude.
            assertEquals(34.21972, map.getCameraPosition().target.latitude, 1e-6);
            AddressActivityTest.tap(activity.findViewById(R.id.tv_submit));

            assertTrue(activity.isFinishing());
            // The first event collected is the pick; with isHome set it carries the place name as
            // the city, plus the city code.
            final HomeAddressEvent picked = (HomeAddressEvent) events.got.get(0);
            assertEquals("大雁塔", picked.getCity());
            assertEquals("610100", picked.getCityCode());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /** The fix shows the map north up, tilted 30 degrees. */
    @Test
    public void theFixShowsTheMapNorthUpAndTilted() {
        MapActivityTest.grantLocation();
        MapActivityTest.locateAt(MapActivityTest.BELL_TOWER_LAT, MapActivityTest.BELL_TOWER_LON);
        final MapActivity2 activity = start(MapActivity2.class, new Intent());
        final AMap map = ((MapView) activity.findViewById(R.id.map)).getMap();
        runUntil(() -> MapActivityTest.list(activity).getAdapter().getItemCount() == 1);
        assertEquals(0f, map.getCameraPosition().bearing, 0f);
        assertEquals(30f, map.getCameraPosition().tilt, 0f);
    }

    /** The place service refuses (an error object, no list), then a search answers after the screen has closed: nothing breaks. */
    @Test
    public void aRefusedSearchAndAnAnswerAfterClosingBreakNothing() throws Exception {
        final MockWebServer places = new MockWebServer();
        final String refused = "{\"code\":401,\"message\":\"invalid access_key\"}";
        // Responses are served in order: two refusals for the nearby query and the first search,
        // then an empty list for the search sent just before closing.
        places.enqueue(new MockResponse().setResponseCode(401).setBody(refused));
        places.enqueue(new MockResponse().setResponseCode(401).setBody(refused));
        places.enqueue(new MockResponse().setBody("[]"));
        places.start();
        // The app takes its place-service base from this property, so the screen's queries come
        // here instead of the test shop server.
        System.setProperty(ShopServer.PLACES_URL_PROPERTY, places.url("/v1/").toString());
        try {
            MapActivityTest.grantLocation();
            MapActivityTest.locateAt(MapActivityTest.BELL_TOWER_LAT, MapActivityTest.BELL_TOWER_LON);
            final ActivityController<MapActivity2> screen = Robolectric.buildActivity(MapActivity2.class,
                    new Intent().putExtra("isHome", true)).setup();
            final MapActivity2 activity = screen.get();
            runUntil(() -> places.getRequestCount() == 1);
            settle();
            ((EditText) activity.findViewById(R.id.et_input)).setText("大雁塔");
            AddressActivityTest.tap(activity.findViewById(R.id.tv_search));
            runUntil(() -> places.getRequestCount() == 2);
            settle();
            // A refused search leaves the list empty and the screen open.
            assertEquals(0, MapActivityTest.list(activity).getAdapter().getItemCount());
            assertFalse(activity.isFinishing());

            AddressActivityTest.tap(activity.findViewById(R.id.tv_search));
            // Destroying the screen right after the second search is sent makes its answer arrive
            // after closing; waiting for the third request and settling runs that late answer
            // through.
            screen.pause().stop().destroy();
            runUntil(() -> places.getRequestCount() == 3);
            settle();
        } finally {
            // pointAppHere restores the app's URLs to the test shop server before the place server
            // shuts down.
            server.pointAppHere();
            places.shutdown();
        }
    }
}
