/*
 * Shows city search results with the same row layout as the city list, but with the letter header
 * hidden, so each row is just a city name.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.model.City;

import java.util.List;

/**
 * City search results, one name per row. A null list shows no rows.
 */
public class ResultListAdapter extends BaseAdapter {
    private Context mContext;
    private List<City> mCities;

    public ResultListAdapter(Context context, List<City> cities) {
        mContext = context;
        mCities = cities;
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        // Would throw on a null list, but getCount returns 0 then, so the list never asks for a
        // row.
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
            // The header is hidden only when a row is first inflated. This adapter never shows it,
            // so recycled rows keep it hidden.
            convertView.findViewById(R.id.tv_letter).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_city_name)).setText(getItem(position).getName());
        return convertView;
    }
}
