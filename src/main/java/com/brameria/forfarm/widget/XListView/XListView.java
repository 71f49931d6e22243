package com.brameria.forfarm.widget.XListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with pull to refresh (a header that grows as the list is pulled down at its top;
 * released past its mark it calls onRefresh until stopRefresh) and load more (a footer that calls
 * onLoadMore when tapped, shown only while load more is enabled).
 */
public class XListView extends ListView {
    /** How far (px) the header must be pulled before a release refreshes. */
    private static final int REFRESH_HEIGHT = 120;

    private TextView header;
    private TextView footer;
    private IXListViewListener listener;
    private float lastY = -1;
    private boolean refreshing;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        // The list measures its header unbounded; inside a LinearLayout height 0 really hides the text.
        LinearLayout headerHolder = new LinearLayout(context);
        headerHolder.addView(header, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerHolder, null, false);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 30, 0, 30);
        footer.setText("加载更多");
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLoadMore();
                }
            }
        });
        addFooterView(footer, null, false);
    }

    public void setPullLoadEnable(boolean enable) {
        footer.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setXListViewListener(IXListViewListener l) {
        listener = l;
    }

    /** Ends a refresh: the header closes. */
    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (!refreshing && getFirstVisiblePosition() == 0 && (header.getLayoutParams().height > 0 || dy > 0)) {
                    setHeaderHeight((int) Math.max(0, header.getLayoutParams().height + dy / 2));
                    header.setText(header.getLayoutParams().height > REFRESH_HEIGHT ? "松开刷新" : "下拉刷新");
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (!refreshing && header.getLayoutParams().height > REFRESH_HEIGHT) {
                    refreshing = true;
                    header.setText("正在刷新...");
                    setHeaderHeight(REFRESH_HEIGHT);
                    if (listener != null) {
                        listener.onRefresh();
                    }
                } else if (!refreshing) {
                    setHeaderHeight(0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setHeaderHeight(int height) {
        header.getLayoutParams().height = height;
        header.requestLayout();
    }

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
