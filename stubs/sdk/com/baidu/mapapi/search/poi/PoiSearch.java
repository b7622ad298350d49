// Stand-in for the Baidu search SDK's PoiSearch: city search over the places of /stub_places.json.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.core.StubPlaces;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        final String city = option.city;
        final String keyword = option.keyword;
        StubPlaces.onMain(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                List<PoiInfo> pois = new ArrayList<>();
                // Unlike the SDK's server search, a place matches by a plain substring test on its
                // name and a prefix test on its city, and places without a point are dropped.
                for (JSONObject p : StubPlaces.matching(city, keyword)) {
                    if (p.has("lat")) {
                        pois.add(StubPlaces.toPoiInfo(p));
                    }
                }
                PoiResult result = new PoiResult();
                result.allPoi = pois;
                if (pois.isEmpty()) {
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                }
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
