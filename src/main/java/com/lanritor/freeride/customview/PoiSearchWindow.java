/*
 * Shows a full-screen popup for picking a place: typing or pressing search sends a suggestion
 * query limited to the chosen city, tapping the city label swaps in an alphabetical city list, and
 * a "current location" row can return the stored position. Each text change goes through
 * getSuggestSearch, which replaces any pending SuggestionSearch; its reply refills
 * suggestionInfoList in place, and the adapter shows that list in lvSuggest. Picking a suggestion
 * with coordinates, or the current-location row, hands the result to a listener set by the caller
 * and then dismisses. Choosing a city in back() changes the city field, which later searches read.
 * The constructor must run initData before initView, and initView assigns the layouts that the
 * text watcher toggles.
 */
package com.lanritor.freeride.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.lanritor.freeride.R;
import com.lanritor.freeride.adapter.CityListAdapter;
import com.lanritor.freeride.adapter.PoiSearchAdapter;
import com.lanritor.freeride.adapter.ResultListAdapter;
import com.lanritor.freeride.adapter.SuggestSearchAdapter;
import com.lanritor.freeride.bean.LocationBean;
import com.lanritor.freeride.db.DBManager;
import com.lanritor.freeride.model.City;
import com.lanritor.freeride.model.LocateState;
import com.lanritor.freeride.util.BaiduMapUtil;
import com.lanritor.freeride.util.Constants;
import com.lanritor.freeride.util.Logger;
import com.lanritor.freeride.util.Toast;
import com.lanritor.freeride.util.baiduinterface.PoiSearchListener;
import com.lanritor.freeride.widget.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索地点弹出框
 * 包括根据关键字查询地点
 * 和在线建议查询两种
 */

public class PoiSearchWindow extends PopupWindow{

    /**
     * Its text drives the suggestion search and getPoiBySearch; back() sets it to empty, which
     * runs the text watcher's empty-input branch.
     */
    private final EditText etKeyWord;
    private final ImageView ivSearch;
    private final RelativeLayout layoutDismiss;
    private final TextView tvCurrent;
    private DBManager dbManager;
    private Context context;
    private final ListView lvSuggest;
    private SuggestSearchAdapter mSuggestSearchAdapter;
    private PoiSearchAdapter mPoiSearchAdapter;
    /**
     * Backs mSuggestSearchAdapter, which is built once around this same reference, so it is always
     * cleared and refilled in place, never replaced; item clicks index into it by position.
     */
    private List<SuggestionResult.SuggestionInfo> suggestionInfoList;
    /**
     * Created lazily in getPoiBySearch and refilled in place for mPoiSearchAdapter, in the same
     * way as suggestionInfoList.
     */
    private List<PoiInfo> listSuggest;
    /**
     * Holds at most the latest suggestion request; it is null before the first request and after
     * destroySuggestionSearch.
     */
    private SuggestionSearch suggestionSearch;

    private TextView tvCity;
    private ListView mListView;//城市listview
    private ListView mResultListView;//搜索结果listview
    private LinearLayout lAddress;//包含关键字的地址列表
    private RelativeLayout lCity;//包含全部城市的布局
    private SideLetterBar mLetterBar;
    private TextView overlay;//中部字母
    /**
     * City name used as the limit for suggestion searches; it starts from the constructor argument
     * and back() replaces it.
     */
    private String city;
    private CityListAdapter mCityAdapter;
    private ResultListAdapter mResultAdapter;//搜索结果adapter
    private List<City> mAllCities;
    private int flag = 0;//为0时显示当前位置
    /**
     * hint becomes the edit box hint. Only flag 0 shows the current-location row. The method
     * inflates the layout, wires the listeners, configures the popup and then loads the city data.
     */
    public PoiSearchWindow(Context context, String city,String hint,int flag) {
        super(context);
        this.context = context;
        this.city = city;
        this.flag = flag;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_poi_search, null);
        etKeyWord = (EditText)view.findViewById(R.id.et_key_word);
        ivSearch = (ImageView)view.findViewById(R.id.iv_search);
        etKeyWord.setHint(hint);
        layoutDismiss = (RelativeLayout)view.findViewById(R.id.layout_dismiss);
        lvSuggest = (ListView)view.findViewById(R.id.lv_suggesst);
        tvCurrent = (TextView)view.findViewById(R.id.tv_my_location);
        // The label gets the stored address unless Constants.currentAddress is a single space, in
        // which case the layout's own text stays.
        if (!" ".equals(Constants.currentAddress)){
            tvCurrent.setText("当前位置："+Constants.currentAddress);
        }
        //根据flag决定是否显示当前位置
        if (flag == 0){
            tvCurrent.setVisibility(View.VISIBLE);
        }else{
            tvCurrent.setVisibility(View.GONE);
        }

