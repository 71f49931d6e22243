/*
 * Feeds headline news entities to an AdapterView, one item_farm_news row each. A row is inflated
 * only when none is recycled. Each call then loads the image with loadGoodsImageNews and sets
 * title, brief and time through isNotToEmpty. getCount reads the list directly, so it must be
 * non-null before the adapter is attached.
 */
package com.brameria.forfarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brameria.forfarm.R;
import com.brameria.forfarm.framework.util.ImageLoad_Xutils;
import com.brameria.forfarm.framework.util.StringUtil;
import com.brameria.forfarm.response.FarmHomeResponse.AtNewsNewsinfoListEntity;

import java.util.List;

/**
 * 农户首页资讯头条：图片、标题、简介和时间
 */
public class FarmNewsAdapter extends BaseAdapter {

    private Context mContext;
    private List<AtNewsNewsinfoListEntity> mList;

    public FarmNewsAdapter(Context mContext, List<AtNewsNewsinfoListEntity> mList) {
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
        // Position doubles as id; nothing here gives rows a stable identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot false keeps the parent's layout params for the row while leaving
            // attachment to the list view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_farm_news, parent, false);
        }
        AtNewsNewsinfoListEntity bean = mList.get(position);
        // Without a cached holder, every bind repeats the four findViewById lookups, for recycled
        // rows too.
        ImageLoad_Xutils.loadGoodsImageNews(mContext, convertView.findViewById(R.id.iv_news), bean.getImageName());
        ((TextView) convertView.findViewById(R.id.tv_news_title)).setText(StringUtil.isNotToEmpty(bean.getTitle()));
        ((TextView) convertView.findViewById(R.id.tv_news_brief)).setText(StringUtil.isNotToEmpty(bean.getBriefIntro()));
        ((TextView) convertView.findViewById(R.id.tv_news_time)).setText(StringUtil.isNotToEmpty(bean.getNewsTime()));
        return convertView;
    }
}
