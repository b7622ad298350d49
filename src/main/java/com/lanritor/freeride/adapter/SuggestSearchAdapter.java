/*
 * Adapts a list of suggestion results from the Baidu Maps SDK into rows of the item_suggest_search
 * layout, each showing the suggestion's key text. The list is passed in at construction and read
 * in place. getView reuses convertView and the CityPoiHolder stored in its tag when one is
 * supplied, and inflates a new row only when it is not.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.lanritor.freeride.R;

import java.util.List;

public class SuggestSearchAdapter extends BaseAdapter {

    private Context mContext;

    private List<SuggestionResult.SuggestionInfo> cityPoiList = null;

    /**
     * This holds whichever row holder getView handled most recently; it carries no meaning between
     * calls.
     */
    private CityPoiHolder holder;

    public SuggestSearchAdapter(Context appContext, List<SuggestionResult.SuggestionInfo> cityPoiList) {
        this.mContext = appContext;
        this.cityPoiList = cityPoiList;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, and getItem likewise returns null instead of indexing
        // into it.
        return cityPoiList != null ? cityPoiList.size() : 0;
    }

    @Override
    public Object getItem(
            int position) {
        return cityPoiList != null ? cityPoiList.get(position) : null;
    }

    @Override
    public long getItemId(
            int position) {
        return position;
    }

    @Override
    public View getView(
            int position,
            View convertView,
            ViewGroup parent) {

        if (convertView == null) {
            holder = new CityPoiHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_suggest_search, null);
            holder.tvMLIPoiName = (TextView) convertView.findViewById(R.id.tv_poi_name);
            // Storing the holder as the tag lets a recycled view skip the findViewById lookup.
            convertView.setTag(holder);
        } else {
            holder = (CityPoiHolder) convertView.getTag();
        }

        SuggestionResult.SuggestionInfo suggestionInfo = cityPoiList.get(position);
        holder.tvMLIPoiName.setText(suggestionInfo.key);

        return convertView;
    }

    public class CityPoiHolder {
        public TextView tvMLIPoiName;
    }
}
