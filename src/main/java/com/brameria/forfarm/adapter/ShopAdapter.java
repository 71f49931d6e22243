/*
 * Feeds recommended shops to an AdapterView, one item_home_shop row each, with image, name and a
 * single info line. A row is inflated only when none is recycled, and all three fields are
 * refilled on every call. getCount reads the list directly, so it must be non-null.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.domain.ShopBean;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;

import java.util.List;

/**
 * 首页推荐店铺：店铺图片、店名，定位后显示距离，否则显示总销量
 */
public class ShopAdapter extends BaseAdapter {

    private Context mContext;
    private List<ShopBean> mList;

    public ShopAdapter(Context mContext, List<ShopBean> mList) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot false applies the parent's layout params while leaving attachment to
            // the list view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_shop, parent, false);
        }
        ShopBean bean = mList.get(position);
        ImageLoad_Xutils.loadGoodsImage(mContext, convertView.findViewById(R.id.iv_shop), bean.getImageName());
        ((TextView) convertView.findViewById(R.id.tv_shop_name)).setText(StringUtil.isNotToEmpty(bean.getName()));
        ((TextView) convertView.findViewById(R.id.tv_shop_info)).setText(StringUtil.isNotNull(bean.getDistance())
                ? bean.getDistance() + "km" : "总销量：" + bean.getTotalCount() + "件");
        return convertView;
    }
}
