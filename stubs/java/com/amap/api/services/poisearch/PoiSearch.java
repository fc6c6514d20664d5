// Stand-in for AMap's search SDK (com.amap.api.services.poisearch.PoiSearch), which asks AMap's
// servers. Here the search runs over the place list (StubPlaces): the keyword (if any) must occur
// in a place's name or address; without a bound the city (name, city code or adcode; if given)
// must match; with a bound only places within its radius of the centre count, sorted by distance
// if the bound asks for it. Pages are counted from 0. The answer is delivered asynchronously on the
// main thread to the listener set at that moment, with rCode 1000 (AMap's success code).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StubPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private static final int CODE_SUCCESS = 1000;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    /** What to search for: keyword, category (not used by the stand-in), city and page. */
    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;

        public Query(String query, String ctgr, String city) {
            this.queryString = query;
            this.category = ctgr;
            this.city = city;
        }

        public String getQueryString() { return queryString; }
        public String getCategory() { return category; }
        public String getCity() { return city; }
        public int getPageSize() { return pageSize; }
        public void setPageSize(int size) { this.pageSize = size; }
        public int getPageNum() { return pageNum; }
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
    }

    /** A circle to search in: centre, radius in metres, and whether to sort by distance. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return radiusInMeters; }
        public boolean isDistanceSort() { return distanceSort; }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }
    public void setQuery(Query query) { this.query = query; }
    public void setBound(SearchBound bound) { this.bound = bound; }
    public SearchBound getBound() { return bound; }

    /** Runs the search; the result reaches the listener later on the main thread. */
    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                PoiResult result = search(q, b);
                OnPoiSearchListener l = listener;
                if (l != null) {
                    l.onPoiSearched(result, CODE_SUCCESS);
                }
            }
        });
    }

    static PoiResult search(Query q, SearchBound b) {
        String keyword = q == null || q.getQueryString() == null ? "" : q.getQueryString().trim();
        List<StubPlaces.Place> places;
        LatLonPoint centre = b == null ? null : b.getCenter();
        if (centre != null && b.isDistanceSort()) {
            places = StubPlaces.byDistance(centre.getLatitude(), centre.getLongitude());
        } else {
            places = StubPlaces.all();
        }
        List<PoiItem> found = new ArrayList<>();
        for (StubPlaces.Place p : places) {
            if (!keyword.isEmpty() && !contains(p.name, keyword) && !contains(p.address, keyword)) continue;
            if (centre != null) {
                if (p.distanceTo(centre.getLatitude(), centre.getLongitude()) > b.getRange()) continue;
            } else if (q != null && !p.inCity(q.getCity())) {
                continue;
            }
            found.add(p.toPoiItem());
        }
        int size = q == null || q.getPageSize() <= 0 ? 20 : q.getPageSize();
        int page = q == null ? 0 : Math.max(0, q.getPageNum());
        int pageCount = (found.size() + size - 1) / size;
        ArrayList<PoiItem> pageItems = new ArrayList<>();
        for (int i = page * size; i < found.size() && i < (page + 1) * size; i++) {
            pageItems.add(found.get(i));
        }
        return new PoiResult(q, b, pageItems, pageCount);
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }
}
