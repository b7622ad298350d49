// Stand-in for the Baidu search SDK's SuggestionSearch: suggests the places of /stub_places.json whose name holds the keyword.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.StubPlaces;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    // The answer goes to whichever listener is set when it arrives on the main thread.
    public boolean requestSuggestion(SuggestionSearchOption option) {
        // When cityLimit is false, the city is ignored here, whereas the SDK still favours results
        // in that city.
        final String city = option.cityLimit ? option.city : null;
        final String keyword = option.keyword;
        StubPlaces.onMain(new Runnable() {
            @Override
            public void run() {
                if (destroyed || listener == null) {
                    return;
                }
                List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
                for (JSONObject p : StubPlaces.matching(city, keyword)) {
                    SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                    info.key = p.optString("name");
                    info.pt = StubPlaces.location(p);
                    list.add(info);
                }
                SuggestionResult result = new SuggestionResult();
                result.suggestions = list;
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
    }
}
