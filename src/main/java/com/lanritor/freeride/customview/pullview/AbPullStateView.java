package com.lanritor.freeride.customview.pullview;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner and a hint line, the common part of the pull view's header and footer.
 */
abstract class AbPullStateView extends LinearLayout {
    static final int STATE_NORMAL = 0;
    static final int STATE_READY = 1;
    static final int STATE_BUSY = 2;
    final ProgressBar progressBar;
    private final TextView textView;
    private final String[] texts;

    /**
     * texts holds the hint for each state, indexed by the STATE_ values.
     */
    AbPullStateView(Context context, String... texts) {
        super(context);
        this.texts = texts;
        float density = context.getResources().getDisplayMetrics().density;
        setGravity(Gravity.CENTER);
        setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams((int) (20 * density), (int) (20 * density)));
        textView = new TextView(context);
        textView.setPadding((int) (8 * density), 0, 0, 0);
        addView(textView);
        setState(STATE_NORMAL);
    }

    void setState(int state) {
        textView.setText(texts[state]);
        progressBar.setVisibility(state == STATE_BUSY ? VISIBLE : GONE);
    }
}
