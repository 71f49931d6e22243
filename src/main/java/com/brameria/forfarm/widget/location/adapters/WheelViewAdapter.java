package com.brameria.forfarm.widget.location.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * WheelView适配器.
 *
 */
public interface WheelViewAdapter {
    /**
     * 获取适配器项的数目
     * @return 项目数
     */
    int getItemsCount();

    /**
     * 获取指定索引的视图
     * @param index 项目索引
     * @param cachedView 缓存的项目视图
     * @param parent 父级别
     * @return 项目的视图
     */
    View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 获取空白的项目视图
     * @param cachedView 缓存项目视图
     * @param parent 父级别
     * @return 填充项的视图
     */
    View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * 注册一观察员，当底层数据集的状态更改
     * @param observer the observer being registered
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销数据集的观察者以前注册.
     * @param observer the observer being unregistered
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
