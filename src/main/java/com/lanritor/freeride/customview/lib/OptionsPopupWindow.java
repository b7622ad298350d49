/*
 * Builds a bottom popup in code: a bar with cancel and confirm labels above three equal-width
 * wheels. The setPicker method stores up to three nested lists, then showSecond and showThird fill
 * each later wheel with the sublist chosen by the wheels before it. With linkage on, turning the
 * first or second wheel reruns that refill. Confirm passes the three current indexes to the
 * listener, if one is set, and then dismisses; cancel only dismisses. Call setPicker before
 * showing the popup, because that is the only place the wheels receive adapters.
 */
package com.lanritor.freeride.customview.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanritor.freeride.R;
import com.lanritor.freeride.customview.wheelview.OnWheelChangedListener;
import com.lanritor.freeride.customview.wheelview.WheelAdapter;
import com.lanritor.freeride.customview.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup with up to three linked wheels (e.g. province, city, county). Confirming reports the
 * three selected indexes.
 */
public class OptionsPopupWindow extends PopupWindow {
    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    /**
     * Keeps the nested lists from setPicker so that later wheel changes can look up sublists.
     */
    private ArrayList<String> items1;
    private ArrayList<ArrayList<String>> items2;
    private ArrayList<ArrayList<ArrayList<String>>> items3;
    /**
     * When this is false, turning a wheel leaves the later wheels with the lists they were first
     * given.
     */
    private boolean linkage;
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPopupWindow(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        // The labels read cancel and confirm, and each takes half the bar's width.
        TextView tvCancel = addButton(context, bar, "取消", Gravity.LEFT);
        TextView tvOk = addButton(context, bar, "确定", Gravity.RIGHT);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wv1 = addWheel(context, wheels);
        wv2 = addWheel(context, wheels);
        wv3 = addWheel(context, wheels);
        root.addView(wheels);

        // Turning the first wheel refills the second wheel, and showSecond then refills the third.
        wv1.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (linkage) {
                    showSecond();
                }
            }
        });
        // Turning the second wheel refills only the third wheel, using the first wheel's current
        // index together with this one.
        wv2.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if (linkage) {
                    showThird();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionsSelectListener != null) {
                    // The listener receives indexes, not strings, so callers look the values up in
                    // the lists they passed to setPicker.
                    optionsSelectListener.onOptionsSelect(wv1.getCurrentItem(), wv2.getCurrentItem(), wv3.getCurrentItem());
                }
                dismiss();
            }
        });

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable lets it receive key events such as back.
        setFocusable(true);
        setAnimationStyle(R.style.PopupAlphaAnimation);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    private TextView addButton(Context context, LinearLayout bar, String text, int gravity) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setGravity(gravity);
        // Converts 12 dp to pixels; at density 2.0 the padding is 24 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        // A width of 0 with weight 1 splits the bar equally between the two labels.
        bar.addView(tv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return tv;
    }

    private WheelView addWheel(Context context, LinearLayout parent) {
        WheelView wheel = new WheelView(context);
        // The same zero-width, weight-1 rule gives each of the three wheels one third of the row.
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * The second and third lists are indexed by the selection of the wheel before them. Without
     * linkage the second and third wheels keep the lists under the first entries.
     */
    public void setPicker(ArrayList<String> options1, ArrayList<ArrayList<String>> options2,
                          ArrayList<ArrayList<ArrayList<String>>> options3, boolean linkage) {
        this.items1 = options1;
        this.items2 = options2;
        this.items3 = options3;
        this.linkage = linkage;
        wv1.setAdapter(new ListWheelAdapter(options1));
        // A null list hides its wheel, so a two-level picker passes null for options3.
        wv2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        // Fills the second and third wheels right away from the first wheel's current item, so all
        // three match before any wheel is turned.
        showSecond();
    }

    private void showSecond() {
        if (items2 != null) {
            // The itemAt helper returns null when the first wheel's index is past the end of
            // items2, and the adapter then reports zero items.
            wv2.setAdapter(new ListWheelAdapter(itemAt(items2, wv1.getCurrentItem())));
        }
        showThird();
    }

    private void showThird() {
        if (items3 != null) {
            // Picks items3 at the first index and then the second index; a null at either level
            // produces an empty wheel.
            wv3.setAdapter(new ListWheelAdapter(itemAt(itemAt(items3, wv1.getCurrentItem()), wv2.getCurrentItem())));
        }
    }

    // A province without cities, or a city without counties, gives an empty wheel.
    private static <E> E itemAt(List<E> lists, int index) {
        // Only the upper bound is checked. For example, index 3 on a three-entry list returns null
        // instead of throwing.
        return lists != null && index < lists.size() ? lists.get(index) : null;
    }

    /**
     * Applies the same cyclic setting to all three wheels at once.
     */
    public void setCyclic(boolean cyclic) {
        wv1.setCyclic(cyclic);
        wv2.setCyclic(cyclic);
        wv3.setCyclic(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public interface OnOptionsSelectListener {
        /**
         * Receives the selected indexes of the first, second and third wheels, in that order.
         */
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private static class ListWheelAdapter implements WheelAdapter {
        private final List<String> items;

        ListWheelAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            // A null list counts as empty, so getMaximumLength loops zero times over it.
            return items == null ? 0 : items.size();
        }

        @Override
        public String getItem(int index) {
            // There is no bounds check here, so callers must stay below getItemsCount.
            return items.get(index);
        }

        @Override
        public int getMaximumLength() {
            // Finds the longest label in characters; for entries of lengths 2, 1 and 3 the result
            // is 3.
            int max = 0;
            for (int i = 0; i < getItemsCount(); i++) {
                max = Math.max(max, items.get(i).length());
            }
            return max;
        }
    }
}
