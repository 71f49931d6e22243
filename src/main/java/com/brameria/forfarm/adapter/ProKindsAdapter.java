/*
 * Backs the category pop-up list with one item_pro_kinds row per category showing its catalog
 * name. A null list gives zero rows. Recycled rows are reused, but the name TextView is looked up
 * again on every getView.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.domain.CatalogTypebean;

import java.util.List;

/**
 * 商品分类弹窗的列表，每行一个分类名
 */
public class ProKindsAdapter extends BaseAdapter {
    private Context mContext;
    private List<CatalogTypebean> mList;

    public ProKindsAdapter(Context context, List<CatalogTypebean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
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
            convertView = View.inflate(mContext, R.layout.item_pro_kinds, null);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        // The name goes to setText as returned, without the isNotToEmpty wrapping most adapters
        // here use.
        tvName.setText(mList.get(position).getCatalogName());
        return convertView;
    }
}
