/*
 * Backs the search page's keyword grid, one item_search_type cell per entry showing its type name.
 * A null list gives zero cells. Recycled cells are reused, but the TextView is looked up again on
 * each getView.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.domain.SearchTypebean;

import java.util.List;

/**
 * 搜索页的热门/历史关键词格子
 */
public class SearchTypeAdapter extends BaseAdapter {
    private Context mContext;
    private List<SearchTypebean> mList;

    public SearchTypeAdapter(Context context, List<SearchTypebean> list) {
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
            convertView = View.inflate(mContext, R.layout.item_search_type, null);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        // The name is passed unfiltered, without isNotToEmpty, so it appears exactly as
        // getType_name returns it.
        tvName.setText(mList.get(position).getType_name());
        return convertView;
    }
}
