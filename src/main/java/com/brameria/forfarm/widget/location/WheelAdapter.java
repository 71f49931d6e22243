package com.brameria.forfarm.widget.location;

/**
 * 滚轮数据适配器.
 */
public interface WheelAdapter {
    /**
     * 获取适配器项的数目
     * @return the items count
     */
    int getItemsCount();
    /**
     * 获取指定索引检索项目
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);
    /**
     * 获得适配器文本的最大长度
     * @return the maximum length of text
     */
    int getMaximumLength();

}
