/*
 * Receives cart row events by position: typed quantity, increment, decrement and selection.
 */
package com.brameria.forfarm.callback;

public interface GoodsListingCallBack {
    //修改数量   位置  数量
    void onModify(int pos,int num);

    void onAdd(int pos);

    void onSub(int pos);

    void onChoose(int pos);
}
