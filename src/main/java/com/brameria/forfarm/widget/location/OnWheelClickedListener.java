package com.brameria.forfarm.widget.location;

/**
 * 垂直鼠标点击滚轮侦听器
 */
public interface OnWheelClickedListener {
    /**
     * 点击时调用方法
     * @param wheel 垂直滚轮的指针
     * @param itemIndex 索引点击项目
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
