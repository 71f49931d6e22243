/*
 * A ScrollView that takes over a gesture only while the gesture stays mainly vertical.
 * onInterceptTouchEvent resets the direction flag on each down event and otherwise combines
 * ScrollView's own decision with the gesture detector, whose scroll callback sets that shared
 * flag.
 */
package com.brameria.forfarm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 只在纵向滑动时拦截触摸事件
 */
public class ScrollViewExtend extends ScrollView {

    // 手势侦测
    private GestureDetector mGestureDetector = new GestureDetector(new YScrollDetector());
    // 是否滑动
    private boolean canScroll = true;

    View.OnTouchListener mGestureListener;
    public ScrollViewExtend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Resetting on ACTION_DOWN lets each new gesture decide its direction afresh. Every
        // gesture's DOWN comes here, even after a child blocked interception or a cancel.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            canScroll = true;
        }
        // Because of &&, the detector sees an event only when ScrollView itself would intercept
        // it.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // Once false, the flag stays false for the rest of the gesture. With distanceX 12 and
            // distanceY 5 it is cleared, and later vertical moves cannot set it again; equal
            // distances count as vertical.
            if (canScroll) {
                if (Math.abs(distanceY) >= Math.abs(distanceX)) {
                    canScroll = true;
                } else {
                    canScroll = false;
                }
            }
            return canScroll;
        }
    }
}
