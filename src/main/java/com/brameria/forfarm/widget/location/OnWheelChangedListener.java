package com.brameria.forfarm.widget.location;

/**
 * 滚轮改变侦听器
 */
public interface OnWheelChangedListener{
    /**
     * 当滚轮值改变时调用的方法
     * @param wheel the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
