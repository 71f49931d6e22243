/*
 * Grid adapter for the home page product categories. Each cell shows the category's image and its
 * name, read from the list passed in at construction. The list is read directly, so changes to it
 * appear after the grid refreshes.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.domain.CatalogTypebean;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;

import java.util.List;

/**
 * 首页商品分类格子：图标和分类名
 */
public class CatalogTypeAdapter extends BaseAdapter {

    private Context mContext;
    private List<CatalogTypebean> mList;

    public CatalogTypeAdapter(Context mContext, List<CatalogTypebean> mList) {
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
        // The position doubles as the id, since the beans carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and only its image and text are reset, so each cell shows only
        // its current category.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_catalog_type, parent, false);
        }
        CatalogTypebean bean = mList.get(position);
        // The image is loaded from the bean's image value by the image helper; the name goes into
        // the text view below.
        ImageLoad_Xutils.loadGoodsImage(mContext, convertView.findViewById(R.id.iv_catalog), bean.getCatalogImg());
        ((TextView) convertView.findViewById(R.id.tv_catalog)).setText(StringUtil.isNotToEmpty(bean.getCatalogName()));
        return convertView;
    }
}
