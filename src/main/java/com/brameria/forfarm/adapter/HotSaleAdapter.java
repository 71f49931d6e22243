/*
 * Feeds a ListView-style widget with goods rows showing picture, name, price and trimmed
 * introduction, plus a trolley icon per row. getView reuses recycled row views through a
 * ViewHolder kept in the row's tag, binding fresh data on every call. Each trolley icon gets one
 * click listener when its row is first created; the position is stored in the icon's tag on every
 * bind, and a tap reports that position through OnAddClickListener.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.domain.HotSaleBean;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;

import java.util.List;

public class HotSaleAdapter extends BaseAdapter {

    private Context mContext;
    private List<HotSaleBean> mList;

    /**
     * The list is required here: getCount, getItem and getView all read it without a null check.
     */
    public HotSaleAdapter(Context mContext, List<HotSaleBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they are not stable across data changes.
        return position;
    }

    OnAddClickListener onItemAddClick;

    public interface OnAddClickListener {
        void onItemClick(int postion);
    }

    public void setOnAddClickListener(
            OnAddClickListener onItemAddClick) {
        this.onItemAddClick = onItemAddClick;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The entry is read before the convertView check because both the new-row and reused-row
        // paths bind it.
        HotSaleBean news = mList.get(position);
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated without a parent, so the row takes whatever layout parameters the list
            // assigns.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_seed, null);
            viewHolder.seedIcon = convertView.findViewById(R.id.iv_seed_icon);
            viewHolder.seedName = convertView.findViewById(R.id.tv_seed_name);
            viewHolder.seedPrice = convertView.findViewById(R.id.tv_seed_price);
            viewHolder.seedDepict = convertView.findViewById(R.id.tv_depict);
            viewHolder.torlley = convertView.findViewById(R.id.iv_trolley);
            // Created once per row view; when the row is reused for another position, the same
            // listener stays attached.
            viewHolder.torlley.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onItemAddClick != null) {
                        // the view may be recycled, so read the position bound last
                        onItemAddClick.onItemClick((Integer) v.getTag());
                    }
                }
            });
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Set on both fresh and reused rows, so the tag always matches the position just bound.
        viewHolder.torlley.setTag(position);
        ImageLoad_Xutils.loadGoodsImage(mContext, viewHolder.seedIcon, news.getPicture());
        // Name and introduction are trimmed after passing through StringUtil; the price gets a
        // currency sign prefix.
        viewHolder.seedName.setText(StringUtil.isNotToEmpty(news.getName()).trim());
        viewHolder.seedPrice.setText("¥" + StringUtil.isNotToEmpty(news.getNowPrice()));
        viewHolder.seedDepict.setText(StringUtil.isNotToEmpty(news.getIntroduce()).trim());
        return convertView;
    }

    static final class ViewHolder {
        ImageView seedIcon;// 图标
        ImageView torlley;// 图标
        TextView seedName;// 标题
        TextView seedPrice;// 价格
        TextView seedDepict;// 简介
    }

}
