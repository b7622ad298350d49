/*
 * Shows map point-of-interest search results, name above address, from a list passed to the
 * constructor. getView reuses a recycled row when the list offers one, taking its views from the
 * holder stored in the row's tag, and otherwise inflates item_poi_search and stores a new holder
 * there.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.lanritor.freeride.R;

import java.util.List;

public class PoiSearchAdapter extends BaseAdapter {
    /**
     * Holds the holder of the row bound last; each getView overwrites it, so it carries nothing
     * between calls.
     */
    private CityPoiHolder holder;
    private List<PoiInfo> cityPoiList;
    private Context mContext;

    public PoiSearchAdapter(Context context, List<PoiInfo> poiList){
        this.mContext = context;
        this.cityPoiList = poiList;
    }

    @Override
    public int getCount(){
        return cityPoiList != null ? cityPoiList.size() : 0;
    }

    @Override
    public Object getItem(int position){
        // A null list yields null instead of throwing.
        if(cityPoiList != null) return cityPoiList.get(position);
        else                    return null;
    }

    @Override
    public long getItemId(int position){
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        if(convertView == null){
            this.holder = new CityPoiHolder();
            // With a null parent, the layout attributes on the row's root element in the XML are
            // ignored.
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.item_poi_search,null);
            this.holder.tvMLIPoiName = (TextView)convertView.findViewById(R.id.tv_poi_name);
            this.holder.tvMLIPoiAddress = (TextView)convertView.findViewById(R.id.tv_poi_address);
            convertView.setTag(this.holder);
        }
        else{
            this.holder = (CityPoiHolder)convertView.getTag();
        }

        PoiInfo cityPoi = cityPoiList.get(position);
        this.holder.tvMLIPoiName.setText(cityPoi.name);
        this.holder.tvMLIPoiAddress.setText(cityPoi.address);
        return convertView;
    }


    public class CityPoiHolder
    {
        public TextView tvMLIPoiName;
        public TextView tvMLIPoiAddress;
    }
}
