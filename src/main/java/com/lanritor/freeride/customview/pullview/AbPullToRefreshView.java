package com.lanritor.freeride.customview.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Wraps one scrolling child (a list). Pulling down at its top shows the header and, once the header
 * is fully out, refreshes on release; pulling up at its end does the same with the footer and loads
 * more. Header and footer stay out until the matching finish call.
 */
public class AbPullToRefreshView extends LinearLayout {
    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private final AbListViewHeader headerView;
    private final AbListViewFooter footerView;
    private View contentView;
    private int state = IDLE;
    private float startY;
    private final int touchSlop;
    private OnHeaderRefreshListener onHeaderRefreshListener;
    private OnFooterLoadListener onFooterLoadListener;

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = new AbListViewHeader(context);
        footerView = new AbListViewFooter(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        contentView = getChildAt(0);
        addView(headerView, 0);
        addView(footerView);
    }

    /**
     * The child fills this view; the header sits just above it and the footer just below, and
     * pulling scrolls this view to bring one of them in.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), unspecified);
        footerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), unspecified);
        contentView.measure(
                MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        headerView.layout(0, -headerView.getMeasuredHeight(), width, 0);
        contentView.layout(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + contentView.getMeasuredWidth(), getPaddingTop() + contentView.getMeasuredHeight());
        footerView.layout(0, height, width, height + footerView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return startPull(ev.getY());
        }
        return false;
    }

    /**
     * Starts a pull when the finger has moved past the touch slop towards an edge the child cannot
     * scroll any further to.
     */
    private boolean startPull(float y) {
        if (state != IDLE) {
            return false;
        }
        float dy = y - startY;
        if (dy > touchSlop && onHeaderRefreshListener != null && !contentView.canScrollVertically(-1)) {
            state = PULL_DOWN;
        } else if (dy < -touchSlop && onFooterLoadListener != null && !contentView.canScrollVertically(1)) {
            state = PULL_UP;
        } else {
            return false;
        }
        startY = y;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Half the finger travel, so the pull feels stiff.
                int offset = (int) (event.getY() - startY) / 2;
                if (state == IDLE) {
                    startPull(event.getY());
                } else if (state == PULL_DOWN) {
                    scrollTo(0, -Math.max(0, offset));
                    headerView.setState(-getScrollY() >= headerView.getHeight() ? AbPullStateView.STATE_READY : AbPullStateView.STATE_NORMAL);
                } else if (state == PULL_UP) {
                    scrollTo(0, Math.max(0, -offset));
                    footerView.setState(getScrollY() >= footerView.getHeight() ? AbPullStateView.STATE_READY : AbPullStateView.STATE_NORMAL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULL_DOWN && -getScrollY() >= headerView.getHeight()) {
                    state = REFRESHING;
                    scrollTo(0, -headerView.getHeight());
                    headerView.setState(AbPullStateView.STATE_BUSY);
                    onHeaderRefreshListener.onHeaderRefresh(this);
                } else if (state == PULL_UP && getScrollY() >= footerView.getHeight()) {
                    state = LOADING;
                    scrollTo(0, footerView.getHeight());
                    footerView.setState(AbPullStateView.STATE_BUSY);
                    onFooterLoadListener.onFooterLoad(this);
                } else if (state == PULL_DOWN || state == PULL_UP) {
                    state = IDLE;
                    scrollTo(0, 0);
                }
                break;
        }
        return true;
    }

    /**
     * Hides the header after a refresh; does nothing when no refresh is running.
     */
    public void onHeaderRefreshFinish() {
        if (state == REFRESHING) {
            state = IDLE;
            scrollTo(0, 0);
            headerView.setState(AbPullStateView.STATE_NORMAL);
        }
    }

    /**
     * Hides the footer after loading more; does nothing when no load is running.
     */
    public void onFooterLoadFinish() {
        if (state == LOADING) {
            state = IDLE;
            scrollTo(0, 0);
            footerView.setState(AbPullStateView.STATE_NORMAL);
        }
    }

    public AbListViewHeader getHeaderView() {
        return headerView;
    }

    public AbListViewFooter getFooterView() {
        return footerView;
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        this.onHeaderRefreshListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        this.onFooterLoadListener = listener;
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    public interface OnFooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }
}