        etKeyWord.setFocusable(true);//编辑框获取焦点
        suggestionInfoList = new ArrayList<>();
        // toggleSoftInput flips the keyboard's state, so a hidden keyboard opens as the window is
        // built.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);


        layoutDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // With no text, pressing search clears and hides the suggestion list and shows a toast.
        // Otherwise it runs the same suggestion search as typing. Unlike the text watcher, it does
        // not check the city for null first.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检索
                String strSearch = etKeyWord.getText().toString();
                if (TextUtils.isEmpty(strSearch)){
                    suggestionInfoList.clear();
                    lvSuggest.setVisibility(View.GONE);
                    Toast.show("请输入关键字");
                }else {
                    Logger.i("user", "检索关键字-----》"+strSearch);
                    getSuggestSearch(PoiSearchWindow.this.city,strSearch);
                }

            }
        });



        etKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change switches back to the address layout, including the clear done
                // by back().
                lCity.setVisibility(View.GONE);
                lAddress.setVisibility(View.VISIBLE);
                // Typing "a" and then "ab" starts two requests. The second call destroys the first
                // SuggestionSearch, so only the "ab" reply can fill the list. A null city skips
                // the search completely.
                if (s.length()>0){
                    //在线建议查询
                    if (PoiSearchWindow.this.city != null) {
                        getSuggestSearch(PoiSearchWindow.this.city,etKeyWord.getText().toString());
                    }
                }else {
                    // Empty input hides the suggestion list and leaves the city list hidden; a
                    // reply still pending for the old text is dropped.
                    destroySuggestionSearch();
                    // The list is hidden only when it had entries; an empty list keeps its current
                    // visibility.
                    if (suggestionInfoList != null && suggestionInfoList.size() >0) {
                        suggestionInfoList.clear();
                        lvSuggest.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        lvSuggest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes suggestionInfoList directly, which is correct only because the
                // shown adapter wraps that same list.
                Logger.i("user","在线建议查询----》" + suggestionInfoList.get(position).key + "坐标="+suggestionInfoList.get(position).pt);
                // A suggestion without coordinates is refused and the window stays open.
                if (suggestionInfoList.get(position).pt == null){
                    Toast.show("坐标获取失败，请您选择列表中其他地点");
                }else {
                    // setListener must have been called first, because listener is used here
                    // without a null check.
                    listener.getPoiInfo(suggestionInfoList.get(position));
                    // dismiss destroys the most recent SuggestionSearch.
                    dismiss();
                }
            }
        });

        tvCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is built from the global current address and coordinates in Constants.
                // currentPoiInfoListener must be set before this row is tapped.
                LocationBean locationBean = new LocationBean();
                locationBean.setAddStr(Constants.currentAddress);
                locationBean.setLatitude(Constants.currentLat);
                locationBean.setLongitude(Constants.currentLon);
                currentPoiInfoListener.getCurrent(locationBean);
                dismiss();
            }
        });

        // The popup fills the screen, so the translucent background dims everything behind the
        // panel.
        setContentView(view);
        //设置popupwindow的尺寸
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        //设置popupwindow外圈是否能点击
        //必须要设置setBackgroundDrawable才能实现外圈点击消失
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupAlphaAnimation);
        //实例化一个ColorDrawable颜色为半透明黑色
        ColorDrawable dw = new ColorDrawable(0x5e000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // This order matters: initView gives mCityAdapter and mResultAdapter to the list views,
        // and both are null until initData creates them.
        initData();
        initView(view);
    }


    //初始化视图
    private void initView(View view) {

        //点击
        etKeyWord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lCity.setVisibility(View.GONE);
                lAddress.setVisibility(View.VISIBLE);
            }
        });
        //获得焦点
        etKeyWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Tapping the box or focusing it both leave the city list for the address layout;
            // losing focus changes nothing.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){//获得焦点
                    lCity.setVisibility(View.GONE);
                    lAddress.setVisibility(View.VISIBLE);
                }
            }
        });


        //关联所有城市布局
        tvCity = (TextView)view.findViewById(R.id.tv_city);//城市
        // lAddress and lCity are assigned here, at the end of construction. The text watcher,
        // click and focus listeners toggle them.
        lAddress = (LinearLayout)view.findViewById(R.id.l_address);//地址
        lCity = (RelativeLayout)view.findViewById(R.id.l_city);//显示全部城市
        overlay = (TextView)view.findViewById(R.id.tv_letter_overlay);
        mListView = (ListView)view.findViewById(R.id.listview_all_city);
        mResultListView = (ListView)view.findViewById(R.id.listview_search_result);
        mLetterBar = (SideLetterBar)view.findViewById(R.id.side_letter_bar);
        // mCityAdapter already exists because initData ran first.
        mListView.setAdapter(mCityAdapter);
        tvCity.setText(city);
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lCity.setVisibility(View.VISIBLE);
                lAddress.setVisibility(View.GONE);
            }
        });
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangeListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {

                // The adapter maps the touched letter to a row position, and the city list jumps
                // to that row.
                int position = mCityAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
        // mResultAdapter starts with null data from initData. A tapped result returns its name
        // through back(), the same as a city click.
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                back(mResultAdapter.getItem(position).getName());
            }
        });
    }

    /**
     * Calls copyDBFile before reading, then loads every city from dbManager into the city adapter.
     * A city click goes to back(). The locate click only sets the adapter's state to LOCATING with
     * a null city; no location request is made here.
     */
    private void initData() {
        dbManager = new DBManager(context);
        dbManager.copyDBFile();
        mAllCities = dbManager.getAllCities();
        mCityAdapter = new CityListAdapter(context, mAllCities);
        mCityAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String name) {
                back(name);
            }

            @Override
            public void onLocateClick() {
                Log.e("OnLocateClick","重新定位....");
                mCityAdapter.updateLocateState(LocateState.LOCATING, null);
            }
        });
        mResultAdapter = new ResultListAdapter(context, null);
    }

    //选中城市后返回地址列表
    private void back(String city) {
        // The new city is stored first so that later searches use it. Clearing the text then
        // destroys any pending search and empties the suggestions through the text watcher, and
        // the address layout is shown again.
        this.city = city;
        etKeyWord.setText("");
        tvCity.setText(city);
        lCity.setVisibility(View.GONE);
        lAddress.setVisibility(View.VISIBLE);
    }

    /**
     * Receives the chosen suggestion. It is set through setListener and read without a null check.
     */
    private GetPoiInfoListener listener;

    /**
     * Receives the current location. It is set through setCurrentPoiInfoListener.
     */
    private GetCurrentPoiInfoListener currentPoiInfoListener;

    /**
     * 根据关键字检索
     */
    private void getPoiBySearch(){
        // Searches the trimmed keyword in the current city. A reply is used only if the box still
        // has non-blank text, so results for text cleared in the meantime are dropped. A failure
        // is ignored.
        BaiduMapUtil.getPoiBySearch(etKeyWord.getText().toString().trim(), city, 0, new PoiSearchListener() {
            @Override
            public void onGetSucceed(List<LocationBean> locationList, PoiResult res) {
                if(etKeyWord.getText().toString().trim().length()>0){
                    if(listSuggest == null){
                        listSuggest = new ArrayList<>();
                    }
                    listSuggest.clear();
                    listSuggest.addAll(res.getAllPoi());
                    upDatePoiSearchAdapter(listSuggest);
                }
            }

            @Override
            public void onGetFailed() {

            }
        });
    }


    /**
     * 根据关键字检索在线建议查询
     *
     *
     * @param city
     * @param keyWord
     */
    private void getSuggestSearch(String city, String keyWord){
        // A new SuggestionSearch is created for every request, and the previous one is destroyed
        // so that its late reply is dropped. citylimit(true) keeps results inside the given city.
        destroySuggestionSearch();
        suggestionSearch = SuggestionSearch.newInstance();//建议查询实例化
        // citylimit(true) is applied after the builder calls, on the same option object, before
        // the request is sent.
        SuggestionSearchOption suggestionSearchOption = new SuggestionSearchOption().city(city).keyword(keyWord);
        suggestionSearchOption.citylimit(true);//检索范围限制为城市
        suggestionSearch.requestSuggestion(suggestionSearchOption);
        suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
            @Override
            public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                // A null result or a null suggestion list leaves the displayed list as it was.
                if (suggestionResult != null && suggestionResult.getAllSuggestions() != null){
                    for(SuggestionResult.SuggestionInfo name : suggestionResult.getAllSuggestions()){
                        if (name.key != null){
                            Logger.i("user","遍历关键字-----》"+name.key);
                        }
                    }
                    // The list is refilled in place, so the adapter built around
                    // suggestionInfoList sees the new entries on notify.
                    suggestionInfoList.clear();
                    suggestionInfoList.addAll(suggestionResult.getAllSuggestions());
                    upDateSuggestSearchAdapter(suggestionInfoList);
                }
            }
        });
    }

    //刷新根据关键字查询adapter
    private void upDatePoiSearchAdapter(List<PoiInfo> list){
        // The adapter is created and attached to lvSuggest only on the first call; later calls
        // only notify. The list passed in must therefore be the same object each time.
        if (mPoiSearchAdapter == null){
            mPoiSearchAdapter = new PoiSearchAdapter(context,list);
            lvSuggest.setAdapter(mPoiSearchAdapter);
        }else {
            mPoiSearchAdapter.notifyDataSetChanged();
        }
        lvSuggest.setVisibility(View.VISIBLE);

    }

    //刷新在线建议adapter
    private void upDateSuggestSearchAdapter(List<SuggestionResult.SuggestionInfo> list){
        // The same once-then-notify rule applies here. lvSuggest is shared with the keyword-search
        // adapter, and each update method attaches only its own adapter, on its own first call.
        if (mSuggestSearchAdapter == null){
            mSuggestSearchAdapter = new SuggestSearchAdapter(context,list);
            lvSuggest.setAdapter(mSuggestSearchAdapter);
        }else {
            mSuggestSearchAdapter.notifyDataSetChanged();
        }
        lvSuggest.setVisibility(View.VISIBLE);

    }

    public void setListener(GetPoiInfoListener listener){
        this.listener = listener;
    }


    public void setCurrentPoiInfoListener(GetCurrentPoiInfoListener listener){
        this.currentPoiInfoListener = listener;
    }

    // A plain dismissal releases the pending suggestion search too.
    @Override
    public void dismiss() {
        destroySuggestionSearch();
        super.dismiss();
    }

    // Destroyed once: its late reply is dropped, and the next request makes a new one.
    private void destroySuggestionSearch() {
        // The null check makes repeated calls harmless. For example, an item click dismisses, and
        // a second dismiss finds nothing to destroy.
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
            suggestionSearch = null;
        }
    }
    //对外方法
    public interface GetPoiInfoListener{
        /**
         * In the shown code, this is called only with a suggestion whose pt is non-null.
         */
        void getPoiInfo(SuggestionResult.SuggestionInfo bean);
    }


    //对外方法
    public interface GetCurrentPoiInfoListener{
        /**
         * The bean carries Constants.currentAddress, currentLat and currentLon as they stood when
         * the row was tapped.
         */
        void getCurrent(LocationBean locationBean);
    }
}
