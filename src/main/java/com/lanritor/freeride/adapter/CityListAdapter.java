/*
 * Feeds a city picker list. Row 0 reports the current location state, and every later row shows
 * one city, with a letter header above the first city of each letter group. The state starts from
 * Constants.currentCity and changes through updateLocateState, which redraws the list; getView
 * reads it both when drawing row 0 and when that row is tapped. Taps go to the single
 * OnCityClickListener, either as a city name or as a request to locate again. getLetterPosition
 * uses the same letterOf rule as the headers, so a caller can jump to the row where a group's
 * header is shown.
 */
package com.lanritor.freeride.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.model.City;
import com.lanritor.freeride.model.LocateState;
import com.lanritor.freeride.util.Constants;

import java.util.List;

/**
 * All cities grouped by the first letter of their pinyin, below a row for the located city.
 * Row 0 is the locate row; city i is at row i + 1.
 */
public class CityListAdapter extends BaseAdapter {
    private Context mContext;
    private List<City> mCities;
    private int locateState;
    private String locatedCity;
    private OnCityClickListener onCityClickListener;

    public CityListAdapter(Context context, List<City> cities) {
        mContext = context;
        mCities = cities;
        // Starts from the city of the last location fix, if there is one.
        locatedCity = Constants.currentCity.trim();
        // An empty or blank saved city, checked after trim, counts as a failed location, so row 0
        // offers to locate again.
        locateState = TextUtils.isEmpty(locatedCity) ? LocateState.FAILED : LocateState.SUCCESS;
    }

    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }

    public void setOnCityClickListener(OnCityClickListener listener) {
        onCityClickListener = listener;
    }

    /**
     * Any state other than SUCCESS or LOCATING is drawn and handled as a failure, both in row 0's
     * text and when that row is tapped.
     */
    public void updateLocateState(int state, String city) {
        locateState = state;
        locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * @return the row of the first city under letter, or -1 if no city has it
     */
    public int getLetterPosition(String letter) {
        // Scans from the start, so when the cities are ordered by letter it finds the group's
        // first row; for cities A, A, B and letter "B" it returns 3, which is index 2 plus the
        // locate row.
        for (int i = 0; i < mCities.size(); i++) {
            if (letterOf(mCities.get(i)).equals(letter)) {
                return i + 1;
            }
        }
        return -1;
    }

    private static String letterOf(City city) {
        String pinyin = city.getPinyin();
        // A null or empty pinyin puts the city in the "#" group.
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        // Only the first character counts, upper-cased: "beijing" gives "B", while a pinyin
        // starting with a digit or other symbol gives "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    public int getCount() {
        // The locate row is always present, so a null city list still gives one row.
        return mCities == null ? 1 : mCities.size() + 1;
    }

    @Override
    public City getItem(int position) {
        // Row 0 has no City, so callers of getItem must handle null there.
        return position == 0 ? null : mCities.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row may come from either branch, so each branch below sets the header
        // visibility, both texts and a new click listener instead of relying on what the old row
        // left behind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);
        }
        TextView tvLetter = (TextView) convertView.findViewById(R.id.tv_letter);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_city_name);
        if (position == 0) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText("定位城市");
            if (locateState == LocateState.SUCCESS) {
                tvName.setText(locatedCity);
            } else if (locateState == LocateState.LOCATING) {
                tvName.setText("正在定位...");
            } else {
                tvName.setText("定位失败，点击重新定位");
            }
            // locateState is read when the tap happens, not when the row was drawn.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCityClickListener == null) {
                        return;
                    }
                    // The located city is picked like any other; otherwise the tap locates again.
                    if (locateState == LocateState.SUCCESS) {
                        onCityClickListener.onCityClick(locatedCity);
                    } else {
                        onCityClickListener.onLocateClick();
                    }
                }
            });
        } else {
            final City city = mCities.get(position - 1);
            String letter = letterOf(city);
            // The letter header shows above the first city of each letter only.
            if (position == 1 || !letter.equals(letterOf(mCities.get(position - 2)))) {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(letter);
            } else {
                tvLetter.setVisibility(View.GONE);
            }
            tvName.setText(city.getName());
            // city is captured per bind, so the listener reports the city this row was last bound
            // to.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onCityClickListener != null) {
                        onCityClickListener.onCityClick(city.getName());
                    }
                }
            });
        }
        return convertView;
    }
}
