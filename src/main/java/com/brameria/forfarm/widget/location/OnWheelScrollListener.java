package com.brameria.forfarm.widget.location;

/**
 * Wheel scrolled listener interface.
 * <p/>
 * Wheel 停滞侦听器接口
 */
public interface OnWheelScrollListener {
    /**
     * Wheel 开始后滚动时调用方法
     * @param wheel the wheel view
     */
    void onScrollingStarted(WheelView wheel);
    /**
     * 当 Wheel 用户完成滚动时调用方法.
     * 也被称为当滚动标志时被调用
     * @param wheel
     */
    void onScrollingFinished(WheelView wheel);
}
